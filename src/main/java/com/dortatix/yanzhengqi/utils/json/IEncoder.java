/*
 * Encoding contract that takes data and a key; MainEncrypt implements it along with IDecoder.
 */
package com.dortatix.yanzhengqi.utils.json;

public interface IEncoder {

	String encode(String data,String key);
	
}
