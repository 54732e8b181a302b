/*
 * Fetches a merchant's verification history: the request's fields are packed into a JSON body and
 * sent through the shared network API, which parses the reply as YanZhengMoble and hands it to the
 * caller's callback. A single lazily created instance serves all callers.
 */
package com.dortatix.yanzhengqi.service;

import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.YanZhengMoble;
import com.dortatix.yanzhengqi.mobles.YanZhengReq;
import com.dortatix.yanzhengqi.network.MyProjectApi;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class YanZhengService {
	private static YanZhengService sInstance  = null;
	
	private YanZhengService(){}
	
	public static YanZhengService getInstance(){
		if(sInstance == null){
			sInstance = new YanZhengService();
		}
		return sInstance;
	}
	
	
	/**
	 * 获取验证历史
	 * @param yanzhengReq
	 * @param callBack
	 */
	public void getYanZList(YanZhengReq yanzhengReq,ModelBase.OnResult callBack){
		Map<String,String> maps = new HashMap<String, String>();
		maps.put("merchantId", yanzhengReq.merchantId);
		// pageNo is read statically from YanZhengReq, not from the passed request.
		maps.put("pageNo", YanZhengReq.pageNo);
		maps.put("pageSize", yanzhengReq.pageSize);
		maps.put("start", yanzhengReq.start);
		maps.put("end", yanzhengReq.end);
		maps.put("valid", yanzhengReq.valid);
		maps.put("queryName", yanzhengReq.queryName);
		// Every value is a string, so paging fields go out as JSON strings.
		JSONObject json_maps = new JSONObject(maps);
		MyProjectApi.getInstance().buildJsonRequest("https://m.ticket-host.example/f/app/mer/checkLog.json", json_maps,
				YanZhengMoble.class, callBack);
	}
	
}
