/*
 * Response wrapper nesting a MessageMoble, whose messList holds the MessageBean entries.
 */
package com.dortatix.yanzhengqi.mobles;

public class MessageListMoble  extends ModelBase{

    private MessageMoble data;

    public MessageMoble getData() {
        return data;
    }

    public void setData(MessageMoble data) {
        this.data = data;
    }
}
