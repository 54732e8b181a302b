/*
 * Pages through a list of image addresses in a full-screen popup with a black background. showStr
 * binds a new adapter for the given list, then jumps to the start index before showing the popup.
 * Each page builds its own ImageView, loaded through MyProjectApi with a default drawable. The
 * adapter reads mUrls from the window, so that list must not change size while the popup is shown.
 */
package com.dortatix.yanzhengqi.view.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.network.MyProjectApi;

import java.util.List;

/**
 * Shows a list of images full screen, one per page, starting at a given one. Tapping an image
 * closes the window.
 */
public class ImageWindow extends PopupWindow {

    private Context mContext;
    private ViewPager image_pager;
    private List<String> mUrls;

    public ImageWindow(Context context) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popu_image, null);
        image_pager = (ViewPager) view.findViewById(R.id.image_pager);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xff000000));
    }

    /** Shows the images of urls large, starting at index. */
    public void showStr(View parent, List<String> urls, int index) {
        mUrls = urls;
        // A new adapter on each call makes the pager build pages for the new list instead of
        // reusing pages from an earlier showStr.
        image_pager.setAdapter(new ImagePagerAdapter());
        // Runs after setAdapter so the index refers to the new list. ViewPager clamps an index
        // past the end to the last page.
        image_pager.setCurrentItem(index);
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is its own key object, because instantiateItem returns the ImageView it
            // adds.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            MyProjectApi.getInstance().diaplayImage(mUrls.get(position), imageView, R.drawable.img_defalut_bigger, 0, 0);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping any page closes the whole popup.
                    dismiss();
                }
            });
            // The page must be added to the container here, because ViewPager only records the
            // returned object.
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added in instantiateItem once the page leaves the pager's kept
            // range.
            container.removeView((View) object);
        }
    }
}
