package com.dortatix.yanzhengqi.mobles.req;

/**
 * Paging values and the time bounds are strings, so the format of each is up to whoever fills them
 * in. Unset fields stay null.
 */
public class GoodsOrderReq {

    public String payType    ;//支付方式
    public String merId      ;//订单所属门店id
    public String pageNo     ;//第几页
    public String startOrderTime         ;//订单开始时间
    public String endOrderTime           ;//订单结束时间
    public String orderNo    ;//订单号
    public String orderStatus            ;//订单状态
    public String pageSize   ;//每页条数


}
