/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.dortatix.yanzhengqi.mobles.bean;

public class MessageUsedBean {
}
