/*
 * Carries a single mobile string from a query reply.
 */
package com.dortatix.yanzhengqi.mobles.bean;

/***
 * 商户认证信息查询接口
 *
 */
public class GetMobileBean {
    public String mobile;

}
