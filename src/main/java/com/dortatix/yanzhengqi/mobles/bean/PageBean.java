/*
 * Holds a public, directly assignable list of strings, null until set.
 */
package com.dortatix.yanzhengqi.mobles.bean;

import java.util.List;

public class PageBean {
    public List<String> list;
}
