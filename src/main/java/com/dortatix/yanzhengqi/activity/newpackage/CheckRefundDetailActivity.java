/*
 * Shows one after-sales refund request for review. onCreate reads a refund ID from the launching
 * Intent, binds the views, sets up the title bar, shows a progress dialog and asks GoodsNewService
 * for the refund detail, then builds the image popup. The answer arrives in refundInfoCallback,
 * which closes the dialog and, on success with data, keeps the RefundInfoBean. It then fills each
 * text field, shows or hides whole layout sections by audit status and by which values are
 * present, and loads up to three images while collecting their URLs. The click handlers use that
 * stored state: copyOrderNo reads the bean's freight number, and the image handlers open the popup
 * on the URL list at the matching index.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.base.BaseActivity;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.RefundInfoModel;
import com.dortatix.yanzhengqi.mobles.bean.RefundInfoBean;
import com.dortatix.yanzhengqi.network.MyProjectApi;
import com.dortatix.yanzhengqi.service.GoodsNewService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.Utils;
import com.dortatix.yanzhengqi.view.TitleBarView;
import com.dortatix.yanzhengqi.view.popuwindow.ImageWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核售后类
 */
public class CheckRefundDetailActivity extends BaseActivity {

    @Bind(R.id.titlebar)
    TitleBarView mTitlebar;
    /**
     * This is the same object as this; it is kept so that the anonymous callback and the helpers
     * can pass the activity as a Context without qualifying this.
     */
    private CheckRefundDetailActivity mContext;

    /**
     * Null if the launching Intent has no "refundId" extra; it is passed to the service as it is.
     */
    private String refundId;//售后ID

    @Bind(R.id.tv_refund_order_oid)
    TextView tv_refund_order_oid;//售后单号

    @Bind(R.id.tv_order_status)
    TextView tv_order_status;//状态

    @Bind(R.id.tv_commit_refund_time)
    TextView tv_commit_refund_time;//提交时间

    @Bind(R.id.lins_wx_ali)
    LinearLayout lins_wx_ali;//退回支付方式布局

    @Bind(R.id.tv_wx_ali)
    TextView tv_wx_ali;//退回支付方式

    @Bind(R.id.tv_wx_ali_price)
    TextView tv_wx_ali_price;//退回金额

    @Bind(R.id.tv_banlance)
    TextView tv_banlance;//余额支付金额

    @Bind(R.id.tv_balance_fx_price)
    TextView tv_balance_fx_price;//余额抵扣金额

    @Bind(R.id.tv_sf_fx_price)
    TextView tv_sf_fx_price;//返现金额

    @Bind(R.id.tv_quan)
    TextView tv_quan;//优惠券

    @Bind(R.id.tv_message_check)
    TextView tv_message_check;//审核信息

    @Bind(R.id.tv_sevice)
    TextView tv_sevice;//售后服务

    @Bind(R.id.tv_seasons)
    TextView tv_seasons;//售后原因

    @Bind(R.id.tv_freightno)
    TextView tv_freightno;//快递单号

    @Bind(R.id.lins_freight)
    LinearLayout lins_freight;//快递布局

    @Bind(R.id.tv_question)
    TextView tv_question;//问题描述

    @Bind(R.id.image_first)
    ImageView image_first;//第一张图片

    @Bind(R.id.image_second)
    ImageView image_second;//第二张图片

    @Bind(R.id.image_third)
    ImageView image_third;//第三张图片

    @Bind(R.id.lins_image)
    LinearLayout lins_image;//图片布局

    @Bind(R.id.tv_is_agree)
    TextView tv_is_agree;//同意与否

    @Bind(R.id.lins_check_message)
    LinearLayout lins_check_message;//审核信息布局

    /**
     * Created last in onCreate; the three image click handlers dereference it.
     */
    private ImageWindow imageWindow;

    /**
     * Stays null until a successful response carries data, so copyOrderNo checks it before reading
     * the freight number.
     */
    private RefundInfoBean refundInfoBean;//退货信息的bean

    /**
     * 图片集合
     */
    List<String> shopFaceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_check_refund_detail);
        // Binding must follow setContentView so the views exist, and must come before
        // initTitleBar, which uses mTitlebar.
        ButterKnife.bind(this);
        mContext = this;
        initPre();
        initTitleBar();
        initData();
        inintPopuWindow();
    }

    /**
     * 初始化上个界面传来的值
     */
    private void initPre() {
        // getStringExtra returns null when the extra is absent.
        refundId = getIntent().getStringExtra("refundId");
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        mTitlebar.setTitle("售后审核");
        mTitlebar.setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化图片弹窗
     */
    private void inintPopuWindow() {
        imageWindow = new ImageWindow(mContext);
    }

    /**
     * 加载售后详情数据
     */
    private void initData() {
        // The dialog shown here is closed at the start of the callback on both success and
        // failure.
        DialogUtil.showProgressDialog(mContext);
        GoodsNewService.getInstance().getRefundDetail(mContext, refundId, refundInfoCallback);
    }

    /**
     * 数据监听
     */
    private ModelBase.OnResult refundInfoCallback = new ModelBase.OnResult() {
        // If the request succeeds but data is null, nothing below runs and every view keeps its
        // layout defaults. The dialog is still dismissed first.
        @Override
        public void OnListener(ModelBase model) {
            DialogUtil.cancelProgressDialog();
            if (model.isSuccess()) {
                // The cast relies on the service handing this callback a RefundInfoModel for
                // refund-detail requests.
                RefundInfoModel refundInfoModel = (RefundInfoModel) model;
                if (refundInfoModel.getData() != null) {
                    refundInfoBean = refundInfoModel.getData();
                    //是否有审核的结果状态
                    if (Utils.notEmpty(refundInfoBean.getAuditStatus())) {
                        //审核的结果状态（0申请中，1已取消，2已驳回，3已完成）
                        if ("0".equals(refundInfoBean.getAuditStatus())) {
                            // Status "0" leaves tv_is_agree as laid out. Only statuses 1, 2 and 3
                            // set its icon and text.
                            tv_order_status.setText("申请中");
                            lins_check_message.setVisibility(View.VISIBLE);
                        } else if ("1".equals(refundInfoBean.getAuditStatus())) {
                            tv_order_status.setText("已取消");
                            Utils.setDrwableLeft(mContext, R.drawable.check_agree, tv_is_agree);
                            tv_is_agree.setText("");
                            // A cancelled request is the one status that hides the audit section,
                            // and it clears the verdict text.
                            lins_check_message.setVisibility(View.GONE);
                        } else if ("3".equals(refundInfoBean.getAuditStatus())) {
                            tv_order_status.setText("已完成");
                            Utils.setDrwableLeft(mContext, R.drawable.check_agree, tv_is_agree);
                            tv_is_agree.setText("同意");
                            lins_check_message.setVisibility(View.VISIBLE);
                        } else if ("2".equals(refundInfoBean.getAuditStatus())) {
                            tv_order_status.setText("已驳回");
                            Utils.setDrwableLeft(mContext, R.drawable.check_appose, tv_is_agree);
                            tv_is_agree.setText("不同意");
                            lins_check_message.setVisibility(View.VISIBLE);
                        } else {
                            tv_order_status.setText("无");
                            lins_check_message.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // An empty status is shown as completed, but unlike status "3" it sets no
                        // icon or verdict text.
                        tv_order_status.setText("已完成");
                        lins_check_message.setVisibility(View.VISIBLE);
                    }
                    if (Utils.notEmpty(refundInfoBean.getRefundNo())) {
                        tv_refund_order_oid.setText(refundInfoBean.getRefundNo());
                    } else {
                        tv_refund_order_oid.setText("");
                    }
                    //申请时间
                    if (Utils.notEmpty(refundInfoBean.getApplyTime())) {
                        tv_commit_refund_time.setText(refundInfoBean.getApplyTime());
                    } else {
                        tv_commit_refund_time.setText("无");
                    }
                    //退回金额
                    if (Utils.notEmpty(refundInfoBean.getSfPrice())) {
                        // The amount label is set before parsing, so it shows even when the value
                        // turns out not to be a number.
                        tv_wx_ali_price.setText("¥ " + refundInfoBean.getSfPrice());
                        try {
                            //金额大于0时显示退回的支付方式
                            if (Double.parseDouble(refundInfoBean.getSfPrice()) > 0) {
                                if (Utils.notEmpty(refundInfoBean.getPayTypeName())) {
                                    tv_wx_ali.setText("退回至" + refundInfoBean.getPayTypeName());
                                    lins_wx_ali.setVisibility(View.VISIBLE);
                                } else {
                                    tv_wx_ali.setText("");
                                    lins_wx_ali.setVisibility(View.GONE);
                                }
                            } else {
                                tv_wx_ali.setText("");
                                lins_wx_ali.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // When the amount is empty, lins_wx_ali's visibility is not touched, so it
                        // keeps what the layout set.
                        tv_wx_ali_price.setText("");
                    }
                    //余额支付金额
                    if (Utils.notEmpty(refundInfoBean.getYuPrice())) {
                        tv_banlance.setText("¥ " + refundInfoBean.getYuPrice());
                    } else {
                        tv_banlance.setText("");
                    }
                    //余额抵扣金额
                    if (Utils.notEmpty(refundInfoBean.getYedkPrice())) {
                        tv_balance_fx_price.setText("¥ " + refundInfoBean.getYedkPrice());
                    } else {
                        tv_balance_fx_price.setText("");
                    }
                    //返现现金
                    if (Utils.notEmpty(refundInfoBean.getSkfxPrice())) {
                        tv_sf_fx_price.setText("¥ " + refundInfoBean.getSkfxPrice());
                    } else {
                        tv_sf_fx_price.setText("");
                    }
                    if (Utils.notEmpty(refundInfoBean.getYhjName())) {
                        tv_quan.setText(refundInfoBean.getYhjName());
                    } else {
                        tv_quan.setText("无");
                    }
                    if (Utils.notEmpty(refundInfoBean.getAuditRemark())) {
                        tv_message_check.setText(refundInfoBean.getAuditRemark());
                    } else {
                        tv_message_check.setText("");
                    }
                    // Only type "0" means return-and-refund; any other value, empty included,
                    // shows refund-only.
                    if (Utils.notEmpty(refundInfoBean.getRefundType()) && "0".equals(refundInfoBean.getRefundType())) {
                        tv_sevice.setText("退货退款");
                    } else {
                        tv_sevice.setText("仅退款");
                    }
                    //售后原因
                    if (Utils.notEmpty(refundInfoBean.getRefundCauseName())) {
                        tv_seasons.setText(refundInfoBean.getRefundCauseName());
                    } else {
                        tv_seasons.setText("无");
                    }
                    //快递单号
                    if (Utils.notEmpty(refundInfoBean.getFreightNo())) {
                        tv_freightno.setText(refundInfoBean.getFreightNo());
                        // The freight row, and with it the copy button's use, is visible only when
                        // a freight number exists.
                        lins_freight.setVisibility(View.VISIBLE);
                    } else {
                        tv_freightno.setText("无");
                        lins_freight.setVisibility(View.GONE);
                    }
                    //问题说明
                    if (Utils.notEmpty(refundInfoBean.getRefundRemark())) {
                        // The fixed label uses #666666 and the remark uses #333333; each %1$s is
                        // filled by String.format before Html.fromHtml parses the joined markup.
                        String color66 = "<font color='#666666'>%1$s</font>";
                        String color33 = "<font color='#333333'>%1$s</font>";
                        // The remark is HTML-escaped before it goes into the markup, so characters
                        // like '<' or '&' in user text display literally instead of being read as
                        // tags. The &nbsp entities in the fixed label give the gap after the
                        // colon.
                        tv_question.setText(Html.fromHtml(String.format(color66, "退款说明:&nbsp&nbsp&nbsp&nbsp&nbsp") + String.format(color33, TextUtils.htmlEncode(refundInfoBean.getRefundRemark()))));
                    } else {
                        tv_question.setText("退款说明:无");
                    }

                    //如果图片路径不为空
                    if (Utils.notEmpty(refundInfoBean.getRefundUrl())) {
                        lins_image.setVisibility(View.VISIBLE);
                        // Drops URLs kept from an earlier response so that list positions match
                        // thumbnail positions again.
                        if (shopFaceList != null && shopFaceList.size() > 0) {
                            shopFaceList.clear();
                        }
                        String urlPathStr = refundInfoBean.getRefundUrl();
                        // The pipe is escaped because split takes a regex. "a.jpg|b.jpg" yields
                        // two entries, trailing empty pieces are dropped, and any entries past the
                        // third are ignored by the loop.
                        String[] urls = urlPathStr.split("\\|");
                        for (int i = 0; i < urls.length; i++) {
                            // Each slot hides the slots after it before they are filled, so a
                            // response with fewer URLs than an earlier one leaves no stale
                            // thumbnail showing.
                            if (i == 0) {
                                //显示图片的配置
                                MyProjectApi.getInstance().diaplayImage(urls[0], image_first, R.drawable.img_defalut_bigger, 0, 0);
                                image_first.setVisibility(View.VISIBLE);
                                image_second.setVisibility(View.GONE);
                                image_third.setVisibility(View.GONE);
                                shopFaceList.add(urls[0]);
                            } else if (i == 1) {
                                //显示图片的配置
                                MyProjectApi.getInstance().diaplayImage(urls[1], image_second, R.drawable.img_defalut_bigger, 0, 0);
                                image_second.setVisibility(View.VISIBLE);
                                image_third.setVisibility(View.GONE);
                                shopFaceList.add(urls[1]);
                            } else if (i == 2) {
                                //显示图片的配置
                                MyProjectApi.getInstance().diaplayImage(urls[2], image_third, R.drawable.img_defalut_bigger, 0, 0);
                                image_third.setVisibility(View.VISIBLE);
                                shopFaceList.add(urls[2]);
                            }
                        }
                    } else {
                        // No URL string hides the whole image section, and shopFaceList keeps its
                        // earlier contents.
                        lins_image.setVisibility(View.GONE);
                    }
                }
            } else {
                MyToast.show(model.resultMsg);
            }
        }
    };

    /**
     * 复制快递单号
     */
    @OnClick(R.id.tv_copy)
    public void copyOrderNo() {
        // The freight number is read from the stored bean rather than from tv_freightno, whose
        // fallback text "无" would otherwise be copied.
        if (refundInfoBean != null && Utils.notEmpty(refundInfoBean.getFreightNo())) {
            Utils.copyOid(mContext, refundInfoBean.getFreightNo());
        } else {
            MyToast.show("快递单号不能为空");
        }
    }

    /**
     * Index 0 is the first URL added to shopFaceList, the same one loaded into image_first.
     */
    @OnClick(R.id.image_first)
    public void largeImageFirst() {
        imageWindow.showStr(image_first, shopFaceList, 0);
    }

    @OnClick(R.id.image_second)
    public void largeImageSecond() {
        // Opens the popup at index 1, the second URL, which was added only when image_second was
        // filled.
        imageWindow.showStr(image_second, shopFaceList, 1);
    }

    @OnClick(R.id.image_third)
    public void largeImageThird() {
        // Opens the popup at index 2, the URL added together with image_third.
        imageWindow.showStr(image_third, shopFaceList, 2);
    }
}
