/*
 * Response wrapper for a single HomeOrderBean, which is read and replaced through getData and
 * setData.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.HomeOrderBean;

public class HomeOrderModel extends ModelBase {

    private HomeOrderBean data;

    public HomeOrderBean getData() {
        return data;
    }

    public void setData(HomeOrderBean data) {
        this.data = data;
    }
}
