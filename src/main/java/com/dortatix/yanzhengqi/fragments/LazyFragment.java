package com.dortatix.yanzhengqi.fragments;

import android.support.v4.app.Fragment;

/**
 * A tab fragment that loads its data when it becomes visible to the user.
 */
public abstract class LazyFragment extends Fragment {

    /**
     * Mirrors the last user-visible hint, so subclasses can test it.
     */
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super stores it. Each switch to visible loads again, not
        // only the first one.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected abstract void lazyLoad();
}
