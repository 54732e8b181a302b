/*
 * Keeps the bitmaps in one process-wide LruCache whose budget is an eighth of the VM's maximum
 * heap, counted in bytes. ImageLoader reads and writes entries through getBitmap and putBitmap
 * using its own keys. clearBitmap rebuilds such a key to drop one entry, and removeBitmapSize
 * drops them all.
 */
package com.dortatix.yanzhengqi.utils;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;

/**
 * Memory cache of the bitmaps Volley's ImageLoader loads.
 */
public class BitMapCache implements ImageLoader.ImageCache {

    private static BitMapCache instance;
    private LruCache<String, Bitmap> mCache;

    private BitMapCache() {
        // For example, a 256 MB maximum heap gives a budget of 32 MB; sizeOf also counts in bytes,
        // so the units match.
        int maxSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        mCache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // This is the bitmap's pixel buffer size. For example, a 100 x 100 ARGB_8888
                // bitmap has 400 row bytes, so it costs 40000.
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
    }

    /**
     * Synchronized so two threads calling at once cannot create two separate caches.
     */
    public static synchronized BitMapCache getInstance() {
        if (instance == null) {
            instance = new BitMapCache();
        }
        return instance;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return mCache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        mCache.put(url, bitmap);
    }

    /**
     * Drops the bitmap ImageLoader cached for this url and size (ImageLoader.get uses CENTER_INSIDE).
     */
    public void clearBitmap(String url, int width, int height) {
        mCache.remove("#W" + width + "#H" + height + "#S" + ImageView.ScaleType.CENTER_INSIDE.ordinal() + url);
    }

    /**
     * Empties the memory cache.
     */
    public void removeBitmapSize() {
        mCache.evictAll();
    }
}
