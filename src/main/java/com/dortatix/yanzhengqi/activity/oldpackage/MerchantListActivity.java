/*
 * Lets the user switch merchants. setListView builds merchants and a matching list of names from
 * UserPersist.getUser().data, one row each. A tap saves that UserBean as the current user through
 * UserPersist.saveUserBean, starts MainActivity with CLEAR_TOP and closes this screen. The left
 * title button just closes it.
 */
package com.dortatix.yanzhengqi.activity.oldpackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.newpackage.MainActivity;
import com.dortatix.yanzhengqi.mobles.UserBean;
import com.dortatix.yanzhengqi.mobles.UserModel;
import com.dortatix.yanzhengqi.mobles.UserPersist;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商户: lists the merchants of the stored login reply; a tap makes that merchant the current
 * one and opens the home screen.
 */
public class MerchantListActivity extends Activity implements View.OnClickListener {
    @ViewInject(R.id.btn_left)
    Button mLeft;
    @ViewInject(R.id.btn_right)
    Button mRight;
    @ViewInject(R.id.title)
    TextView mTitle;
    @ViewInject(R.id.lv_merchant)
    ListView mListView;
    @ViewInject(R.id.tv_empty)
    TextView mEmpty;

    /**
     * The activity itself, used as Context inside the click listener.
     */
    private Context mContext;
    private List<UserBean> merchants = new ArrayList<UserBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_merchant_list);
        mContext = this;
        // Injection must follow setContentView, since the annotated views are found in the
        // inflated layout.
        ViewUtils.inject(this);
        initTitleBar();
        setListView();
    }

    private void initTitleBar() {
        mTitle.setText("选择商户");
        setLeftBtnRes(R.drawable.icon_back);
        // INVISIBLE keeps the right button's space, so the title layout does not shift.
        mRight.setVisibility(View.INVISIBLE);
        mLeft.setOnClickListener(this);
    }

    public void setLeftBtnRes(int res) {
        Drawable drawable = getResources().getDrawable(res);
        // setCompoundDrawables uses the drawable's own bounds, so they are set from its minimum
        // size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mLeft.setCompoundDrawables(drawable, null, null, null);
    }

    private void setListView() {
        UserModel userModel = UserPersist.getUser();
        List<String> names = new ArrayList<String>();
        // With null data no rows are added and mEmpty is shown.
        if (userModel.data != null) {
            for (UserBean bean : userModel.data) {
                merchants.add(bean);
                // A null name still adds a row, as "", so names stay aligned with merchants by
                // index.
                names.add(bean.merchantCname != null ? bean.merchantCname : "");
            }
        }
        mListView.setEmptyView(mEmpty);
        mListView.setAdapter(new ArrayAdapter<String>(mContext,
                android.R.layout.simple_list_item_1, names));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // merchants and names share indexes, so position picks the merchant of the tapped
                // row.
                UserPersist.saveUserBean(merchants.get(position));
                // CLEAR_TOP: coming from the home tab, the old home is replaced by one for the
                // chosen merchant.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Finishing keeps this list out of the back stack behind the new home screen.
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mLeft) {
            finish();
        }
    }
}
