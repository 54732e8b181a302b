/*
 * Saves one NumberModel as a JSON string under the key number_info in the private preferences file
 * number, using Gson both ways: saveNumber writes it and getNumber reads it back.
 */
package com.dortatix.yanzhengqi.mobles;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dortatix.yanzhengqi.application.MyApplication;
import com.dortatix.yanzhengqi.utils.Utils;

public class ResultPersist
{
	private static final String USER_STORE_FILE = "number";
	private static final String STORE_DIRECT_USER_INFO = "numberinfo";

	private static Context mContext = MyApplication.getContext();
	/**
	 * Looks the preferences up from the application context on each call rather than keeping the
	 * instance.
	 */
	private static SharedPreferences getSp()
	{
		return MyApplication.getContext().getSharedPreferences(USER_STORE_FILE,
				Context.MODE_PRIVATE);
	}
	private static void storeNumberInfoDirect(String numberInfoDirect)
	{
		getSp().edit().putString("number_info", numberInfoDirect).commit();
	}
	private static String getNumberInfoDirect()
	{
		return getSp().getString("number_info", "");
	}
	
	public static NumberModel getNumber()
	{
		String json = getNumberInfoDirect();
		// Stays null when nothing has been stored, because the read defaults to an empty string,
		// so callers must check for null.
		NumberModel mUserModel = null;
		if (Utils.notEmpty(json))
		{
			Gson gson = new Gson();
			mUserModel = gson.fromJson(json, NumberModel.class);
		}
		return mUserModel;
	}
	
	public static void saveNumber(NumberModel mModel)
	{
		// A null model is ignored, so whatever was saved before stays in place.
		if (mModel != null)
		{
			Gson gson = new Gson();
			String numberStr = gson.toJson(mModel);
			storeNumberInfoDirect(numberStr);
		}
	}
}
