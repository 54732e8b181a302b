/*
 * Decoding contract that takes data and a key; MainEncrypt implements it.
 */
package com.dortatix.yanzhengqi.utils.json;

public interface IDecoder {

	String decode(String data,String key);
	
}
