package com.dortatix.yanzhengqi.mobles.bean;

import java.io.Serializable;

/**
 * One settlement period; startStr/endStr are labels, startDate/endDate the values sent back.
 */
public class NewSettleOrderBean implements Serializable {
    /**
     * The Str fields are display labels only.
     */
    private String startStr;
    private String endStr;
    /**
     * startDate and endDate are what the next request needs. Pass them on as received rather than
     * rebuilding them from the labels.
     */
    private String startDate;
    private String endDate;
    private String confluence;
    private String paymentStatus;
    private String settleFinanceTypeStr;
    private String settleDate;
    private String h5Amount;
    private String pjAmount;
    private String settlePriceGoods;

    public String getStartStr() {
        return startStr;
    }

    public String getEndStr() {
        return endStr;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getConfluence() {
        return confluence;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getSettleFinanceTypeStr() {
        return settleFinanceTypeStr;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public String getH5Amount() {
        return h5Amount;
    }

    public String getPjAmount() {
        return pjAmount;
    }

    public String getSettlePriceGoods() {
        return settlePriceGoods;
    }
}
