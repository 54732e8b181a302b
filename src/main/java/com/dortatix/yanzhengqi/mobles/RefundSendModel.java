/*
 * Reply model that adds three values to what ModelBase carries: the strings can and result and a
 * RefundSendBean held in poidVo.
 */
package com.dortatix.yanzhengqi.mobles;

/**
 *退货后申请寄件
 */
public class RefundSendModel extends ModelBase {
    private String can;
    private RefundSendBean poidVo;
    private String result;

    public String getCan() {
        return can;
    }

    public void setCan(String can) {
        this.can = can;
    }

    public RefundSendBean getPoidVo() {
        return poidVo;
    }

    public void setPoidVo(RefundSendBean poidVo) {
        this.poidVo = poidVo;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * poidVo is printed through RefundSendBean's own toString, and a null string field prints as
     * can='null' inside the quotes.
     */
    @Override
    public String toString() {
        return "RefundSendModel{" +
                "can='" + can + '\'' +
                ", poidVo=" + poidVo +
                ", result='" + result + '\'' +
                '}';
    }
}
