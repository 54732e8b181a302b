/*
 * Response wrapper whose data is a list of RefundBean from this package, reached via getData and
 * setData.
 */
package com.dortatix.yanzhengqi.mobles;

import java.util.List;

public class RefundModel extends ModelBase {

    private List<RefundBean> data;

    public List<RefundBean> getData() {
        return data;
    }

    public void setData(List<RefundBean> data) {
        this.data = data;
    }
}
