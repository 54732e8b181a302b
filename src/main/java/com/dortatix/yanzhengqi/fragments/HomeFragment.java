/*
 * Drives the merchant home screen: a grid of entry shortcuts, the merchant name, and the order
 * count and amount total for a chosen date range and payment type. Once the view is built and the
 * fragment is visible, lazyLoad starts three server requests: the settlement status, the message
 * count, and the payment type list. The settlement status can log the user out or trim the grid to
 * the entries the merchant's refund and settlement flags allow. The payment type callback then
 * requests the order summary. A grid tap is mapped from its visible position to a fixed action
 * index in loginDialog. The date range and type selection are edited in CalenDarActivity, come
 * back through onActivityResult, and are reused on every later load.
 */
package com.dortatix.yanzhengqi.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.util.LogUtils;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.newpackage.CalenDarActivity;
import com.dortatix.yanzhengqi.activity.newpackage.LoginActitity;
import com.dortatix.yanzhengqi.activity.newpackage.MerchantInfoActivity;
import com.dortatix.yanzhengqi.activity.newpackage.SendRefundActivity;
import com.dortatix.yanzhengqi.activity.newpackage.SettingActivity;
import com.dortatix.yanzhengqi.activity.oldpackage.MerchantListActivity;
import com.dortatix.yanzhengqi.adapter.HomeAdapter;
import com.dortatix.yanzhengqi.application.MyApplication;
import com.dortatix.yanzhengqi.mobles.GetSettlementStatusModel;
import com.dortatix.yanzhengqi.mobles.HomeOrderModel;
import com.dortatix.yanzhengqi.mobles.HomePayTypeModel;
import com.dortatix.yanzhengqi.mobles.MessageCount;
import com.dortatix.yanzhengqi.mobles.MessageCountReq;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.UserBean;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.mobles.bean.GetSettlementStatusBean;
import com.dortatix.yanzhengqi.mobles.bean.HomeOrderBean;
import com.dortatix.yanzhengqi.mobles.bean.HomePayTypeBean;
import com.dortatix.yanzhengqi.mobles.bean.HomeTypeBean;
import com.dortatix.yanzhengqi.network.ApiConstants;
import com.dortatix.yanzhengqi.service.OrderService;
import com.dortatix.yanzhengqi.service.UserService;
import com.dortatix.yanzhengqi.utils.BadgeUtil;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.KeyConstans;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.NavJump;
import com.dortatix.yanzhengqi.utils.NetworkConnect;
import com.dortatix.yanzhengqi.utils.Utils;
import com.dortatix.yanzhengqi.utils.Zxing.CaptureActivity;
import com.dortatix.yanzhengqi.view.CustomCategoryTabView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 首页Fragment
 */
@SuppressLint("ValidFragment")
public class HomeFragment extends LazyFragment {
    //主页各个入口的图片
    private Integer[] imgsAll = {R.drawable.new_home_msg, R.drawable.new_home_vercode, R.drawable.new_home_scan, R.drawable.new_home_refund,
            R.drawable.new_home_order, R.drawable.new_home_jiesuan, R.drawable.new_home_detail, R.drawable.new_home_setting};

    //主页各个入口的名称
    private String[] namesAll = {"消息", "收款码", "验券", "发起退款", "订单管理","结算记录", "商户信息","设置"};
    //没有结算权的入口名字与图片
    private Integer[] imgsNoSellter = {R.drawable.new_home_msg, R.drawable.new_home_vercode, R.drawable.new_home_scan, R.drawable.new_home_refund,
            R.drawable.new_home_order, R.drawable.new_home_setting};

    /**
     * Each names array pairs index by index with the image array above it, so both must keep the
     * same length and order. The position switch in MyItemListOnclick also assumes exactly these
     * orders.
     */
    private String[] namesNoSellter = {"消息", "收款码","验券", "发起退款", "订单管理", "设置"};
    //没有退款权的入口名字与图片
    private Integer[] imgsNoRefund = {R.drawable.new_home_msg, R.drawable.new_home_vercode, R.drawable.new_home_scan,
            R.drawable.new_home_order, R.drawable.new_home_jiesuan , R.drawable.new_home_detail,R.drawable.new_home_setting};
    private String[] namesNoRefund = {"消息", "收款码", "验券", "订单管理", "结算记录", "商户信息","设置"};
    //没有任何权限名字与图片
    private Integer[] imgsNoAll = {R.drawable.new_home_msg, R.drawable.new_home_vercode, R.drawable.new_home_scan,
            R.drawable.new_home_order, R.drawable.new_home_setting};
    private String[] namesNoAll = {"消息", "收款码", "验券", "订单管理", "设置"};
    //用户标注显示名字与图片
    private List<Integer> imgsList = new ArrayList<>();
    /**
     * Both lists start as namesAll and imgsAll in setData and are replaced by visibleHome. The
     * message-count callbacks pass whichever set is current, so the badge lands on the grid the
     * user sees. Arrays.asList gives fixed-size views backed by the arrays.
     */
    private List<String> namesList = new ArrayList<>();
    private HomeAdapter homeAdapter;
    private Activity mContext;
    private Boolean isJieSuan;
    private GridView gl_content_home;
    private TextView merchant_name;
    private MessReceiveBroadcast mMessReceiveBroadcast;
    private CustomCategoryTabView mcategoryTabView;
    private LinearLayout lins_calendar;
    private TextView tv_calendar;
    private TextView tv_goro_merchant;
    private TextView tv_today_order_num;
    private TextView tv_today_all_price;
    /**
     * Tags the calendar request so onActivityResult reacts only to that screen's result.
     */
    private static final int REQUEST_CODE=101;
    /**
     * Both dates start as today in yyyy-MM-dd form. They are the range sent with every order
     * summary request.
     */
    public String startDate = "";
    public String endDate = "";
    /**
     * Stays true from onCreate until the first order summary callback. While it is true, a newly
     * built view labels the range 今天 instead of printing both dates.
     */
    public boolean isOnCreate=true;
    private TextView tv_pay_type;
    private HomeTypeBean pay_type;
    private HomePayTypeBean typeData;
    /**
     * Set once the views are bound and cleared in onDestroyView, so lazyLoad never writes to views
     * that do not exist.
     */
    private boolean isPrepared=false;
    private ScrollView scroll_view;
    public HomeFragment() {

    }

    @SuppressLint("ValidFragment")
    public HomeFragment(CustomCategoryTabView CategoryTabView,Boolean isJieSuan) {
        this.mcategoryTabView = CategoryTabView;
        this.isJieSuan = isJieSuan;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity is the context for every request, dialog and receiver registration. It
        // is also what gets finished on a forced logout.
        mContext=activity;
        LogUtils.e("生命周期onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the range to today on each creation, before any request reads it.
        setTimeBegin();
        // The receiver is registered only when a merchant id is already stored, and only once per
        // fragment instance. It listens for the app-wide "com.dortatix.yanzhengqi" action and
        // refreshes the message count.
        initBroadrecevier();
        isOnCreate=true;
    }
    /*设置初始化时间为当前时间*/
    private void setTimeBegin() {
        try {
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
            // Formatting one Date twice gives equal start and end strings, so the initial range is
            // a single day.
            Date date=new Date(System.currentTimeMillis());
            startDate = simpleDateFormat.format(date);
            endDate = simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        scroll_view = (ScrollView) view.findViewById(R.id.scroll_view);
        lins_calendar = (LinearLayout) view.findViewById(R.id.lins_calendar);
        tv_calendar = (TextView) view.findViewById(R.id.tv_calendar);
        tv_pay_type = (TextView) view.findViewById(R.id.tv_pay_type);
        // A view rebuilt after the first summary shows the stored range rather than 今天.
        if (isOnCreate){
            tv_calendar.setText("今天");
        }else {
            tv_calendar.setText(startDate+"~"+endDate);
        }
        tv_goro_merchant = (TextView) view.findViewById(R.id.tv_goro_merchant);
        merchant_name = (TextView) view.findViewById(R.id.merchant_name);
        tv_today_order_num = (TextView) view.findViewById(R.id.tv_today_order_num);
        tv_today_all_price = (TextView) view.findViewById(R.id.tv_today_all_price);
        gl_content_home = (GridView) view.findViewById(R.id.gl_content_home);
        // setData must run before lazyLoad because the load callbacks write into homeAdapter and
        // gl_content_home. isPrepared is set in between so that lazyLoad's guard passes when the
        // fragment is already visible.
        setData();
        isPrepared=true;
        lazyLoad();
        LogUtils.e("startDate=="+ startDate);
        return view;
    }
    /*显示数据*/
    private void setData() {
        // The stored merchant name is shown first. indexCallback replaces it with the server's
        // name when that name is non-empty.
        if (UserPersist.getUserBean().merchantCname!=null){
            merchant_name.setText(UserPersist.getUserBean().merchantCname);
        }
        namesList = Arrays.asList(namesAll);
        imgsList = Arrays.asList(imgsAll);
        // The grid starts with the full entry set. The settlement status reply may later swap in a
        // smaller one.
        homeAdapter = new HomeAdapter(namesList, imgsList, mContext);
        gl_content_home.setAdapter(homeAdapter);
        tv_goro_merchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换
                UserPersist.setUpdate(false);
                Intent intent = new Intent(mContext, MerchantListActivity.class);
                startActivity(intent);
            }
        });
        lins_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, CalenDarActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("startDate", startDate);
                bundle.putString("endDate", endDate);
                // The type list and the current choice are added only when they are known, so the
                // calendar screen may receive neither key. Its answer returns to onActivityResult
                // under REQUEST_CODE.
                if (typeData!=null){
                    bundle.putSerializable("typeList",typeData);
                }
                if (pay_type!=null){
                    bundle.putSerializable("checkType",pay_type);
                }
                intent.putExtra("bundleHome",bundle);
                startActivityForResult(intent,REQUEST_CODE);
            }
        });
    }

    /*登录后跳转到各个界面的方法*/
    public void loginDialog( int i) {
        //检查网络连接
        boolean connected = NetworkConnect.isNetworkConnected(mContext);
        // Each action index equals its entry's position in namesAll: 0, 4 and 5 switch tabs, and
        // the others start activities. Offline, only the toast appears, and indices outside 0 to 7
        // do nothing.
        if (!connected) {
            MyToast.show("网络无连接，请查看网络设置", mContext);
        } else if (i==0){
            mcategoryTabView.selectCategory(KeyConstans.FLAG_MESSAGE_TABLE);
        }else if (i==1){
            NavJump.openMicrocodeActitity(mContext);
        }else if(i==2){
            Intent intent=new Intent(mContext, CaptureActivity.class);
            startActivity(intent);
        }else if (i==3){
            Intent intent=new Intent(mContext, SendRefundActivity.class);
            startActivity(intent);
        }else if (i==4){
            mcategoryTabView.selectCategory(KeyConstans.FLAG_ORDER_TABLE);
        }else if (i==5){
            mcategoryTabView.selectCategory(KeyConstans.FLAG_JIESUAN_TABLE);
        }else if (i==6){
            startActivity(new Intent(mContext,MerchantInfoActivity.class));
        }else if (i==7){
            startActivity(new Intent(mContext, SettingActivity.class));
        }
    }
    /*懒加载首页数据*/
    @Override
    protected void lazyLoad() {
        LogUtils.e("isVisible=="+isVisible+" isPrepared=="+isPrepared);
        // Runs only when both the views and visibility are ready. It is called from onCreateView
        // and, presumably, from LazyFragment when visibility changes.
        if (isPrepared&&isVisible){
            getUserSettlementStatus();
            // The unread counter and the launcher badge are cleared before the message count is
            // fetched again.
            MyApplication.count = 0;
            BadgeUtil.resetBadgeCount(mContext);
            notifyChanged();
            // The order summary is never requested here directly. It comes from the pay type
            // callback, so the stored selection can be checked against the fresh list first.
            initHomePayType();

        }
    }
    /*从后台获取支付订单的类型*/
    private void initHomePayType() {
        OrderService.getInstance().getHomePayType(mContext,paytypeCallback);
    }
    private ModelBase.OnResult paytypeCallback=new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            // On failure only the message is shown, no summary is requested, and the totals keep
            // their old values.
            if (model.isSuccess()){
                HomePayTypeModel homePayTypeModel= (HomePayTypeModel) model;
                typeData = homePayTypeModel.getData();
                LogUtils.e("pay_type=="+pay_type);
                if (typeData!=null) {
                    List<HomeTypeBean> typeList = typeData.getTypeList();
                    // Example: if the list values are 1 and 2 and the stored value is 2, the
                    // second entry matches and the summary is requested for type 2. A stored value
                    // of 3 matches nothing and falls back to all types.
                    if (typeList != null&&pay_type!=null&&pay_type.getValue()!=null) {
                        Boolean isContains = false;
                        for (int i = 0; i < typeList.size(); i++) {
                            // The loop does not stop at a match, so every matching entry sends its
                            // own summary request.
                            if (Utils.notEmpty(typeList.get(i).getValue())&&pay_type.getValue().equals(typeList.get(i).getValue())) {
                                UserService.getInstance().merIndex(mContext, startDate, endDate, pay_type.getValue(), indexCallback);
                                if (pay_type.getName()!=null){
                                    tv_pay_type.setText(pay_type.getName()+"订单");
                                }else {
                                    tv_pay_type.setText("订单");
                                }
                                isContains = true;
                            }
                        }
                        // With no match, the stale selection is not used and the summary covers
                        // all types (empty type string).
                        if (!isContains) {
                            UserService.getInstance().merIndex(mContext, startDate, endDate, "", indexCallback);
                            tv_pay_type.setText("全部订单");
                        }
                    } else {
                        UserService.getInstance().merIndex(mContext, startDate, endDate, "", indexCallback);
                        tv_pay_type.setText("全部订单");
                    }
                }else {
                    UserService.getInstance().merIndex(mContext, startDate, endDate, "", indexCallback);
                    tv_pay_type.setText("全部订单");
                }
            }else {
                MyToast.show(model.resultMsg);
            }
        }
    };
    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    protected void onVisible() {
        super.onVisible();
        // onVisible can fire before the view exists, hence the null check.
        if (scroll_view!=null){
            scroll_view.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 从服务器上来判断用户的状态
     */
    private void getUserSettlementStatus() {
        // The status is looked up by the stored user's checkUid.
        UserService.getInstance().getUserSettlementStatus(mContext, UserPersist.getUserBean().checkUid, statusCallBack);
    }
    /**
     * Defaults to 1, the only non-empty value that keeps the user logged in.
     */
    private String userStatus = "1";
    /*回调*/
    private ModelBase.OnResult statusCallBack = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            if (model.isSuccess()) {
                GetSettlementStatusModel getSettlementStatusMode = (GetSettlementStatusModel) model;
                if (getSettlementStatusMode != null && getSettlementStatusMode.data != null) {
                    GetSettlementStatusBean statusBean = getSettlementStatusMode.data;
                    userStatus = statusBean.loginFlag;
                    // Any non-empty flag other than 1 forces a logout. The stored user is deleted,
                    // push is stopped, the login screen opens and the host activity finishes. An
                    // empty flag is treated like 1.
                    if (!TextUtils.isEmpty(userStatus) && !"1".equals(userStatus)){
                        MyToast.show("用户被禁用",mContext);
                        UserPersist.deleUser();
                        JPushInterface.stopPush(mContext);
                        LogUtils.e("禁用极光4");
                        startActivity(new Intent(mContext, LoginActitity.class));
                        UserPersist.setFristLogin(false);
                        UserPersist.setUpdate(false);
                        mContext.finish();
                    }else {
                        visibleHome(statusBean);
                    }

                }
            }else {
                // When the status request fails, the current set is shown with every action
                // enabled.
                homeAdapter.setDataVisible(namesList, imgsList);
                gl_content_home.setOnItemClickListener(new MyItemListOnclick(true, true));
            }
        }
    };

    /*控制首页界面条目显示*/

    private void visibleHome(GetSettlementStatusBean statusBean) {
        // In each status a 1 removes the matching entries. For example, refundStatus 1 with
        // settlementStatus 0 drops 发起退款 and shows the seven entries of namesNoRefund. Values other
        // than 0 or 1 fall back to the full set. If either status is empty, the lists and the
        // click listener stay as they were.
        if (Utils.notEmpty(statusBean.refundStatus) && Utils.notEmpty(statusBean.settlementStatus)) {
            if (statusBean.refundStatus.equals("0") && statusBean.settlementStatus.equals("0")) {
                namesList = Arrays.asList(namesAll);
                imgsList = Arrays.asList(imgsAll);
                gl_content_home.setOnItemClickListener(new MyItemListOnclick(true, true));
            } else if (statusBean.refundStatus.equals("0") && statusBean.settlementStatus.equals("1")) {
                namesList = Arrays.asList(namesNoSellter);
                imgsList = Arrays.asList(imgsNoSellter);
                gl_content_home.setOnItemClickListener(new MyItemListOnclick(true, false));
            } else if (statusBean.refundStatus.equals("1") && statusBean.settlementStatus.equals("0")) {
                namesList = Arrays.asList(namesNoRefund);
                imgsList = Arrays.asList(imgsNoRefund);
                gl_content_home.setOnItemClickListener(new MyItemListOnclick(false, true));
            } else if (statusBean.refundStatus.equals("1") && statusBean.settlementStatus.equals("1")) {
                namesList = Arrays.asList(namesNoAll);
                imgsList = Arrays.asList(imgsNoAll);
                gl_content_home.setOnItemClickListener(new MyItemListOnclick(false, false));
            } else {
                gl_content_home.setOnItemClickListener(new MyItemListOnclick(true, true));
                namesList = Arrays.asList(namesAll);
                imgsList = Arrays.asList(imgsAll);
            }
        }
        // The adapter is refreshed even when the set did not change.
        homeAdapter.setDataVisible(namesList, imgsList);
    }

    /**
     * 页面条目点击事件.
     */
    class MyItemListOnclick implements AdapterView.OnItemClickListener {


        /**
         * refund tells whether the refund entry is in the grid. jisuan tells whether the
         * settlement and merchant info entries are. Together they decide how positions from 3
         * onward shift.
         */
        private boolean refund;
        private boolean jisuan;

        private MyItemListOnclick(boolean refund, boolean jisuan) {
            this.refund = refund;
            this.jisuan = jisuan;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions 0 to 2 are the same in every set, and later ones shift left for each
            // removed entry. For example, with refund false and jisuan true, position 5 is 商户信息 in
            // namesNoRefund and maps to action 6.
            switch (position) {
                case 0:
                    loginDialog(0);
                    break;
                case 1:
                    loginDialog(1);
                    break;
                case 2:
                    loginDialog(2);
                    break;
                case 3:
                    // Slot 3 holds the refund entry only when refund is true. Otherwise 订单管理 has
                    // moved into it.
                    if (refund && jisuan) {
                        loginDialog(3);
                        return;
                    }
                    if (refund && !jisuan) {
                        loginDialog(3);
                        return;
                    }
                    if (!refund && jisuan) {
                        loginDialog(4);
                    } else {
                        loginDialog(4);
                    }
                    break;
                case 4:
                    if (refund && jisuan) {
                        loginDialog(4);
                        return;
                    }
                    if (refund && !jisuan) {
                        loginDialog(4);
                        return;
                    }
                    if (!refund && jisuan) {
                        loginDialog(5);
                    } else {
                        // With both rights missing, the five-entry set ends with 设置 at position 4.
                        loginDialog(7);
                    }
                    break;
                case 5:
                    if (refund && jisuan) {
                        loginDialog(5);
                        return;
                    }
                    if (refund && !jisuan) {
                        // Without settlement, 设置 sits at position 5 of namesNoSellter.
                        loginDialog(7);
                        return;
                    }
                    if (!refund && jisuan) {
                        loginDialog(6);
                    }
                    // The both-false set has no position 5, so that case does nothing.
                    break;

                case 6:
                    if (refund && jisuan) {
                        loginDialog(6);
                        return;
                    }

                    if (!refund && jisuan) {
                        // Without refund, 设置 is the seventh entry of namesNoRefund.
                        loginDialog(7);
                    }
                    break;
                case 7:
                    if (refund && jisuan) {
                        loginDialog(7);
                        return;
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 各个条目显示信息数量
     */
    private void notifyChanged() {
        // notifyChanged and getMessageCount both require a stored merchant id. Without one, the
        // badge shows 0 and no request is sent.
        UserBean model = UserPersist.getUserBean();

        if (model != null && Utils.notEmpty(model.merId)) {
            getMessageCount();
        } else {
            homeAdapter.setData(namesList, imgsList, "0");
        }
    }

    private void getMessageCount() {

        UserBean model = UserPersist.getUserBean();
        if (model != null && Utils.notEmpty(model.merId)) {
            MessageCountReq messageCountReq = new MessageCountReq();
            messageCountReq.merchantId = model.merId;
            // The count is requested for the stored merId and arrives in callBack.
            UserService.getInstance().getMessageCount(mContext, messageCountReq, callBack);
        } else {
            homeAdapter.setData(namesList, imgsList, "0");
        }

    }

    /*通知消息条目的显示数字回调*/
    private ModelBase.OnResult callBack = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            if (model.isSuccess()) {
                // A successful count also scrolls the page back to the top.
                if (scroll_view!=null){
                    scroll_view.smoothScrollTo(0, 0);
                }
                MessageCount messCountModel = (MessageCount) model;
                if (messCountModel != null&&messCountModel.data!=null) {
                    // An empty count shows 0. A successful reply without data leaves the badge
                    // unchanged.
                    if (Utils.notEmpty(messCountModel.data.count)) {
                        homeAdapter.setData(namesList, imgsList, messCountModel.data.count);
                    } else {
                        homeAdapter.setData(namesList, imgsList, "0");
                    }
                }
            }else {
                homeAdapter.setData(namesList, imgsList, "0");
            }
        }
    };
    /*为了接收消息通知*/
    private void initBroadrecevier() {
        UserBean model = UserPersist.getUserBean();
        if (model != null && Utils.notEmpty(model.merId)) {
            if (mMessReceiveBroadcast == null) {
                mMessReceiveBroadcast = new MessReceiveBroadcast();
                IntentFilter filterReg = new IntentFilter();
                filterReg.addAction(ApiConstants.FLAG_PUSH_MESSAGE);
                // Because a broadcast permission is given, only senders holding JPUSH_MESSAGE are
                // delivered. The null scheduler runs onReceive on the main thread.
                mContext.registerReceiver(mMessReceiveBroadcast, filterReg, com.dortatix.yanzhengqi.Manifest.permission.JPUSH_MESSAGE, null);
            }
        }
    }

    /*接受通知为了改变数字*/
    public class MessReceiveBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent's content is ignored, and each broadcast triggers a fresh count request.
            getMessageCount();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver was registered on the activity in onCreate.
        if (mMessReceiveBroadcast != null) {
            // Clearing the field after unregistering avoids a second unregister, which Android
            // rejects with IllegalArgumentException.
            mContext.unregisterReceiver(mMessReceiveBroadcast);
            mMessReceiveBroadcast = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data carries the bundleType bundle.
        if (requestCode==REQUEST_CODE&&data!=null){
            Bundle bundleType = data.getBundleExtra("bundleType");
            if (bundleType!=null){
                String starttime = bundleType.getString(KeyConstans.START_TIME);
                String endtime = bundleType.getString(KeyConstans.END_TIME);
                // The selection is replaced even by null, which clears it. The label changes only
                // when the returned name is non-empty.
                pay_type = (HomeTypeBean) bundleType.getSerializable(KeyConstans.HOME_PAY_TYPE);
                if (pay_type != null) {
                    if (Utils.notEmpty(pay_type.getName())) {
                        tv_pay_type.setText(pay_type.getName() + "订单");
                    }
                }
                // Only when both dates come back null is the current range kept. Otherwise both
                // returned values replace it.
                if (starttime == null && endtime == null) {
                    tv_calendar.setText(startDate + "~" + endDate);
                    // The progress dialog shown here is closed in indexCallback.
                    DialogUtil.showProgressDialog(mContext);
                    if(pay_type != null&&pay_type.getValue()!=null){
                        UserService.getInstance().merIndex(mContext, startDate, endDate,pay_type.getValue(),indexCallback);
                    }else {
                        UserService.getInstance().merIndex(mContext, startDate, endDate,"",indexCallback);
                    }
                } else {
                    startDate = starttime;
                    endDate = endtime;
                    tv_calendar.setText(starttime + "~" + endtime);
                    DialogUtil.showProgressDialog(mContext);
                    if (pay_type != null&&pay_type.getValue()!=null){
                        UserService.getInstance().merIndex(mContext, starttime, endtime, pay_type.getValue(), indexCallback);
                    }else {
                        UserService.getInstance().merIndex(mContext, starttime, endtime, "", indexCallback);
                    }

                }
            }
        }
    }
    private ModelBase.OnResult indexCallback=new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            // The dialog is closed first so it disappears on every outcome. isOnCreate turns false
            // even when the request fails.
            DialogUtil.cancelProgressDialog();
            isOnCreate = false;
            if (model.isSuccess()) {
                HomeOrderModel homeOrderModel = (HomeOrderModel) model;
                if (homeOrderModel != null) {
                    HomeOrderBean homeOrderBean = homeOrderModel.getData();
                    if (homeOrderBean != null) {
                        if (Utils.notEmpty(homeOrderBean.getMerchantName())) {
                            merchant_name.setText(homeOrderBean.getMerchantName());
                        }
                        // An empty count shows 0, and an empty amount shows ¥0. Amounts are
                        // prefixed with ¥ as given.
                        if (Utils.notEmpty(homeOrderBean.getOrderCount())) {
                            tv_today_order_num.setText(homeOrderBean.getOrderCount());
                        } else {
                            tv_today_order_num.setText("0");
                        }
                        if (Utils.notEmpty(homeOrderBean.getAmountTotal())) {
                            tv_today_all_price.setText("¥" + homeOrderBean.getAmountTotal());
                        } else {
                            tv_today_all_price.setText("¥0");
                        }
                    }
                }
            } else {
                MyToast.show(model.resultMsg);
            }
        }
    };
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags stops lazyLoad from running until onCreateView binds new views.
        isVisible=false;
        isPrepared = false;
        if (null != mMessReceiveBroadcast) {}
    }

}
