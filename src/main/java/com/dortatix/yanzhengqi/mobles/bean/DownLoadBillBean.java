/*
 * Holds only the accImg name string from a bill reply.
 */
package com.dortatix.yanzhengqi.mobles.bean;

public class DownLoadBillBean {
	
	public String accImg;
//	"accImg":"012015091100510428002.jpg",
}
