/*
 * Response wrapper whose data is a list of NewSettleDocBean, returned by getData and replaced
 * whole by setData.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.NewSettleDocBean;

import java.util.List;

public class NewSettleDocModel extends ModelBase {

    private List<NewSettleDocBean> data;

    public List<NewSettleDocBean> getData() {
        return data;
    }

    public void setData(List<NewSettleDocBean> data) {
        this.data = data;
    }
}
