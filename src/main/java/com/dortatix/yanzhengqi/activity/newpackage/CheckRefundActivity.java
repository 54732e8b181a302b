/*
 * Shows one after-sale refund request for review and submits the reviewer's decision. onCreate
 * binds views, reads the refund id from the intent, builds the popups and starts loading;
 * refundInfoCallback fills the screen and stores refundInfoBean, which the later steps depend on.
 * The reviewer picks agree or oppose (isAgree 3 or 2), types a remark, and commitRefund opens a
 * confirmation popup whose "yes" answer sends the check request. refundCheckCallback then returns
 * RESULT_OK and closes the screen, and thumbnails and shopFaceList are filled together so a tapped
 * thumbnail's index matches the list.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.base.BaseActivity;
import com.dortatix.yanzhengqi.interfac.InterfaceCommit;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.RefundInfoModel;
import com.dortatix.yanzhengqi.mobles.bean.RefundInfoBean;
import com.dortatix.yanzhengqi.network.MyProjectApi;
import com.dortatix.yanzhengqi.service.GoodsNewService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.Utils;
import com.dortatix.yanzhengqi.view.TitleBarView;
import com.dortatix.yanzhengqi.view.popuwindow.CommitWindow;
import com.dortatix.yanzhengqi.view.popuwindow.ImageWindow;

import java.util.ArrayList;
import java.util.List;

public class CheckRefundActivity extends BaseActivity {

    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    @Bind(R.id.tv_check_leave_time)
    TextView tv_check_leave_time;
    @Bind(R.id.lins_freight)
    LinearLayout lins_freight;
    @Bind(R.id.tv_service_status)
    TextView tv_service_status;
    @Bind(R.id.tv_refund_season)
    TextView tv_refund_season;
    @Bind(R.id.tv_freight_no)
    TextView tv_freight_no;
    @Bind(R.id.tv_question_explain)
    TextView tv_question_explain;
    @Bind(R.id.iv_refund_agree)
    ImageView iv_refund_agree;
    @Bind(R.id.iv_refund_oppose)
    ImageView iv_refund_oppose;
    @Bind(R.id.tv_commit)
    TextView tv_commit;
    @Bind(R.id.et_refund_remark)
    EditText et_refund_remark;
    @Bind(R.id.lins_image)
    LinearLayout lins_image;
    @Bind(R.id.image_first)
    ImageView image_first;
    @Bind(R.id.image_second)
    ImageView image_second;
    @Bind(R.id.image_third)
    ImageView image_third;
    @Bind(R.id.lins_topay)
    LinearLayout lins_topay;


    /**
     * Just this activity, kept to pass to service calls, popups and utilities.
     */
    private CheckRefundActivity mContext;
    private CommitWindow commitWindow;
    private ImageWindow imageWindow;
    private String mOrderRefundId;
    private RefundInfoBean refundInfoBean;
    /**
     * Refund image URLs in display order, at most three; each thumbnail passes its position in
     * this list to imageWindow.
     */
    List<String> shopFaceList = new ArrayList<>();
    /**
     * Review choice: 0 until the user taps, 3 for agree, 2 for oppose; sent as its decimal string,
     * e.g. "3", when confirmed.
     */
    private int isAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_check_refund);
        this.mContext = this;
        // Binding must follow setContentView and precede the init calls, which all use the bound
        // views.
        ButterKnife.bind(this);
        initPre();
        initTitleBar();
        inintPopuWindow();
        initData();
    }

    private void initPre() {
        // Null if the extra is absent; the value is passed unchanged to both the detail and the
        // check requests.
        mOrderRefundId = getIntent().getStringExtra("mOrderRefundId");
    }

    private void initTitleBar() {
        mTitleBar.setTitle("售后审核");
        mTitleBar.setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void inintPopuWindow(){
        // Anchored to the submit button, which commitRefund also passes when showing it.
        commitWindow=new CommitWindow(tv_commit,mContext,"","确定要执行该操作!","取消","确定");
        commitWindow.setInterFaceCommit(new InterfaceCommit() {
            @Override
            public void setClassListner(String select,int position) {
                // Confirming does nothing until the details have loaded and refundInfoBean is set;
                // the remark is read at the moment of confirmation.
                if ("yes".equals(select)&&refundInfoBean!=null){
                    GoodsNewService.getInstance().checkRefund(mContext,mOrderRefundId,""+isAgree,
                            et_refund_remark.getText().toString(), refundCheckCallback);
                }
            }
        });
        imageWindow=new ImageWindow(mContext);
    }

    private void initData(){
        // refundInfoCallback dismisses this dialog first, whether the request succeeded or not.
        DialogUtil.showProgressDialog(mContext);
        GoodsNewService.getInstance().getRefundDetail(mContext, mOrderRefundId, refundInfoCallback);
    }


    private ModelBase.OnResult refundInfoCallback=new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            DialogUtil.cancelProgressDialog();
            if (model.isSuccess()){
                RefundInfoModel refundInfoModel= (RefundInfoModel) model;
                if (refundInfoModel.getData() != null){
                    refundInfoBean=refundInfoModel.getData();
                    // Status "0" shows the auto-approval countdown line; any other or empty status
                    // hides it, and every branch makes lins_topay visible.
                    if (Utils.notEmpty(refundInfoBean.getAuditStatus()) && "0".equals(refundInfoBean.getAuditStatus())){
                        tv_check_leave_time.setVisibility(View.VISIBLE);
                        if (Utils.notEmpty(refundInfoBean.getAuditLimitTime())) {
                            lins_topay.setVisibility(View.VISIBLE);
                            // A failure while building the countdown, such as from Utils.getHms,
                            // is only printed, leaving the line's text as it was.
                            try {
                                if (Utils.notEmpty(refundInfoBean.getAuditLimitDay())){
                                    tv_check_leave_time.setText(refundInfoBean.getAuditLimitDay() + "天后未操作审核，系统将自动通过审核！" +
                                            "剩余" + Utils.getHms(refundInfoBean.getAuditLimitTime()));
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else {
                            lins_topay.setVisibility(View.VISIBLE);
                        }
                    }else {
                        lins_topay.setVisibility(View.VISIBLE);
                        tv_check_leave_time.setVisibility(View.GONE);
                    }

                    // Type "0" shows the return-and-refund label; any other value, including an
                    // empty one, shows the refund-only label.
                    if (Utils.notEmpty(refundInfoBean.getRefundType()) && "0".equals(refundInfoBean.getRefundType())){
                        tv_service_status.setText("退货退款");
                    }else {
                        tv_service_status.setText("仅退款");
                    }

                    if (Utils.notEmpty(refundInfoBean.getRefundCauseName())){
                        tv_refund_season.setText(refundInfoBean.getRefundCauseName());
                    }else {
                        tv_refund_season.setText("");
                    }
                    // Without a freight number the whole freight row is hidden, though the text is
                    // still set to the placeholder.
                    if (Utils.notEmpty(refundInfoBean.getFreightNo())){
                        tv_freight_no.setText(refundInfoBean.getFreightNo());
                        lins_freight.setVisibility(View.VISIBLE);
                    }else {
                        tv_freight_no.setText("无");
                        lins_freight.setVisibility(View.GONE);
                    }
                    if (Utils.notEmpty(refundInfoBean.getRefundRemark())){
                        // Each template wraps its %1$s argument in a font tag: the label gets the
                        // lighter gray, the remark the darker one, joined by five non-breaking
                        // spaces before Html.fromHtml renders the colors.
                        String color66 = "<font color='" + "#666666"+ "'>%1$s</font>";
                        String color33 = "<font color='" + "#333333"+ "'>%1$s</font>";
                        tv_question_explain.setText(Html.fromHtml(String.format(color66, "问题说明:") + "&nbsp&nbsp&nbsp&nbsp&nbsp" +
                                String.format(color33, refundInfoBean.getRefundRemark())));
                    }else {
                        tv_question_explain.setText("问题说明：");
                    }
                    // Example: "a|b" splits into ["a","b"]; i=0 shows image_first and hides the
                    // other two, i=1 shows image_second, image_third stays hidden, and
                    // shopFaceList becomes [a, b]. The pipe is escaped because split takes a
                    // regex, and URLs past the third are ignored.
                    if (Utils.notEmpty(refundInfoBean.getRefundUrl())){
                        lins_image.setVisibility(View.VISIBLE);
                        String[] subStr=refundInfoBean.getRefundUrl().split("\\|");
                        // Cleared so a repeated load does not append to URLs from an earlier one.
                        if(shopFaceList!=null && shopFaceList.size()>0){
                            shopFaceList.clear();
                        }
                        for(int i=0;i<subStr.length;i++){
                            if(i==0){
                                MyProjectApi.getInstance().diaplayImage(subStr[0], image_first, R.drawable.img_defalut_bigger,0,0);
                                image_first.setVisibility(View.VISIBLE);
                                image_second.setVisibility(View.GONE);
                                image_third.setVisibility(View.GONE);
                                shopFaceList.add(subStr[0]);
                            }else if(i==1){
                                MyProjectApi.getInstance().diaplayImage(subStr[1], image_second, R.drawable.img_defalut_bigger,0,0);
                                image_second.setVisibility(View.VISIBLE);
                                image_third.setVisibility(View.GONE);
                                shopFaceList.add(subStr[1]);
                            }else if(i==2){
                                MyProjectApi.getInstance().diaplayImage(subStr[2], image_third, R.drawable.img_defalut_bigger,0,0);
                                image_third.setVisibility(View.VISIBLE);
                                shopFaceList.add(subStr[2]);
                            }
                        }
                    }else {
                        lins_image.setVisibility(View.GONE);
                    }
                }
            }else {
                MyToast.show(model.resultMsg);
            }
        }
    };

    /**
     * On success the caller receives RESULT_OK before finish; on failure the server message is
     * shown and the screen stays open for another attempt.
     */
    private ModelBase.OnResult refundCheckCallback=new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            if (model.isSuccess()){
                MyToast.show("审核成功");
                setResult(RESULT_OK);
                finish();
            }else {
                MyToast.show(model.resultMsg);
            }
        }
    };


    @OnClick(R.id.tv_copy)
    public void copyOrderNo(){
        // Copies the freight number; refuses when details have not loaded or the number is empty.
        if (refundInfoBean!=null && Utils.notEmpty(refundInfoBean.getFreightNo())){
            Utils.copyOid(mContext,refundInfoBean.getFreightNo());
        }else {
            MyToast.show("快递单号不能为空");
        }
    }

    @OnClick(R.id.iv_refund_oppose)
    public void opposRefund(){
        //不同意
        isAgree=2;
        // Only isAgree and the two images change here; nothing is sent until the popup is
        // confirmed.
        iv_refund_agree.setImageResource(R.drawable.refund_status_unchecked);
        iv_refund_oppose.setImageResource(R.drawable.refund_status_checked);
    }

    @OnClick(R.id.iv_refund_agree)
    public void agreeRefund(){
        //同意
        isAgree=3;
        iv_refund_agree.setImageResource(R.drawable.refund_status_checked);
        iv_refund_oppose.setImageResource(R.drawable.refund_status_unchecked);
    }

    @OnClick(R.id.tv_cancle_order)
    public void cancelRefund(){
        // Leaves without calling setResult, so the caller gets the default canceled result.
        finish();
    }

    @OnClick(R.id.tv_commit)
    public void commitRefund(){
        // Checks run in order: a choice must be made, then the remark must have at least 5
        // characters (spaces count), and only then is the popup shown, never a second time while
        // it is open.
        if (isAgree==3 || isAgree == 2){
            if (et_refund_remark.getText().toString().length()<5){
                MyToast.show("售后留言必须输入满5个字");
            }else {
                if (commitWindow!=null &&!commitWindow.isShowing()){
                    commitWindow.show(tv_commit);
                }
            }
        }else {
            MyToast.show("请选择审核意见");
        }
    }

    @OnClick(R.id.image_first)
    public void largeImageFirst(){
        // A thumbnail becomes visible only after its URL is added to shopFaceList, so index 0, 1
        // or 2 points at the image shown.
        imageWindow.showStr(image_first,shopFaceList,0);
    }
    @OnClick(R.id.image_second)
    public void largeImageSecond(){
        imageWindow.showStr(image_second,shopFaceList,1);
    }
    @OnClick(R.id.image_third)
    public void largeImageThird(){
        imageWindow.showStr(image_third,shopFaceList,2);
    }
}
