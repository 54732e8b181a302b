/*
 * Wraps a single MerInfoBean, held in pMerchant, with a plain getter and setter.
 */
package com.dortatix.yanzhengqi.mobles.bean;

public class MerInfo {
    private MerInfoBean pMerchant;

    public MerInfoBean getpMerchant() {
        return pMerchant;
    }

    public void setpMerchant(MerInfoBean pMerchant) {
        this.pMerchant = pMerchant;
    }
}
