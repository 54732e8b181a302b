/*
 * Serializable wrapper around a list of HomeTypeBean entries, passed in and out by reference with
 * no copying.
 */
package com.dortatix.yanzhengqi.mobles.bean;

import java.io.Serializable;
import java.util.List;

public class HomePayTypeBean implements Serializable {
    private List<HomeTypeBean> typeList;

    public List<HomeTypeBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<HomeTypeBean> typeList) {
        this.typeList = typeList;
    }
}
