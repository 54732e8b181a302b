/*
 * Response wrapper whose data is a list of MerOrderBean; getData returns the same list reference
 * that was stored.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.MerOrderBean;

import java.util.List;

public class MerOrderModel extends ModelBase {

    private List<MerOrderBean> data;

    public List<MerOrderBean> getData() {
        return data;
    }

    public void setData(List<MerOrderBean> data) {
        this.data = data;
    }
}
