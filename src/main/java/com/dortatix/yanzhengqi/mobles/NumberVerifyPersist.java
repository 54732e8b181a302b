/*
 * Stores one NumberVerifyModel as a JSON string in the private preferences file numberverify,
 * under the key numberverify_info. saveNumberVerify turns the model into JSON with Gson and writes
 * it. getNumberVerify reads the string back and turns it into a model again, or returns null when
 * nothing is stored.
 */
package com.dortatix.yanzhengqi.mobles;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dortatix.yanzhengqi.application.MyApplication;
import com.dortatix.yanzhengqi.utils.Utils;

public class NumberVerifyPersist {

	private static final String STORE_DIRECT_USER_INFO = "numberverifyinfo";// 存储用户信息(原始)
	private static final String USER_STORE_FILE = "numberverify";// 存储用户的属性文件
	private static Context mContext = MyApplication.getContext();

	// 获取存储对象
	private static SharedPreferences getSp() {
		return MyApplication.getContext().getSharedPreferences(
				USER_STORE_FILE, Context.MODE_PRIVATE);
	}
	
	/**
	 * 存储原始的用户信息
	 * */
	
	private static void storeNumberVerifyDirect(String NumberVerifyModelInfoDirect){
		
		// commit writes synchronously and replaces any earlier value stored under the same key.
		getSp().edit().putString(USER_STORE_FILE + "_info", NumberVerifyModelInfoDirect).commit();
	}
	
	/**
	 * 取出原始的用户信息字串
	 * */
	
	private static String getNumberVerifyModelInfoDirect(){
		
		return getSp().getString(USER_STORE_FILE + "_info", "");
	}
	
	/**
	 * 取出存储的用户信息
	 * */
	
	public static NumberVerifyModel getNumberVerify(){
		
		String json =  getNumberVerifyModelInfoDirect();
		
		NumberVerifyModel model = null;
		
		// An absent key yields the default empty string, so the method returns null and parses
		// nothing.
		if(Utils.notEmpty(json)){
			
			Gson gson = new Gson();
			
			model = gson.fromJson(json, NumberVerifyModel.class);
		}
		
		return model;
	}
	

	public static void saveNumberVerify(NumberVerifyModel model) {
		
		// A null model is skipped, which leaves the JSON stored earlier unchanged.
		if(model != null){
			
			Gson gson = new Gson();
			
			String numberverifyStr = gson.toJson(model);
			
			storeNumberVerifyDirect(numberverifyStr);
		}
		
	}
}
