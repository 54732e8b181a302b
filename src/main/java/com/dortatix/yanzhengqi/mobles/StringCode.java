package com.dortatix.yanzhengqi.mobles;

/**
 * Reply of an action that answers with the result code and message only.
 */
public class StringCode extends ModelBase {
}
