/*
 * Declares no fields or methods, so instances hold no state.
 */
package com.dortatix.yanzhengqi.mobles.bean;

public class SqlMapBean {
}
