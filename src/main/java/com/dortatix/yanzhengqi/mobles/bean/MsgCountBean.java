/*
 * Carries one count as a public String, unparsed and possibly null.
 */
package com.dortatix.yanzhengqi.mobles.bean;

public class MsgCountBean {
    public String count;
}
