/*
 * Builds a full-screen confirmation popup from the constructor's four texts and reports which of
 * its two buttons was pressed through InterfaceCommit. The popup itself listens to both buttons,
 * so onClick tells them apart by view id. It dismisses before calling back, so the window is
 * already closed when the callback runs. show centers the popup over a parent view.
 */
package com.dortatix.yanzhengqi.view.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.interfac.InterfaceCommit;

/**
 * A confirmation popup with a title (hidden when empty), a message and two buttons. Either button
 * closes it; the ok button then calls setClassListner("yes", 0), the cancel button
 * setClassListner("no", 0).
 */
public class CommitWindow extends PopupWindow implements View.OnClickListener {

    private InterfaceCommit mInterfaceCommit;

    public CommitWindow(View anchor, Context context, String title, String msg, String cancel, String ok) {
        this(context, title, msg, cancel, ok);
    }

    public CommitWindow(Context context, String title, String msg, String cancel, String ok) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popu_commit, null);
        TextView commit_title = (TextView) view.findViewById(R.id.commit_title);
        TextView commit_msg = (TextView) view.findViewById(R.id.commit_msg);
        TextView commit_cancel = (TextView) view.findViewById(R.id.commit_cancel);
        TextView commit_ok = (TextView) view.findViewById(R.id.commit_ok);
        // A null or empty title hides the title view with GONE, which also frees the space it
        // would take.
        if (TextUtils.isEmpty(title)) {
            commit_title.setVisibility(View.GONE);
        } else {
            commit_title.setText(title);
        }
        commit_msg.setText(msg);
        commit_cancel.setText(cancel);
        commit_ok.setText(ok);
        commit_cancel.setOnClickListener(this);
        commit_ok.setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup is full-size with a transparent background, so the inflated layout alone
        // decides where the dialog box sits and what shows around it.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the back key dismiss the popup and sends key input to it while it is
        // shown.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setInterFaceCommit(InterfaceCommit interfaceCommit) {
        mInterfaceCommit = interfaceCommit;
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means either button closes the window even when no InterfaceCommit is
        // set.
        dismiss();
        if (mInterfaceCommit != null) {
            // Any view other than commit_ok reports "no", and the second argument is always 0.
            mInterfaceCommit.setClassListner(v.getId() == R.id.commit_ok ? "yes" : "no", 0);
        }
    }
}
