/*
 * Second shipping screen. It shows the receiver, the chosen company and the tracking number, lists
 * the goods in the order, and on commit sends the shipping data to the server. onCreate binds the
 * views, reads the four extras from DeliverActivity, fills the text views, then requests the goods
 * list. The order number comes from goodsOrder first and from detailBean only when goodsOrder has
 * none. A successful send opens GoodsOrderDetailActivity and finishes both this screen and
 * DeliverActivity.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.adapter.adapternew.GoodsOrderInfoAdapter;
import com.dortatix.yanzhengqi.base.BaseActivity;
import com.dortatix.yanzhengqi.mobles.GoodsMapModel;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.OrderReq;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.mobles.bean.GoodsInfoListBean;
import com.dortatix.yanzhengqi.mobles.bean.NewGoodsOrderBean;
import com.dortatix.yanzhengqi.mobles.bean.OrderDetailBean;
import com.dortatix.yanzhengqi.service.GoodsNewService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.Utils;
import com.dortatix.yanzhengqi.view.MyListView;
import com.dortatix.yanzhengqi.view.TitleBarView;

import java.util.List;

public class DeliverSendActivity extends BaseActivity {
    private DeliverSendActivity mContext;
    private OrderReq goodsOrder;
    private OrderDetailBean detailBean;
    /**
     * Company and tracking number entered on the previous screen; this screen only displays and
     * sends them.
     */
    private String deliverCompress;
    private String deliverNo;
    @Bind(R.id.titlebar)
    TitleBarView titlebar;
    @Bind(R.id.tv_receiver_name)
    TextView tv_receiver_name;
    @Bind(R.id.tv_receiver_mobile)
    TextView tv_receiver_mobile;
    @Bind(R.id.tv_receiver_address)
    TextView tv_receiver_address;
    @Bind(R.id.tv_deliver_compress_no)
    TextView tv_deliver_compress_no;
    @Bind(R.id.mylist_goods)
    MyListView mylist_goods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_deliver_send);
        mContext = this;
        ButterKnife.bind(this);
        initPre();
        initTitleBar();
        initData();
        loadData();
    }

    private void initPre() {
        goodsOrder = (OrderReq) getIntent().getSerializableExtra("goodsOrder");
        detailBean = (OrderDetailBean) getIntent().getSerializableExtra("detailBean");
        // Keys match the putExtra calls in DeliverActivity.tvNext.
        deliverCompress = getIntent().getStringExtra("et_deliver_compress");
        deliverNo = getIntent().getStringExtra("et_deliver_no");
    }

    private void initTitleBar() {
        titlebar.setTitle("发货信息");
        titlebar.setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void initData() {
        if (goodsOrder != null && goodsOrder.goodsOrderInfo != null) {
            NewGoodsOrderBean goodsBean = goodsOrder.goodsOrderInfo;

            if (Utils.notEmpty(goodsBean.getLinkName())) {
                tv_receiver_name.setText("收货人" + goodsBean.getLinkName());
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

        // For example, company "A" and number "123" show "A: 123"; an empty company shows ": 123";
        // an empty number shows ": " even when a company is set.
        if (Utils.notEmpty(deliverNo)) {
            if (Utils.notEmpty(deliverCompress)) {
                tv_deliver_compress_no.setText(deliverCompress + ": " + deliverNo);
            } else {
                tv_deliver_compress_no.setText(": " + deliverNo);
            }
        } else {
            tv_deliver_compress_no.setText(": ");
        }

    }

    /**
     * If neither source has an order number, no request is made, no dialog appears, and the goods
     * list stays empty.
     */
    private void loadData() {
        if (goodsOrder != null && goodsOrder.goodsOrderInfo != null && Utils.notEmpty(goodsOrder.goodsOrderInfo.getOrderNo())) {
            DialogUtil.showProgressDialog(mContext);
            GoodsNewService.getInstance().getAllGoodsInfoByOrderNo(mContext, goodsOrder.goodsOrderInfo.getOrderNo(), goodsInfoCallback);
        } else if (detailBean != null && Utils.notEmpty(detailBean.getOrderNo())) {
            DialogUtil.showProgressDialog(mContext);
            GoodsNewService.getInstance().getAllGoodsInfoByOrderNo(mContext, detailBean.getOrderNo(), goodsInfoCallback);
        }
    }

    @OnClick(R.id.tv_commit)
    public void tvCommit() {
        // The values are checked again because this screen reads them straight from the Intent. If
        // both checks pass but no order number exists, nothing happens and no message is shown.
        if (!Utils.notEmpty(deliverCompress)) {
            MyToast.show("快递公司不能为空");
        } else if (!Utils.notEmpty(deliverNo)) {
            MyToast.show("快递单号不能为空");
        } else if (goodsOrder != null && goodsOrder.goodsOrderInfo != null && Utils.notEmpty(goodsOrder.goodsOrderInfo.getOrderNo())) {
            // deliverCallback cancels this dialog on both success and failure.
            DialogUtil.showProgressDialog(mContext);
            GoodsNewService.getInstance().sendDeliver(this, goodsOrder.goodsOrderInfo.getOrderNo(), deliverCompress, deliverNo, deliverCallback);
        } else if (detailBean != null && Utils.notEmpty(detailBean.getOrderNo())) {
            DialogUtil.showProgressDialog(mContext);
            GoodsNewService.getInstance().sendDeliver(this, detailBean.getOrderNo(), deliverCompress, deliverNo, deliverCallback);
        }
    }

    /**
     * On success with a non-empty goods map it attaches the adapter; an empty map leaves the list
     * unset; on failure it shows the server's message.
     */
    private ModelBase.OnResult goodsInfoCallback = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase modelBase) {
            DialogUtil.cancelProgressDialog();
            if (modelBase.isSuccess()) {
                // The cast relies on getAllGoodsInfoByOrderNo delivering a GoodsMapModel.
                GoodsMapModel model = (GoodsMapModel) modelBase;
                if (model.getData() != null && model.getData().getGoodsMap() != null && model.getData().getGoodsMap().size() > 0) {
                    List<GoodsInfoListBean> listBeanList = model.getData().getGoodsMap();
                    GoodsOrderInfoAdapter adapter = new GoodsOrderInfoAdapter(mContext, listBeanList);
                    mylist_goods.setAdapter(adapter);
                }
            } else {
                MyToast.show(modelBase.resultMsg);
            }
        }
    };

    private ModelBase.OnResult deliverCallback = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase modelBase) {
            DialogUtil.cancelProgressDialog();
            if (modelBase.isSuccess()) {
                // The flag is set on every successful send, even when no order number is left to
                // open the detail screen.
                UserPersist.setIsSendGoodsSucess(true);
                Intent intent = new Intent(mContext,GoodsOrderDetailActivity.class);
                // Uses the same precedence as loadData and tvCommit, so the detail screen opens
                // for the order that was just sent.
                if (goodsOrder!=null&&goodsOrder.goodsOrderInfo!=null&&Utils.notEmpty(goodsOrder.goodsOrderInfo.getOrderNo())) {
                    intent.putExtra("orderOid", goodsOrder.goodsOrderInfo.getOrderNo());
                    startActivity(intent);
                    // Closes the previous screen so that back from the order detail does not
                    // return to the shipping flow, when DeliverActivity ran first and set
                    // sInstance.
                    if (DeliverActivity.sInstance != null) DeliverActivity.sInstance.finish();
                    finish();
                }else if (detailBean!=null&&Utils.notEmpty(detailBean.getOrderNo())){
                    intent.putExtra("orderOid", detailBean.getOrderNo());
                    startActivity(intent);
                    if (DeliverActivity.sInstance != null) DeliverActivity.sInstance.finish();
                    finish();
                }else {
                    MyToast.show("订单号为空，请重新进入");
                }
            } else {
                MyToast.show(modelBase.resultMsg);
            }
        }
    };
}
