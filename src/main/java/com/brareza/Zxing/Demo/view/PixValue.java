/*
 * Converts dip and sp sizes into whole pixel counts using the system display metrics, and reads an
 * activity's screen width in pixels.
 */
package com.brareza.Zxing.Demo.view;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 解决分辨率问题的方法
 */
public enum PixValue {
	/**
	 * 根据手机的屏幕密度解决分辨率
	 */
	  dip {
		@Override
		public int valueOf(float value) {
			// Rounds to the nearest pixel, so 10 dip at density 2.0 gives 20.
			return Math.round(m.density * value);
		}
	},
	
	/**
	 * 根据屏幕的scaledDensity解决分辨率
	 */
	
	 sp {
		@Override
		public int valueOf(float value) {
			return Math.round(m.scaledDensity * value);
		}
	};

	/**
	 * Read once from the system resources, shared by both constants.
	 */
	public static DisplayMetrics m = Resources.getSystem()
			.getDisplayMetrics();

	public abstract int valueOf(float value);

	/**
	 * 屏幕宽度 in pixels, from the activity's display.
	 */
	public static int getScreenWidth(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}
}
