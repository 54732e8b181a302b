/*
 * Carries one value, beforehandMoney, kept as a string.
 */
package com.dortatix.yanzhengqi.mobles.bean;

/***
 * 我的预付信息查询接口model
 *
 */
public class GetAdvanceBean {
    public String beforehandMoney;
}
