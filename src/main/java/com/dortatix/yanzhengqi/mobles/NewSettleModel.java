/*
 * Response wrapper whose data is a list of NewSettleOrderBean; getData hands back the stored list
 * reference, which may be null.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.NewSettleOrderBean;

import java.util.List;

public class NewSettleModel extends ModelBase {

    private List<NewSettleOrderBean> data;

    public List<NewSettleOrderBean> getData() {
        return data;
    }

    public void setData(List<NewSettleOrderBean> data) {
        this.data = data;
    }
}
