package com.dortatix.yanzhengqi.mobles;

import java.util.List;

/**
 * Login reply (user/loginMerchant), stored whole by UserPersist.saveUser. The top-level ids are
 * the account's own; data lists the merchants the account may work for, one UserBean each.
 */
public class UserModel extends ModelBase {

	public String checkUid;

	public String merId;

	public String qrCodeUrl;

	/**
	 * Null when the reply lists no merchants; MerchantListActivity then shows its empty view.
	 */
	public List<UserBean> data;
}
