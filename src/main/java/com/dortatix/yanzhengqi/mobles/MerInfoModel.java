/*
 * Response wrapper carrying one MerInfo object via getData and setData, plus the inherited result
 * code and message.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.MerInfo;

public class MerInfoModel extends ModelBase {

    private MerInfo data;

    public MerInfo getData() {
        return data;
    }

    public void setData(MerInfo data) {
        this.data = data;
    }
}
