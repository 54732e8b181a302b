/*
 * Plain holder pairing a name string with two int values, icon and homeId.
 */
package com.dortatix.yanzhengqi.mobles.bean;

public class IconBean {
    public String name;
    public int icon;
    public int homeId;
}
