package com.dortatix.yanzhengqi.mobles.bean;

/**
 * One courier company offered on the ship screen.
 */
public class DeliverBean {
    /**
     * This is the only field filled; the entry's other keys are skipped when the reply is parsed.
     */
    private String companyName;

    public String getCompanyName() {
        return companyName;
    }
}
