/*
 * Shows a merchant's account details: name, deposit and advance balances, service rates,
 * settlement terms, contract number and bank account. onCreate sets the layout, binds the views
 * and sets up the title bar, then sends one request through MerchantService while a progress
 * dialog shows. The callback closes the dialog and, on success, copies each MerInfoBean value into
 * its TextView, putting in a placeholder when the value is empty; on failure it shows the server's
 * message as a toast. initData is called only from onCreate, so the data is loaded once per
 * creation.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.base.BaseActivity;
import com.dortatix.yanzhengqi.mobles.MerInfoModel;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.bean.MerInfoBean;
import com.dortatix.yanzhengqi.service.MerchantService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.Utils;
import com.dortatix.yanzhengqi.view.TitleBarView;

/**
 * Description:商户信息
 */
public class MerchantInfoActivity extends BaseActivity {

    /**
     * The views below are filled by ButterKnife.bind in onCreate and are null until then.
     */
    @Bind(R.id.titlebar)
    TitleBarView mTitleBar;
    //商户名
    @Bind(R.id.tv_merchant_name)
    TextView tv_merchant_name;
    //艾米保标识
    @Bind(R.id.tv_deposit_icon)
    TextView tv_deposit_icon;
    //当前保证金金额
    @Bind(R.id.tv_remain_deposit_amount)
    TextView tv_remain_deposit_amount;
    //艾米达标识
    @Bind(R.id.tv_advance_icon)
    TextView tv_advance_icon;
    //当前垫资金额
    @Bind(R.id.tv_advance_amount)
    TextView tv_advance_amount;
    //app代理服务费
    @Bind(R.id.tv_app_dlfw)
    TextView tv_app_dlfw;
    //app结算分选服务费
    @Bind(R.id.tv_app_jffx)
    TextView tv_app_jffx;
    //app结算支付服务费
    @Bind(R.id.tv_app_pay_service)
    TextView tv_app_pay_service;
    //h5结算分选方式
    @Bind(R.id.tv_h5_jffx)
    TextView tv_h5_jffx;
    //h5结算支付服务费
    @Bind(R.id.tv_h5_pay_service)
    TextView tv_h5_pay_service;
    //结算方式
    @Bind(R.id.tv_settle_type)
    TextView tv_settle_type;
    //结算周期
    @Bind(R.id.tv_settle_week)
    TextView tv_settle_week;
    //合同编号
    @Bind(R.id.tv_agreement_no)
    TextView tv_agreement_no;
    //开户行
    @Bind(R.id.tv_bank_name)
    TextView tv_bank_name;
    //持卡人
    @Bind(R.id.tv_company_name)
    TextView tv_company_name;
    //银行卡号
    @Bind(R.id.tv_bank_number)
    TextView tv_bank_number;


    /**
     * Held so the dialog and service calls can get this activity as their context from inside the
     * anonymous callback.
     */
    private MerchantInfoActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this line
        // must stay ahead of setContentView, and ButterKnife.bind must follow setContentView
        // because it looks the views up in that layout.
        requestWindowFeature(getWindow().FEATURE_NO_TITLE);
        setContentView(R.layout.activity_merchant_info);
        ButterKnife.bind(this);
        mContext = this;
        // Title first, then data: the request is sent last, once every view it will fill is bound.
        initTitleBar();
        initData();
    }

    private void initTitleBar() {
        mTitleBar.setTitle("商户信息");
        mTitleBar.setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // The dialog opened here is closed only in merchantInfoCallback, on success and on failure
        // alike.
        DialogUtil.showProgressDialog(mContext);
        MerchantService.getInstance().getMerchantInfo(mContext, merchantInfoCallback);
    }

    /**
     * Called with the result of getMerchantInfo; the model is cast to MerInfoModel only after
     * isSuccess, so a failed result needs nothing beyond ModelBase.
     */
    private ModelBase.OnResult merchantInfoCallback = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            DialogUtil.cancelProgressDialog();
            if (model.isSuccess()) {
                MerInfoModel merInfoModel = (MerInfoModel) model;
                // If the response has no data or no merchant bean, every view keeps what the
                // layout gave it and no message is shown.
                if (merInfoModel != null && merInfoModel.getData() != null && merInfoModel.getData().getpMerchant() !=null){
                    MerInfoBean merInfoBean = merInfoModel.getData().getpMerchant();
                    //商户名
                    if(Utils.notEmpty(merInfoBean.getMerchantCname())){
                        tv_merchant_name.setText(merInfoBean.getMerchantCname());
                    }else {
                        tv_merchant_name.setText("");
                    }
                    //艾米保标识
                    try{
                        // Both badges depend on groupId alone: "3" shows them, "0" or "-5" hides
                        // them, and a non-numeric value such as "a1" throws NumberFormatException,
                        // which the catch swallows, leaving both badges as the layout set them.
                        if(Utils.notEmpty(merInfoBean.getGroupId()) && Integer.parseInt(merInfoBean.getGroupId()) > 0){
                            tv_deposit_icon.setVisibility(View.VISIBLE);
                            tv_advance_icon.setVisibility(View.VISIBLE);
                        }else {
                            tv_deposit_icon.setVisibility(View.GONE);
                            tv_advance_icon.setVisibility(View.GONE);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    //当前保证金金额
                    if(Utils.notEmpty(merInfoBean.getCurrentDeposit())){
                        // Amounts get a ¥ prefix in front of the server's string without any
                        // reformatting, so "12.5" shows as ¥12.5 while a missing amount shows as
                        // ¥0.00.
                        tv_remain_deposit_amount.setText("¥" + merInfoBean.getCurrentDeposit());
                    }else {
                        tv_remain_deposit_amount.setText("¥" + "0.00");
                    }
                    //当前垫资金额
                    if(Utils.notEmpty(merInfoBean.getCurrentCash())){
                        tv_advance_amount.setText("¥" + merInfoBean.getCurrentCash());
                    }else {
                        tv_advance_amount.setText("¥" + "0.00");
                    }
                    //app代理服务费
                    if(Utils.notEmpty(merInfoBean.getServiceRate())){
                        // Rates are displayed as received, with no percent sign added; only the
                        // empty fallback carries one, "0.00%".
                        tv_app_dlfw.setText(merInfoBean.getServiceRate());
                    }else {
                        tv_app_dlfw.setText("0.00%");
                    }
                    //app结算分选服务费
                    if(Utils.notEmpty(merInfoBean.getPjFirstPartyRate())){
                        tv_app_jffx.setText(merInfoBean.getPjFirstPartyRate());
                    }else {
                        tv_app_jffx.setText("0.00%");
                    }
                    //app结算支付服务费
                    if(Utils.notEmpty(merInfoBean.getPjPayRate())){
                        tv_app_pay_service.setText(merInfoBean.getPjPayRate());
                    }else {
                        tv_app_pay_service.setText("0.00%");
                    }
                    //h5结算分选方式
                    if(Utils.notEmpty(merInfoBean.getH5FirstPartyRate())){
                        tv_h5_jffx.setText(merInfoBean.getH5FirstPartyRate());
                    }else {
                        tv_h5_jffx.setText("0.00%");
                    }
                    //h5结算支付服务费
                    if(Utils.notEmpty(merInfoBean.getH5PayRate())){
                        tv_h5_pay_service.setText(merInfoBean.getH5PayRate());
                    }else {
                        tv_h5_pay_service.setText("0.00%");
                    }
                    //结算方式
                    if(Utils.notEmpty(merInfoBean.getSettleType())){
                        // Settlement and bank fields fall back to an empty string rather than to a
                        // zero.
                        tv_settle_type.setText(merInfoBean.getSettleType());
                    }else {
                        tv_settle_type.setText("");
                    }
                    //结算周期
                    if(Utils.notEmpty(merInfoBean.getSettleDay())){
                        tv_settle_week.setText(merInfoBean.getSettleDay());
                    }else {
                        tv_settle_week.setText("");
                    }
                    //合同编号
                    if(Utils.notEmpty(merInfoBean.getContractNo())){
                        tv_agreement_no.setText(merInfoBean.getContractNo());
                    }else {
                        tv_agreement_no.setText("");
                    }
                    //开户行
                    if(Utils.notEmpty(merInfoBean.getOpenBank())){
                        tv_bank_name.setText(merInfoBean.getOpenBank());
                    }else {
                        tv_bank_name.setText("");
                    }
                    //持卡人
                    if(Utils.notEmpty(merInfoBean.getPersonName())){
                        tv_company_name.setText(merInfoBean.getPersonName());
                    }else {
                        tv_company_name.setText("");
                    }
                    //银行卡号
                    if(Utils.notEmpty(merInfoBean.getBankNo())){
                        tv_bank_number.setText(merInfoBean.getBankNo());
                    }else {
                        tv_bank_number.setText("");
                    }
                }
            } else {
                // Failure path: the toast text comes from the model's resultMsg field, and no view
                // is changed.
                MyToast.show(model.resultMsg);

            }
        }
    };
}
