package com.dortatix.yanzhengqi.mobles.bean;

import java.io.Serializable;

/**
 * An order type for the home statistics; value is sent back as dataType.
 */
public class HomeTypeBean implements Serializable {
    /**
     * Both fields have no setters, so only deserialization ever fills them.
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
