/*
 * Serializable holder of a user's profile, merchant, settlement, bank and push values, all public
 * strings; UserPersist stores it as JSON under its own key and reads it back.
 */
package com.dortatix.yanzhengqi.mobles;

import java.io.Serializable;

public class UserBean implements Serializable
{
	public String checkName;
	public String kfmobile;
	
	public String checkUid;
	public String merId;
	public String merchantCname;
	public String qrCodeUrl;
	
	public String settleDay;
	public String settleType;
	public String settlementStatus;
	public String userStatus;

	public String bankNo;
	public String openBank;

	public String pushId;
	public String personName;
}
