/*
 * Query parameters with a default page size of 10; pageNo is static, so one value is shared by
 * every request, and toString leaves it out.
 */
package com.dortatix.yanzhengqi.mobles;

public class YanZhengReq
{
	public String merchantId;
	public static String pageNo = "1";
	public String pageSize = "10";
	public String start;
	public String end;
	public String valid;
	public String queryName;
	
	@Override
	public String toString()
	{
		return "YanZhengReq [merchantId=" + merchantId + ", pageSize=" + pageSize
				+ ", start=" + start + ", end=" + end + ", valid=" + valid
				+ ", queryName=" + queryName + "]";
	}
	
	
}
