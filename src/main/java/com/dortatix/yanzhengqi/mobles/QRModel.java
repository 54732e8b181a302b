/*
 * Response wrapper holding a list of Info entries with merchant_id, per_uid and ticket_name
 * strings; QRPersist stores it as JSON.
 */
package com.dortatix.yanzhengqi.mobles;

import java.util.List;

public class QRModel extends ModelBase {

	public List<Info> list;

	/**
	 * Prints the label NumberLogin, the same one NumberModel uses, followed by message, code and
	 * list.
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
