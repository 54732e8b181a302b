/*
 * Inflates a layout holding a query field and a close text into itself, and turns user actions on
 * them into listener calls. The listeners can be set at any time after construction; until then,
 * events are dropped by null checks. The field's hint and background can be changed from outside,
 * and clearFocus also hides the keyboard. Every constructor runs initView, so the child views
 * exist however the view is created.
 */
package com.dortatix.yanzhengqi.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortatix.yanzhengqi.R;

/**
 * A search field with a close button. The keyboard's search action calls
 * SearchViewListener.onSearch with the text, every change of the text calls
 * onRefreshAutoComplete, and the close button calls SearchCloseListener.onClose.
 */
public class ShoppingSearchView extends LinearLayout {

    private EditText et_query;
    private TextView tv_close;
    private SearchViewListener mSearchViewListener;
    private SearchCloseListener mSearchCloseListener;

    public ShoppingSearchView(Context context) {
        super(context);
        initView(context);
    }

    public ShoppingSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShoppingSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's views as children, so the
        // findViewById calls below search inside them.
        LayoutInflater.from(context).inflate(R.layout.view_shopping_search, this);
        et_query = (EditText) findViewById(R.id.search_query);
        tv_close = (TextView) findViewById(R.id.search_close);
        et_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed here. Returning false for any other action
                // lets the field apply its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mSearchViewListener != null) {
                        mSearchViewListener.onSearch(et_query.getText().toString());
                    }
                    // The search action is consumed even when no listener is set.
                    return true;
                }
                return false;
            }
        });
        et_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mSearchViewListener != null) {
                    mSearchViewListener.onRefreshAutoComplete(s.toString());
                }
            }
        });
        tv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSearchCloseListener != null) {
                    mSearchCloseListener.onClose();
                }
            }
        });
    }

    public void setSearchViewListener(SearchViewListener listener) {
        mSearchViewListener = listener;
    }

    public void setSearchCloseListener(SearchCloseListener listener) {
        mSearchCloseListener = listener;
    }

    public void setQueryHint(String hint) {
        et_query.setHint(hint);
    }

    public void setQueryBackground(int resId) {
        et_query.setBackgroundResource(resId);
    }

    /** Takes the focus off the field and hides the soft keyboard. */
    @Override
    public void clearFocus() {
        super.clearFocus();
        et_query.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the field's window token. Flag 0 hides it whether it was
        // shown implicitly or explicitly.
        imm.hideSoftInputFromWindow(et_query.getWindowToken(), 0);
    }

    public interface SearchViewListener {
        /**
         * Receives the whole current text after each change, not just the changed part.
         */
        void onRefreshAutoComplete(String text);

        /**
         * Receives the whole text when the keyboard's search key is pressed.
         */
        void onSearch(String text);
    }

    public interface SearchCloseListener {
        void onClose();
    }
}
