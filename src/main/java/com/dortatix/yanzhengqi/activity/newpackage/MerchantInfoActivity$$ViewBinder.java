/*
 * Connects the merchant-information screen's layout views to the activity's fields and releases
 * them again. bind looks up each id in the source view tree with findRequiredView, casts the
 * result to the field's declared type and assigns it. unbind sets the same seventeen fields back
 * to null. bind has to run after the activity's layout is set, since every lookup is required and
 * fails if its id is absent.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.view.TitleBarView;

/**
 * The type parameter lets the same binder fill any subclass of MerchantInfoActivity, because it
 * only touches fields that class declares without an access modifier.
 */
public class MerchantInfoActivity$$ViewBinder<T extends MerchantInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView raises an error naming the quoted field when the
   * id is missing from source, and castView raises one when the found view is not the field's
   * type, so a layout edit that drops or retypes a view fails here rather than later as a null or
   * wrong view.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; only the field assignments outlive this
    // method.
    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.titlebar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_merchant_name, "field 'tv_merchant_name'");
    target.tv_merchant_name = finder.castView(view, R.id.tv_merchant_name, "field 'tv_merchant_name'");
    view = finder.findRequiredView(source, R.id.tv_deposit_icon, "field 'tv_deposit_icon'");
    target.tv_deposit_icon = finder.castView(view, R.id.tv_deposit_icon, "field 'tv_deposit_icon'");
    view = finder.findRequiredView(source, R.id.tv_remain_deposit_amount, "field 'tv_remain_deposit_amount'");
    target.tv_remain_deposit_amount = finder.castView(view, R.id.tv_remain_deposit_amount, "field 'tv_remain_deposit_amount'");
    view = finder.findRequiredView(source, R.id.tv_advance_icon, "field 'tv_advance_icon'");
    target.tv_advance_icon = finder.castView(view, R.id.tv_advance_icon, "field 'tv_advance_icon'");
    view = finder.findRequiredView(source, R.id.tv_advance_amount, "field 'tv_advance_amount'");
    target.tv_advance_amount = finder.castView(view, R.id.tv_advance_amount, "field 'tv_advance_amount'");
    view = finder.findRequiredView(source, R.id.tv_app_dlfw, "field 'tv_app_dlfw'");
    target.tv_app_dlfw = finder.castView(view, R.id.tv_app_dlfw, "field 'tv_app_dlfw'");
    view = finder.findRequiredView(source, R.id.tv_app_jffx, "field 'tv_app_jffx'");
    target.tv_app_jffx = finder.castView(view, R.id.tv_app_jffx, "field 'tv_app_jffx'");
    view = finder.findRequiredView(source, R.id.tv_app_pay_service, "field 'tv_app_pay_service'");
    target.tv_app_pay_service = finder.castView(view, R.id.tv_app_pay_service, "field 'tv_app_pay_service'");
    view = finder.findRequiredView(source, R.id.tv_h5_jffx, "field 'tv_h5_jffx'");
    target.tv_h5_jffx = finder.castView(view, R.id.tv_h5_jffx, "field 'tv_h5_jffx'");
    view = finder.findRequiredView(source, R.id.tv_h5_pay_service, "field 'tv_h5_pay_service'");
    target.tv_h5_pay_service = finder.castView(view, R.id.tv_h5_pay_service, "field 'tv_h5_pay_service'");
    view = finder.findRequiredView(source, R.id.tv_settle_type, "field 'tv_settle_type'");
    target.tv_settle_type = finder.castView(view, R.id.tv_settle_type, "field 'tv_settle_type'");
    view = finder.findRequiredView(source, R.id.tv_settle_week, "field 'tv_settle_week'");
    target.tv_settle_week = finder.castView(view, R.id.tv_settle_week, "field 'tv_settle_week'");
    view = finder.findRequiredView(source, R.id.tv_agreement_no, "field 'tv_agreement_no'");
    target.tv_agreement_no = finder.castView(view, R.id.tv_agreement_no, "field 'tv_agreement_no'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tv_bank_name'");
    target.tv_bank_name = finder.castView(view, R.id.tv_bank_name, "field 'tv_bank_name'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tv_company_name'");
    target.tv_company_name = finder.castView(view, R.id.tv_company_name, "field 'tv_company_name'");
    view = finder.findRequiredView(source, R.id.tv_bank_number, "field 'tv_bank_number'");
    target.tv_bank_number = finder.castView(view, R.id.tv_bank_number, "field 'tv_bank_number'");
  }

  /**
   * Clears every field bind set, so the activity no longer holds its views after unbinding; a
   * field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mTitleBar = null;
    target.tv_merchant_name = null;
    target.tv_deposit_icon = null;
    target.tv_remain_deposit_amount = null;
    target.tv_advance_icon = null;
    target.tv_advance_amount = null;
    target.tv_app_dlfw = null;
    target.tv_app_jffx = null;
    target.tv_app_pay_service = null;
    target.tv_h5_jffx = null;
    target.tv_h5_pay_service = null;
    target.tv_settle_type = null;
    target.tv_settle_week = null;
    target.tv_agreement_no = null;
    target.tv_bank_name = null;
    target.tv_company_name = null;
    target.tv_bank_number = null;
  }
}
