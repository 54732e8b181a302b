/*
 * Encrypts and decrypts strings with DESEncryptUtil under a key mixed from BASE_KEY and a caller
 * key. encrypt makes that caller key from the current time and returns the ciphertext, then '@',
 * then the key. A receiver splits at '@' and passes both halves to decode, as main does.
 */
package com.dortatix.yanzhengqi.utils.json;

public class MainEncrypt implements IEncoder,IDecoder {

	public static final String BASE_KEY = "ACB39SS34MOPODDSFF10QW";

	public MainEncrypt(){

	}

	/**
	 * Takes four characters of BASE_KEY and four of key, giving eight. key needs at least six
	 * characters or charAt throws StringIndexOutOfBoundsException. encode and decode both pass
	 * through here, so one caller key always gives the same real key.
	 */
	protected String getRealKey(String key){
		String dyKey = key;
		int len = BASE_KEY.length();
		int len2 = dyKey.length();

		StringBuffer sb = new StringBuffer();
		sb.append(BASE_KEY.charAt(len - 1));
		sb.append(dyKey.charAt(len2 - 1));
		sb.append(BASE_KEY.charAt(2));
		sb.append(BASE_KEY.charAt(1));
		sb.append(dyKey.charAt(5));
		sb.append(BASE_KEY.charAt(2));
		sb.append(dyKey.charAt(len2 - 2));
		sb.append(dyKey.charAt(len2 - 3));
		String fKey = sb.toString();
		return fKey;
	}

	@Override
	public String encode(String data, String key) {
		return DESEncryptUtil.encode(getRealKey(key), data);
	}

	@Override
	public String decode(String data, String key) {
		return DESEncryptUtil.decode(getRealKey(key), data);
	}

	/*
    传递json字符串加密, 返回 加密串@密钥
	 */
	public static String encrypt(String content) {
		IEncoder encoder = new MainEncrypt();

		/*
			时间戳加密后取第10位之后的部分作为密钥
		 */
		String s="" + System.currentTimeMillis();
		String temp = DESEncryptUtil.encode("19850306",s);
		// Everything from index 10 of the encoded timestamp becomes this call's key, so the key
		// depends on the call time.
		String mykey =temp.substring(10);
		String data=encoder.encode(content,mykey);
		return data+"@"+mykey;
	}

	public static void main(String[] args) {
		IEncoder encoder = new MainEncrypt();

		/*
			时间戳加密后取第10位之后的部分作为密钥
		 */
		String s="" + System.currentTimeMillis();
		String temp = DESEncryptUtil.encode("19850306",s);
		String mykey =temp.substring(10);

		String json1 = "5845555deda4b35bae4107b099a37f12be29bf";
		String data=encoder.encode(json1,mykey);

		String jsonkey = data+"@"+mykey ;

		//拆分加密串和密钥后解密
		String[] jsonAndKey = jsonkey.split("@");
		IDecoder decoder=new MainEncrypt();
		String date1=decoder.decode(jsonAndKey[0],jsonAndKey[1]);
		System.err.println("date1==="+date1);
	}

}
