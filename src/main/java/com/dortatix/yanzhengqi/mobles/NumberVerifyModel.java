/*
 * Response holding a userFace string; NumberVerifyPersist saves it as JSON and restores it.
 */
package com.dortatix.yanzhengqi.mobles;

public class NumberVerifyModel extends ModelBase {

	public String userFace;

	@Override
	public String toString() {
		return "NumberVerifyModel [userFace=" + userFace + "]";
	}

}
