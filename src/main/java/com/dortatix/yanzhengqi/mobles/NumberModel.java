/*
 * Response wrapper carrying a list of Info entries, each holding merchant_id, per_uid and
 * ticket_name strings, alongside the inherited result code and message.
 */
package com.dortatix.yanzhengqi.mobles;

import java.util.List;

public class NumberModel extends ModelBase {

    public List<Info> list;

    /**
     * Uses the label NumberLogin and prints list through its own toString, which for standard
     * lists calls each Info's toString.
     */
    @Override
    public String toString() {
        return "NumberLogin [resultMsg=" + resultMsg + ", resultCode="
                + resultCode + ", list=" + list + "]";
    }

    public class Info {

        public String merchant_id;
        public String per_uid;
        public String ticket_name;

        @Override
        public String toString() {
            return "Info [merchant_id=" + merchant_id + ", per_uid=" + per_uid
                    + ", ticket_name=" + ticket_name + "]";
        }

    }

}
