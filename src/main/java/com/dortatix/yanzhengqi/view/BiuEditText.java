package com.dortatix.yanzhengqi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The input field of the number verification screen; a plain EditText.
 */
public class BiuEditText extends EditText {

    /**
     * This adds no behaviour. The three constructors let layouts inflate it like any EditText.
     */
    public BiuEditText(Context context) {
        super(context);
    }

    public BiuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BiuEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
