/*
 * Holds one shared result model, built on the first getInstance call and reused after that, with a
 * private list of YZInfo entries plus count, success and fail strings; getFavList hands back that
 * list itself.
 */
package com.dortatix.yanzhengqi.mobles;

import java.util.List;

@SuppressWarnings("serial")
public class YanZhengMoble extends ModelBase {

	private List<YZInfo> list;

	public String count;
	public String success;
	public String fail;

	private static YanZhengMoble sInstance;



	public static YanZhengMoble getInstance() {
		if (sInstance == null) {
			sInstance = new YanZhengMoble();
		}

		return sInstance;
	}


	private YanZhengMoble() {

	}

	public class YZInfo {
		public String ticket_name;
		public String user_name;
		public String valid;

		public String check_name;
		public String check_time;
	}

	public List<YZInfo> getFavList() {
		return list;
	}
}
