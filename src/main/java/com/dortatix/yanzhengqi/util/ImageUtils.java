/*
 * Scales a bitmap by one factor on both axes so that its width matches a target, keeping the
 * aspect ratio.
 */
package com.dortatix.yanzhengqi.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ImageUtils {

	/**
	 * For example, 400x300 with width 200 gives scale 0.5 and a 200x150 result; a null bitmap or
	 * width of 0 or less returns the input unchanged.
	 */
	public static Bitmap zoomBitmapByWidth(Bitmap bitmap, int width) {
		if (width > 0 && bitmap != null) {
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			float scale = (float) width / w;// 缩放比例
			if (scale > 0) {
				Matrix matrix = new Matrix();// 该类主要用于描述二维空间的一些变化
				matrix.postScale(scale, scale);// 设置图片的缩放
				Bitmap source = bitmap;
				try {
					// If creation throws or runs out of memory, bitmap still holds the source, so
					// the unscaled original is returned.
					bitmap = Bitmap.createBitmap(source, 0, 0, w, h, matrix,
							true);// 创建新的位图
				} catch (Exception e) {
					e.printStackTrace();
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}
}
