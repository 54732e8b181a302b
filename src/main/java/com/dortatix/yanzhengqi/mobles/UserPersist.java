/*
 * Keeps the signed-in user and a set of app flags in the private preferences file user. UserModel
 * and UserBean are turned into JSON with Gson and stored under user_info and user_bean, while
 * every other getter and setter pair works on one key of its own. Every write goes through commit,
 * which saves before returning on the calling thread. deleUser clears the whole file, so it wipes
 * the flags, sizes and stored id along with both user records.
 */
package com.dortatix.yanzhengqi.mobles;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.dortatix.yanzhengqi.application.MyApplication;
import com.dortatix.yanzhengqi.utils.Utils;

public class UserPersist {
	private static final String USER_STORE_FILE = "user";
	private static final String STORE_DIRECT_USER_INFO = "userinfo";

	private static Context mContext = MyApplication.getContext();

	/**
	 * Looked up on each call; the platform gives back one shared preferences object per file name,
	 * so a value one method writes is seen by the next read.
	 */
	private static SharedPreferences getSp() {
		return MyApplication.getContext().getSharedPreferences(USER_STORE_FILE,
				Context.MODE_PRIVATE);
	}

	private static void storeUserInfoDirect(String userInfoDirect) {
		getSp().edit().putString("user_info", userInfoDirect).commit();
	}

	private static void storeUserInfoBean(String userBean) {
		getSp().edit().putString("user_bean", userBean).commit();
	}

	private static String getUserInfoDirect() {
		return getSp().getString("user_info", "");
	}

	private static String getUserInfoBean() {
		return getSp().getString("user_bean", "");
	}

	public static void deleUser() {
		getSp().edit().clear().commit();
	}

	public static void storeUserID(String Id) {
		getSp().edit().putString("user_id", Id).commit();
	}

	/**
	 * Returns an empty string, not null, when storeUserID has never run or after deleUser.
	 */
	public static String getUserID() {
		return getSp().getString("user_id", "");
	}

	/**
	 * Never returns null: with nothing stored it gives a new, blank UserModel, so callers test its
	 * fields rather than null to find a missing user.
	 */
	public static UserModel getUser() {
		String json = getUserInfoDirect();
		UserModel mUserModel;
		if (Utils.notEmpty(json)) {
			Gson gson = new Gson();
			// Logs each read, but not the stored user JSON.
			Log.i("gettag", "****");
			mUserModel = gson.fromJson(json, UserModel.class);
		} else {
			// Logs the text form of a fresh, blank UserModel; the model returned is a separate new
			// instance.
			Log.i("gettag", "****" + new UserModel());
			mUserModel = new UserModel();
		}
		return mUserModel;
	}

	/**
	 * Follows getUser: a blank UserBean comes back when nothing is stored.
	 */
	public static UserBean getUserBean() {
		String json = getUserInfoBean();
		UserBean mUserModel;
		if (Utils.notEmpty(json)) {
			Gson gson = new Gson();
			Log.i("gettag", "****");
			mUserModel = gson.fromJson(json, UserBean.class);
		} else {
			mUserModel = new UserBean();
		}
		return mUserModel;
	}

	/**
	 * A null model is skipped, so the JSON already stored stays as it was.
	 */
	public static void saveUser(UserModel mModel) {
		if (mModel != null) {
			Gson gson = new Gson();
			String userStr = gson.toJson(mModel);
			Log.i("userStr tag", "****");
			storeUserInfoDirect(userStr);
		}
	}

	public static void saveUserBean(UserBean mUserBean) {
		if (mUserBean != null) {
			Gson gson = new Gson();
			String userStr = gson.toJson(mUserBean);
			Log.i("userStr tag", "****");
			storeUserInfoBean(userStr);
		}
	}

	public static void setItemHeight(long height) {
		getSp().edit().putLong("itemHight", height).commit();
	}

	/**
	 * Both methods use the key itemHight; height and width each read 0 until set.
	 */
	public static long getItemHeight() {
		return getSp().getLong("itemHight", 0);
	}

	public static void setItemWidth(long width) {
		getSp().edit().putLong("itemWidth", width).commit();
	}

	public static long getItemWidth() {
		return getSp().getLong("itemWidth", 0);
	}

	public static void setFristLogin(boolean b) {
		getSp().edit().putBoolean("firstlogin", b).commit();
	}

	/**
	 * Shares the key firstlogin with setFristLogin and reads true until a value is stored;
	 * getUpdate, getFirstInto, getStartHome, getVideo and getPush also default to true.
	 */
	public static Boolean getFirstLogin() {
		return getSp().getBoolean("firstlogin", true);
	}

	public static void setUpdate(boolean b) {
		getSp().edit().putBoolean("setUpdate", b).commit();
	}

	public static Boolean getUpdate() {
		return getSp().getBoolean("setUpdate", true);
	}

	public static boolean getFirstInto() {
		return getSp().getBoolean("getFirstInto", true);
	}

	public static void setFirstInto(boolean b) {
		getSp().edit().putBoolean("getFirstInto", b).commit();
	}

	public static void setStartHome(boolean b) {
		getSp().edit().putBoolean("startHome", b).commit();
	}

	public static Boolean getStartHome() {
		return getSp().getBoolean("startHome", true);
	}

	public static int getBloothConnectState() {
		return getSp().getInt("BloothConnectState", 0);
	}

	public static void setBloothConnectState(int state) {
		getSp().edit().putInt("BloothConnectState", state).commit();
	}

	public static void setAlreadyReadId(String keyId) {
		getSp().edit().putString("AlreadyReadId", keyId).commit();
	}

	/**
	 * With no stored id this returns the string -0, not an empty string.
	 */
	public static String getAlreadyReadId() {
		return getSp().getString("AlreadyReadId", "-0");
	}

	public static void setVideo(boolean b) {
		getSp().edit().putBoolean("setVideo", b).commit();
	}

	public static Boolean getVideo() {
		return getSp().getBoolean("setVideo", true);
	}

	public static void setPush(boolean b) {
		getSp().edit().putBoolean("setPush", b).commit();
	}

	public static Boolean getPush() {
		return getSp().getBoolean("setPush", true);
	}

	public static void setIsSendGoodsSucess(boolean b) {
		getSp().edit().putBoolean("setIsSendGoodsSucess", b).commit();
	}

	/**
	 * The only flag here that defaults to false.
	 */
	public static Boolean getIsSendGoodsSucess() {
		return getSp().getBoolean("setIsSendGoodsSucess", false);
	}
}
