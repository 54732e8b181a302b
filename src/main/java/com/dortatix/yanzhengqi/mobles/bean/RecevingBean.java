/*
 * Holds a receipt summary made of top-level amount and sum strings plus a list of Coummer entries,
 * each a flat set of public String fields. All fields are public and unchecked, so any of them can
 * be null. toString prints the list through its own string form, which for standard lists calls
 * each entry's toString.
 */
package com.dortatix.yanzhengqi.mobles.bean;

import java.io.Serializable;
import java.util.List;

public class RecevingBean {
    public String amount;
    public List<Coummer> list;
    public String sum;

    @Override
    public String toString() {
        // The label printed is ReceivingMoble, not the class name, so a log search for
        // RecevingBean will miss this output. An unset list prints as null.
        return "ReceivingMoble [amount=" + amount + ", sum=" + sum + ", list=" + list + "]";
    }

    /**
     * This is a non-static inner class, so each Coummer needs an enclosing RecevingBean instance
     * to be created.
     */
    public class Coummer implements Serializable{
        public String p_type;

        public String pay_user_info;
        public String scan_key;

        public String amount;
        public String js_amount;//结算金额 （实际收款）
        public String discount_amount;//优惠金额
        public String h_amount;
        public String y_amount;
        public String zh_amount;
        public String v_amount;

        public String mer_name;
        public String pay_type;
        public String create_time;
        public String cashier_name;
        public String user_name;
        public String order_no;
        public String pay_channel; // 渠道
        @Override
        public String toString() {
            return "Coummer{" +
                    "p_type='" + p_type + '\'' +
                    ", pay_user_info='" + pay_user_info + '\'' +
                    ", scan_key='" + scan_key + '\'' +
                    ", amount='" + amount + '\'' +
                    ", js_amount='" + js_amount + '\'' +
                    ", discount_amount='" + discount_amount + '\'' +
                    ", h_amount='" + h_amount + '\'' +
                    ", y_amount='" + y_amount + '\'' +
                    ", zh_amount='" + zh_amount + '\'' +
                    ", v_amount='" + v_amount + '\'' +
                    ", mer_name='" + mer_name + '\'' +
                    ", pay_type='" + pay_type + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", cashier_name='" + cashier_name + '\'' +
                    ", user_name='" + user_name + '\'' +
                    ", order_no='" + order_no + '\'' +
                    ", pay_channel='" + pay_channel + '\'' +
                    '}';
        }
    }
}
