package com.dortatix.yanzhengqi.mobles.bean;

/**
 * A filter choice (pay type or order status): name is shown, value is sent.
 */
public class PayTypeBean {
    /**
     * Unlike the order beans, this is not Serializable, so it cannot go into an Intent as it is.
     */
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
