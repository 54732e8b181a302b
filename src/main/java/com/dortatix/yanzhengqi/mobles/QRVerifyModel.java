/*
 * Response holding a userFace string, which QRVerifyPersist persists as JSON.
 */
package com.dortatix.yanzhengqi.mobles;

public class QRVerifyModel extends ModelBase {

	public String userFace;

	@Override
	public String toString() {
		return "QRVerifyModel [userFace=" + userFace + "]";
	}

}
