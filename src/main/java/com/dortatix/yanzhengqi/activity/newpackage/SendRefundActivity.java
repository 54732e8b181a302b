/*
 * Shows the current merchant's refundable orders and refunds a tapped one in three steps:
 * sendRefund asks the server whether the order can be refunded, a CommitWindow asks the user to
 * confirm, and commitRefund carries it out. Each request opens a progress dialog that its callback
 * closes first. refundBean holds the tapped order across these steps, and a successful refund
 * reloads the list through initData. refundList and rows are filled together so that row i
 * describes refundList.get(i).
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.base.BaseActivity;
import com.dortatix.yanzhengqi.interfac.InterfaceCommit;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.RefundBean;
import com.dortatix.yanzhengqi.mobles.RefundModel;
import com.dortatix.yanzhengqi.mobles.RefundSendModel;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.service.ReceivingService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.Utils;
import com.dortatix.yanzhengqi.view.TitleBarView;
import com.dortatix.yanzhengqi.view.popuwindow.CommitWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起退款: the merchant's refundable orders; a tap asks the server whether the order can be
 * refunded, and after confirming the refund is sent.
 */
public class SendRefundActivity extends BaseActivity {
    @ViewInject(R.id.titlebar)
    TitleBarView mTitlebar;
    @ViewInject(R.id.lv_refund)
    ListView lv_refund;
    @ViewInject(R.id.tv_empty)
    TextView tv_empty;

    /**
     * The activity itself, held so the anonymous callbacks can pass it as a Context.
     */
    private SendRefundActivity mContext;
    private List<RefundBean> refundList = new ArrayList<RefundBean>();
    /**
     * Row texts parallel to refundList; the ArrayAdapter shows this list directly.
     */
    private List<String> rows = new ArrayList<String>();
    private ArrayAdapter<String> adapter;
    /** the order being refunded */
    private RefundBean refundBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_send_refund);
        ViewUtils.inject(this);
        mContext = this;
        mTitlebar.setTitle("发起退款");
        mTitlebar.setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, rows);
        lv_refund.setAdapter(adapter);
        // tv_empty shows whenever rows is empty, including after a successful load with no orders.
        lv_refund.setEmptyView(tv_empty);
        lv_refund.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored before the request because the callbacks read the order from this field,
                // not from the server reply.
                refundBean = refundList.get(position);
                DialogUtil.showProgressDialog(mContext);
                ReceivingService.getInstance().sendRefund(mContext, UserPersist.getUserBean().merId,
                        refundBean.getOid(), canRefundCallback);
            }
        });
        initData();
    }

    private void initData() {
        DialogUtil.showProgressDialog(mContext);
        // merId of the stored user bean chooses which merchant's orders are loaded.
        ReceivingService.getInstance().getRefundList(mContext, UserPersist.getUserBean().merId, listCallback);
    }

    private ModelBase.OnResult listCallback = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            // The progress dialog is closed on every outcome, before the result is checked.
            DialogUtil.cancelProgressDialog();
            if (model.isSuccess()) {
                RefundModel refundModel = (RefundModel) model;
                // Only the success path clears the lists, so a failed reload leaves the previous
                // rows on screen.
                refundList.clear();
                rows.clear();
                // Null data gives an empty list and the empty view.
                if (refundModel.getData() != null) {
                    refundList.addAll(refundModel.getData());
                }
                for (RefundBean bean : refundList) {
                    // Each row has three lines: order number, amount and time, with null fields
                    // shown as empty.
                    rows.add("订单号: " + text(bean.getOrderNo())
                            + "\n金额: ¥" + text(bean.getAmount())
                            + "\n时间: " + text(bean.getCreateTime()));
                }
                adapter.notifyDataSetChanged();
            } else {
                MyToast.show(model.resultMsg, mContext);
            }
        }
    };

    private ModelBase.OnResult canRefundCallback = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            DialogUtil.cancelProgressDialog();
            // The cast relies on sendRefund answering with a RefundSendModel.
            RefundSendModel sendModel = (RefundSendModel) model;
            // Confirmation is offered only when the call succeeds and getCan() is "1"; any other
            // value, even on success, shows the server's text instead.
            if (sendModel.isSuccess() && "1".equals(sendModel.getCan())) {
                CommitWindow commitWindow = new CommitWindow(mContext, "发起退款",
                        "确定要退款¥" + text(refundBean.getAmount()) + "？", "取消", "确定");
                commitWindow.setInterFaceCommit(new InterfaceCommit() {
                    @Override
                    public void setClassListner(String select, int type) {
                        // Only a "yes" selection sends the refund; any other selection sends
                        // nothing.
                        if ("yes".equals(select)) {
                            DialogUtil.showProgressDialog(mContext);
                            ReceivingService.getInstance().commitRefund(mContext,
                                    UserPersist.getUserBean().merId, refundBean.getOid(), commitCallback);
                        }
                    }
                });
                commitWindow.show(lv_refund);
            } else {
                MyToast.show(message(sendModel), mContext);
            }
        }
    };

    private ModelBase.OnResult commitCallback = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            DialogUtil.cancelProgressDialog();
            RefundSendModel sendModel = (RefundSendModel) model;
            if (sendModel.isSuccess()) {
                // The server's result text is shown when present, else "退款成功"; the list is then
                // loaded again from the server.
                MyToast.show(Utils.notEmpty(sendModel.getResult()) ? sendModel.getResult() : "退款成功", mContext);
                initData();
            } else {
                MyToast.show(message(sendModel), mContext);
            }
        }
    };

    /** the server's outcome text, else its message */
    private String message(RefundSendModel model) {
        // When getResult() is empty, resultMsg is shown instead.
        return Utils.notEmpty(model.getResult()) ? model.getResult() : model.resultMsg;
    }

    private String text(String value) {
        // Null becomes "" so the row and dialog texts never contain "null".
        return value == null ? "" : value;
    }
}
