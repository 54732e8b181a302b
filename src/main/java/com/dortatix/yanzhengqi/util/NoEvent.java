/*
 * Declares an empty class with no fields or methods.
 */
package com.dortatix.yanzhengqi.util;

public class NoEvent {

}
