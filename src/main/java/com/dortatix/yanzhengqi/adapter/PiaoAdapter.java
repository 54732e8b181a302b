/*
 * Lists tickets from the NumberModel saved in ResultPersist and lets the user verify one with the
 * button on its row. The constructor takes the list once, so the rows show what was saved before
 * the adapter was built. A click shows a progress dialog, sends NumberVerify with the row's
 * per_uid and merchant_id and the logged-in user's checkUid, and records the ticket name. The
 * shared loginCallback then hides the dialog, saves the result, opens the success or failure
 * result screen with that name and the type string, and finishes the hosting Activity.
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
import com.dortatix.yanzhengqi.mobles.NumberModel;
import com.dortatix.yanzhengqi.mobles.NumberVerifyModel;
import com.dortatix.yanzhengqi.mobles.NumberVerifyPersist;
import com.dortatix.yanzhengqi.mobles.ResultPersist;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.service.UserService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.NavJump;

import java.util.List;

public class PiaoAdapter extends BaseAdapter {
    private List<NumberModel.Info> list;            // 数据源
    private Context context;
    private LayoutInflater mInflater;// 视图容器
    /**
     * Written on each button click and read by loginCallback, so the result screen is labelled
     * with the last ticket clicked.
     */
    private String ticket_name;
    /**
     * Passed through unchanged to whichever result screen opens.
     */
    private String type;

    public PiaoAdapter(Context mContext, String type) {
        context = mContext;
        mInflater = LayoutInflater.from(context);
        NumberModel model = ResultPersist.getNumber();
        // No setter replaces this list, so showing new data means building a new adapter.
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
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_member__list, parent, false);
        }

        TextView view = (TextView) convertView.findViewById(R.id.tv_name);
        Button shiyong = (Button) convertView.findViewById(R.id.shiyong);
        view.setText(list.get(position).ticket_name);
        // setOnClickListener replaces any earlier listener, so a recycled row's button verifies
        // the position it now shows.
        shiyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.showProgressDialog(context);
                // The ids are read from ResultPersist at click time; checkUid comes from the
                // stored user.
                UserService.getInstance().NumberVerify(ResultPersist.getNumber().list.get(position).per_uid, ResultPersist.getNumber().list.get(position).merchant_id,
                        UserPersist.getUser().checkUid, loginCallback);
                ticket_name = ResultPersist.getNumber().list.get(position).ticket_name;
            }
        });
        return convertView;
    }
    /**
     * One callback serves every row. It casts the result to NumberVerifyModel, so the service must
     * deliver that type. Both branches save the model first, so either result screen can read it
     * from NumberVerifyPersist. The cast of context to Activity means the adapter has to be built
     * with an Activity.
     */
    private ModelBase.OnResult loginCallback = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            DialogUtil.cancelProgressDialog();
            NumberVerifyModel numberModel = (NumberVerifyModel) model;
            if (numberModel.isSuccess()) {
                NumberVerifyPersist.saveNumberVerify(numberModel);
                NavJump.openCaptureResultActivity(context, ticket_name,type);
                ((Activity) context).finish();
            } else {
                NumberVerifyPersist.saveNumberVerify(numberModel);
                NavJump.openCapturefalseResultActivity(context, ticket_name,type);
                ((Activity) context).finish();
            }
        }
    };

}
