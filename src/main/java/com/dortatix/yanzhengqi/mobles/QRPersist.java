/*
 * Keeps one QRModel as JSON in the private preferences file qr, under the key qr_info. saveQR
 * turns the model into JSON with Gson and commits it. getQR parses the string back, or returns
 * null when it is empty. deleQR removes the key, so getQR calls after it return null.
 */
package com.dortatix.yanzhengqi.mobles;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dortatix.yanzhengqi.application.MyApplication;
import com.dortatix.yanzhengqi.utils.Utils;

public class QRPersist {

	private static final String STORE_DIRECT_USER_INFO = "qrinfo";// 存储用户信息(原始)
	private static final String USER_STORE_FILE = "qr";// 存储用户的属性文件
	private static Context mContext = MyApplication.getContext();

	// 获取存储对象
	private static SharedPreferences getSp() {
		return MyApplication.getContext().getSharedPreferences(
				USER_STORE_FILE, Context.MODE_PRIVATE);
	}
	
	/**
	 * 存储原始的编码信息
	 * */
	
	private static void storeNumberInfoDirect(String numberInfoDirect){
		
		// commit writes synchronously, overwriting any earlier JSON stored under qr_info.
		getSp().edit().putString(USER_STORE_FILE + "_info", numberInfoDirect).commit();
	}
	
	/**
	 * 取出原始的编码信息字串
	 * */
	
	private static String getNumberInfoDirect(){
		
		return getSp().getString(USER_STORE_FILE + "_info", "");
	}
	
	/**
	 * 取出存储的信息
	 * */
	
	public static QRModel getQR(){
		
		String json =  getNumberInfoDirect();
		
		QRModel model = null;
		
		// A missing key reads as the empty default, so nothing is parsed and null is returned.
		if(Utils.notEmpty(json)){
			
			Gson gson = new Gson();
			
			model = gson.fromJson(json, QRModel.class);
		}
		
		return model;
	}
	
	/**
	 * Removes only the qr_info key and commits at once, leaving the preferences file itself in
	 * place.
	 */
	public static void deleQR() {
		getSp().edit().remove(USER_STORE_FILE + "_info")
				.commit();
		
	}

	public static void saveQR(QRModel model) {
		
		// A null model is ignored, so the value stored earlier survives.
		if(model != null){
			
			Gson gson = new Gson();
			
			String QRStr = gson.toJson(model);
			
			storeNumberInfoDirect(QRStr);
		}
		
	}
}
