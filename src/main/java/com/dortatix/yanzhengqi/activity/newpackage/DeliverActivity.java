/*
 * First of two shipping screens. It shows the receiver's name, phone and address from the order
 * passed in the Intent, loads the courier companies into a popup, and collects a company and
 * tracking number before opening DeliverSendActivity. onCreate binds the views, reads the extras,
 * sets up the title bar, then fills the receiver fields and starts the company request. The
 * callback builds the popup that selectDeliverCompany later shows. The static sInstance lets the
 * next screen finish this one after a successful send.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.base.BaseActivity;
import com.dortatix.yanzhengqi.mobles.DeliverModel;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.OrderReq;
import com.dortatix.yanzhengqi.mobles.bean.NewGoodsOrderBean;
import com.dortatix.yanzhengqi.mobles.bean.OrderDetailBean;
import com.dortatix.yanzhengqi.service.GoodsNewService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.Utils;
import com.dortatix.yanzhengqi.view.DeliverCompanyPopupWindows;
import com.dortatix.yanzhengqi.view.TitleBarView;

public class DeliverActivity extends BaseActivity {
    private DeliverActivity mContext;
    private OrderReq goodsOrder;
    private OrderDetailBean detailBean;
    // Lets DeliverSendActivity close this screen once the delivery is sent
    public static  Activity sInstance;

    @Bind(R.id.titlebar)
    TitleBarView titlebar;
    @Bind(R.id.tv_receiver_name)
    TextView tv_receiver_name;
    @Bind(R.id.tv_receiver_mobile)
    TextView tv_receiver_mobile;
    @Bind(R.id.tv_receiver_address)
    TextView tv_receiver_address;
    @Bind(R.id.tv_deliver_compress)
    TextView tv_deliver_compress;
    @Bind(R.id.et_deliver_no)
    EditText et_deliver_no;

    /**
     * Stays null until the company list loads with at least one entry; until then tapping the
     * company field does nothing.
     */
    private DeliverCompanyPopupWindows deliverCompanyPopupWindows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws when the window feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_deliver);
        mContext = this;
        sInstance = this;
        // Binding must run before initTitleBar and initData, which use the bound views.
        ButterKnife.bind(this);
        initPre();
        initTitleBar();
        initData();
    }

    private void initPre() {
        // Either extra may be missing; a null field is skipped by initData and tvNext.
        goodsOrder = (OrderReq) getIntent().getSerializableExtra("goodsOrder");
        detailBean = (OrderDetailBean) getIntent().getSerializableExtra("detailBean");
    }

    private void initTitleBar() {
        titlebar.setTitle("快递信息");
        titlebar.setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * If both sources are present, the detailBean block runs second and its values replace those
     * from goodsOrder.
     */
    private void initData() {
        if (goodsOrder != null && goodsOrder.goodsOrderInfo != null) {
            NewGoodsOrderBean goodsBean = goodsOrder.goodsOrderInfo;

            if (Utils.notEmpty(goodsBean.getLinkName())) {
                tv_receiver_name.setText("收货人:" + goodsBean.getLinkName());
            } else {
                tv_receiver_name.setText("收货人");
            }
            if (Utils.notEmpty(goodsBean.getPhone())) {
                tv_receiver_mobile.setText(goodsBean.getPhone());
            } else {
                tv_receiver_mobile.setText("");
            }
            if (Utils.notEmpty(goodsBean.getAddress())) {
                tv_receiver_address.setText(goodsBean.getAddress());
            } else {
                tv_receiver_address.setText("");
            }

        }

        if (detailBean != null) {
            if (Utils.notEmpty(detailBean.getLinkName())) {
                tv_receiver_name.setText("收货人" + detailBean.getLinkName());
            } else {
                tv_receiver_name.setText("收货人");
            }
            if (Utils.notEmpty(detailBean.getPhone())) {
                tv_receiver_mobile.setText(detailBean.getPhone());
            } else {
                tv_receiver_mobile.setText("");
            }
            if (Utils.notEmpty(detailBean.getAddress())) {
                tv_receiver_address.setText(detailBean.getAddress());
            } else {
                tv_receiver_address.setText("");
            }
        }

        // The progress dialog is cancelled in deliverCallbakc whether the request succeeds or
        // fails.
        DialogUtil.showProgressDialog(mContext);
        GoodsNewService.getInstance().getDeliverName(this, deliverCallbakc);
    }

    @OnClick(R.id.tv_deliver_compress)
    public void selectDeliverCompany() {
        // The isShowing check stops a second tap from reopening a popup that is already visible.
        if (deliverCompanyPopupWindows != null && !deliverCompanyPopupWindows.isShowing()) {
            deliverCompanyPopupWindows.show(tv_deliver_compress);
            // The onDismiss listener set in deliverCallbakc switches the icon back to the down
            // arrow.
            Utils.setDrwableRight(mContext, R.drawable.icon_up, tv_deliver_compress);
        }
    }

    @OnClick(R.id.tv_next)
    public void tvNext() {
        // The company is checked first, so when both fields are empty only the company message
        // appears.
        if (!Utils.notEmpty(tv_deliver_compress.getText().toString())) {
            MyToast.show("快递公司不能为空");
        } else if (!Utils.notEmpty(et_deliver_no.getText().toString())) {
            MyToast.show("快递单号不能为空");
        } else {
            Intent intent = new Intent(mContext, DeliverSendActivity.class);
            if (goodsOrder != null) {
                intent.putExtra("goodsOrder", goodsOrder);
            }
            if (detailBean != null) {
                intent.putExtra("detailBean", detailBean);
            }
            // These keys must match what DeliverSendActivity.initPre reads; the tracking number is
            // trimmed, the company text is passed as shown.
            intent.putExtra("et_deliver_compress", tv_deliver_compress.getText().toString());
            intent.putExtra("et_deliver_no", et_deliver_no.getText().toString().trim());
            startActivity(intent);
        }
    }

    /**
     * On success with a non-empty list it builds the company popup; an empty list leaves the popup
     * null; on failure it shows the server's message.
     */
    private ModelBase.OnResult deliverCallbakc = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase modelBase) {
            DialogUtil.cancelProgressDialog();
            if (modelBase.isSuccess()) {
                // The cast relies on getDeliverName delivering a DeliverModel.
                DeliverModel model = (DeliverModel) modelBase;
                if (model != null && model.getData() != null && model.getData().size() > 0) {
                    deliverCompanyPopupWindows = new DeliverCompanyPopupWindows(mContext, model.getData());
                    deliverCompanyPopupWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Utils.setDrwableRight(mContext,R.drawable.icon_down,tv_deliver_compress);
                        }
                    });
                    deliverCompanyPopupWindows.setOnDeliver(new DeliverCompanyPopupWindows.OnName() {
                        @Override
                        public void setDeliverName(String name) {
                            tv_deliver_compress.setText(name);
                            // Dismissing after setting the name also fires onDismiss, which
                            // restores the down arrow.
                            deliverCompanyPopupWindows.dismiss();
                        }
                    });
                }
            } else {
                MyToast.show(modelBase.resultMsg);
            }
        }
    };

}
