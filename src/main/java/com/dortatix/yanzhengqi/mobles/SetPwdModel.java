/*
 * Reply model that adds no fields to ModelBase.
 */
package com.dortatix.yanzhengqi.mobles;

public class SetPwdModel extends ModelBase {
//	{"msgCode":"0080","msg":"设置密码成功！","data":{}}
}
