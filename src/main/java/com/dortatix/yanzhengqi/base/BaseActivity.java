package com.dortatix.yanzhengqi.base;

import android.app.Activity;

/**
 * Base of the current screens; they use only Activity members through it.
 */
public class BaseActivity extends Activity {
}
