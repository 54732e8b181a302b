/*
 * Response wrapper carrying one RefundInfoBean, read through getData and replaced through setData.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.RefundInfoBean;

public class RefundInfoModel extends ModelBase {
    private RefundInfoBean data;

    public RefundInfoBean getData(){
        return data;
    }

    public void setData(RefundInfoBean data) {
        this.data = data;
    }
}
