/*
 * Four public string fields taken from a query reply; none of them is parsed or checked here.
 */
package com.dortatix.yanzhengqi.mobles.bean;

/***
 * 保证金预付查询接口model
 *
 */
public class DepositAdvacneBean {
    public String depositMoney;//保证金额
    public String beforehandMoney;//预余额
    public String merchantDiscountTotal;
    public String merchantFxTotal;

}
