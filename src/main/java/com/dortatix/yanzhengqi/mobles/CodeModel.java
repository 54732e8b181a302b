/*
 * Response wrapper whose appUpdate holds download URL, version, status and zcmUrl3 strings;
 * AppUpdate's toString leaves out zcmUrl3.
 */
package com.dortatix.yanzhengqi.mobles;

public class CodeModel extends ModelBase{

	public AppUpdate appUpdate;
	
	public class AppUpdate{
		public String down_url;
		public String version;
		public String status;
		public String zcmUrl3;
		@Override
		public String toString() {
			return "AppUpdate [down_url=" + down_url + ", version=" + version
					+ ", status=" + status + "]";
		}
	}
	
}
