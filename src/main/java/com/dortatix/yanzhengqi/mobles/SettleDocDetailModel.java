/*
 * Wraps one SettleDocDetailBean, held in data, on top of what ModelBase carries, with a plain
 * getter and setter.
 */
package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.SettleDocDetailBean;

public class SettleDocDetailModel extends ModelBase
{
    private SettleDocDetailBean data;

    public SettleDocDetailBean getData()
    {
        return data;
    }

    public void setData(SettleDocDetailBean data)
    {
        this.data = data;
    }
}
