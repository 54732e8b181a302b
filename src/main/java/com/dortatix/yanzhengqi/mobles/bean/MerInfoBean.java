/*
 * Holds one merchant's identifiers, group, current-period balances, fee rates, settlement terms
 * and payout account as a mutable JavaBean. Every field is a String with a plain getter and
 * setter, so nothing is parsed, checked or defaulted here, and any field not set stays null.
 * Balances and rates are kept as text, so code that does arithmetic on them must parse them itself
 * and handle null, empty or malformed values.
 */
package com.dortatix.yanzhengqi.mobles.bean;

/**
 * 商户信息
 */
public class MerInfoBean {
    /**
     * Kept separate from merchantId below. The two identifiers have their own accessors and
     * neither is derived from the other, so both must be set wherever both are needed.
     */
    private String mid;  //商户系统编号
    private String merchantId;  //商户编号
    private String merchantCname;  //商户名称

    private String groupId;   //所属集团
    /**
     * Both balances are plain text with no numeric type or scale, so a caller that compares or
     * sums them has to convert them first.
     */
    private String currentDeposit; //本期预存款
    private String currentCash; //本期待结款

    /**
     * The five rates share no format rule here. A value is stored exactly as given, whether it is
     * a percentage or a fraction, and the bean cannot tell which.
     */
    private String serviceRate;   //服务费率
    private String pjFirstPartyRate; //PJ一方费率
    private String pjPayRate; //PJ三方费率
    private String h5FirstPartyRate; //H5一方费率
    private String h5PayRate; //H5三方费率

    /**
     * Settlement type and cycle are free text, and this class enforces no set of allowed values.
     */
    private String settleType; //结算方式
    private String settleDay; //结算周期
    private String contractNo; //合同号
    private String openBank; //开户行
    private String personName; //收款方名称
    private String bankNo; //银行卡号


    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantCname() {
        return merchantCname;
    }

    public void setMerchantCname(String merchantCname) {
        this.merchantCname = merchantCname;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCurrentDeposit() {
        return currentDeposit;
    }

    public void setCurrentDeposit(String currentDeposit) {
        this.currentDeposit = currentDeposit;
    }

    public String getCurrentCash() {
        return currentCash;
    }

    public void setCurrentCash(String currentCash) {
        this.currentCash = currentCash;
    }

    public String getServiceRate() {
        return serviceRate;
    }

    public void setServiceRate(String serviceRate) {
        this.serviceRate = serviceRate;
    }

    public String getPjFirstPartyRate() {
        return pjFirstPartyRate;
    }

    public void setPjFirstPartyRate(String pjFirstPartyRate) {
        this.pjFirstPartyRate = pjFirstPartyRate;
    }

    public String getPjPayRate() {
        return pjPayRate;
    }

    public void setPjPayRate(String pjPayRate) {
        this.pjPayRate = pjPayRate;
    }

    public String getH5FirstPartyRate() {
        return h5FirstPartyRate;
    }

    public void setH5FirstPartyRate(String h5FirstPartyRate) {
        this.h5FirstPartyRate = h5FirstPartyRate;
    }

    public String getH5PayRate() {
        return h5PayRate;
    }

    public void setH5PayRate(String h5PayRate) {
        this.h5PayRate = h5PayRate;
    }

    public String getSettleType() {
        return settleType;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public String getSettleDay() {
        return settleDay;
    }

    public void setSettleDay(String settleDay) {
        this.settleDay = settleDay;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }
}
