/*
 * Lists tickets from the QRModel saved in QRPersist and lets the user verify one with the button
 * on its row. The constructor takes the list once, so the rows show what was saved before the
 * adapter was built. A click shows a progress dialog, sends QRVerify with the row's per_uid and
 * merchant_id and the logged-in user's checkUid, and records the ticket name. The shared
 * loginCallback hides the dialog, saves the result in QRVerifyPersist, opens the success or
 * failure result screen with that name and the type string, and finishes the hosting Activity.
 */
package com.dortatix.yanzhengqi.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.QRModel;
import com.dortatix.yanzhengqi.mobles.QRPersist;
import com.dortatix.yanzhengqi.mobles.QRVerifyModel;
import com.dortatix.yanzhengqi.mobles.QRVerifyPersist;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.service.UserService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.NavJump;

import java.util.List;

public class TwoPiaoAdapter extends BaseAdapter {
    private List<QRModel.Info> list;            // 数据源
    private Context context;
    private LayoutInflater mInflater;// 视图容器
    /**
     * Written on each click and read by loginCallback to label the result screen with the last
     * ticket clicked.
     */
    private String ticket_name;
    private String type;

    public TwoPiaoAdapter(Context mContext, String type) {
        this.context = mContext;
        mInflater = LayoutInflater.from(context);
        QRModel model = QRPersist.getQR();
        // No setter replaces this list, so new data needs a new adapter.
        this.list = model.list;
        this.type=type;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_member__list, parent, false);
        }

        TextView view = (TextView) convertView.findViewById(R.id.tv_name);
        Button shiyong = (Button) convertView.findViewById(R.id.shiyong);
        view.setText(list.get(position).ticket_name);
        // setOnClickListener replaces the listener a recycled row had, so the button verifies the
        // position it now shows.
        shiyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.showProgressDialog(context);
                // The ids are read from QRPersist at click time rather than from the cached list.
                UserService.getInstance().QRVerify(QRPersist.getQR().list.get(position).per_uid, QRPersist.getQR().list.get(position).merchant_id,
                        UserPersist.getUser().checkUid, loginCallback);
                ticket_name = QRPersist.getQR().list.get(position).ticket_name;
            }
        });
        return convertView;
    }

    /**
     * Shared by every row. The cast to QRVerifyModel needs the service to deliver that type; both
     * branches save the model so either result screen can read it, and finish needs context to be
     * an Activity.
     */
    private ModelBase.OnResult loginCallback = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            DialogUtil.cancelProgressDialog();
            QRVerifyModel qrModel = (QRVerifyModel) model;
            if (qrModel.isSuccess()) {
                QRVerifyPersist.saveQRVerify(qrModel);
                NavJump.openCaptureResultActivity(context, ticket_name,type);
                ((Activity) context).finish();
            } else {
                QRVerifyPersist.saveQRVerify(qrModel);
                NavJump.openCapturefalseResultActivity(context,ticket_name,type);
                ((Activity) context).finish();
            }
        }
    };

}
