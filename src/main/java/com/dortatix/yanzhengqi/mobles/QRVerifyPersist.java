/*
 * Keeps one QRVerifyModel as JSON in the private preferences file qrverify, under the key
 * qrverify_info. saveQRVerify turns the model into JSON with Gson and commits it. getQRVerify
 * reads the string back and parses it, returning null whenever the stored string is empty or
 * absent.
 */
package com.dortatix.yanzhengqi.mobles;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dortatix.yanzhengqi.application.MyApplication;
import com.dortatix.yanzhengqi.utils.Utils;

public class QRVerifyPersist {

	private static final String STORE_DIRECT_USER_INFO = "qrverifyinfo";// 存储用户信息(原始)
	private static final String USER_STORE_FILE = "qrverify";// 存储用户的属性文件
	private static Context mContext = MyApplication.getContext();

	// 获取存储对象
	private static SharedPreferences getSp() {
		return MyApplication.getContext().getSharedPreferences(
				USER_STORE_FILE, Context.MODE_PRIVATE);
	}
	
	/**
	 * 存储原始的用户信息
	 * */
	
	private static void storeQRVerifyDirect(String QRVerifyModelInfoDirect){
		
		// commit writes synchronously and overwrites any earlier JSON stored under qrverify_info.
		getSp().edit().putString(USER_STORE_FILE + "_info", QRVerifyModelInfoDirect).commit();
	}
	
	/**
	 * 取出原始的用户信息字串
	 * */
	
	private static String getQRVerifyModelInfoDirect(){
		
		return getSp().getString(USER_STORE_FILE + "_info", "");
	}
	
	/**
	 * 取出存储的用户信息
	 * */
	
	public static QRVerifyModel getQRVerify(){
		
		String json =  getQRVerifyModelInfoDirect();
		
		QRVerifyModel model = null;
		
		// An absent key comes back as the empty default, so parsing is skipped and null is
		// returned.
		if(Utils.notEmpty(json)){
			
			Gson gson = new Gson();
			
			model = gson.fromJson(json, QRVerifyModel.class);
		}
		
		return model;
	}
	

	public static void saveQRVerify(QRVerifyModel model) {
		
		// A null model is skipped, so whatever was stored before stays in place.
		if(model != null){
			
			Gson gson = new Gson();
			
			String qrverifyStr = gson.toJson(model);
			
			storeQRVerifyDirect(qrverifyStr);
		}
		
	}
}
