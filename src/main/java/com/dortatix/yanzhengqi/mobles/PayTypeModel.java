package com.dortatix.yanzhengqi.mobles;

import com.dortatix.yanzhengqi.mobles.bean.PayTypeBean;

import java.util.List;

/**
 * Filter choices for the goods and merchant order lists (pay types or order states).
 */
public class PayTypeModel extends ModelBase {

    /**
     * Gson fills this from the reply's data; it stays null when the reply has none.
     */
    private List<PayTypeBean> data;

    public List<PayTypeBean> getData() {
        return data;
    }
}
