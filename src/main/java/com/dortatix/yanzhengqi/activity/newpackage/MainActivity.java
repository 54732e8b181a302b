/*
 * Main screen that pages through a list of fragments kept in step with a custom tab bar, and
 * reacts to account, update and push events. onCreate binds views, asks for storage permission,
 * schedules the push alias, builds the speech synthesizer, registers the receivers and fills the
 * pager. The adapter must exist before refreshFragments hands it the list. Each onResume checks
 * for an app update, then either sends a logged-out user to login or fetches the settlement
 * status. That status callback adds or drops the fourth settlement page in the shared fragments
 * list. Bill broadcasts are spoken through the synthesizer and chimed through a reused
 * MediaPlayer, and both are released in onDestroy.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.lidroid.xutils.util.LogUtils;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.bdvoice.control.InitConfig;
import com.dortatix.yanzhengqi.bdvoice.control.MySyntherizer;
import com.dortatix.yanzhengqi.bdvoice.control.NonBlockSyntherizer;
import com.dortatix.yanzhengqi.bdvoice.listener.UiMessageListener;
import com.dortatix.yanzhengqi.bdvoice.util.OfflineResource;
import com.dortatix.yanzhengqi.fragments.HomeNewFragment;
import com.dortatix.yanzhengqi.fragments.LazyFragment;
import com.dortatix.yanzhengqi.fragments.MessageFragment;
import com.dortatix.yanzhengqi.fragments.OrderListFragment;
import com.dortatix.yanzhengqi.fragments.SettleListFragment;
import com.dortatix.yanzhengqi.mobles.AppUpdateModel;
import com.dortatix.yanzhengqi.mobles.GetSettlementStatusModel;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.UserBean;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.mobles.bean.AppUpdateParam;
import com.dortatix.yanzhengqi.mobles.bean.GetSettlementStatusBean;
import com.dortatix.yanzhengqi.service.UserService;
import com.dortatix.yanzhengqi.utils.Config;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.UpdateManager;
import com.dortatix.yanzhengqi.utils.Utils;
import com.dortatix.yanzhengqi.utils.permissionutil.InterfacePermissionResult;
import com.dortatix.yanzhengqi.utils.permissionutil.PermissionUtils;
import com.dortatix.yanzhengqi.view.CustomCategoryTabView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the permission-result interface so PermissionUtils can report back through onGranted
 * and onDenied.
 */
public class MainActivity extends FragmentActivity
        implements InterfacePermissionResult {
    /**
     * Both bound views are null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    @Bind(R.id.categorytab_view)
    CustomCategoryTabView mCategoryTabView;
    /**
     * Shared by reference with the adapter through setData, so adding or removing entries here
     * changes the pager once notifyDataSetChanged is called. Index 3, when present, is the
     * settlement page.
     */
    private List<LazyFragment> fragments = new ArrayList<LazyFragment>();
    private MainAdapter mMainAdapter;
    /**
     * Set to this activity in onCreate and used as the context by callbacks and receivers.
     */
    private MainActivity mContext;
    /**
     * Created on the first bill broadcast, reused for later ones, and released in onDestroy.
     */
    private MediaPlayer mp;
    /**
     * Carries synthesizer events from UiMessageListener back to handle on the main thread.
     */
    protected Handler mainHandler;
    // 百度语音合成鉴权参数
    protected String appId = "YOUR_APP_ID";
    protected String appKey = "YOUR_APP_KEY";
    protected String secretKey = "YOUR_SECRET_KEY";

    /**
     * Passed to InitConfig together with the MIX_MODE_DEFAULT parameter and the offline model
     * files set in getTtsParams.
     */
    protected TtsMode ttsMode = TtsMode.MIX;

    // 离线发音选择
    protected String offlineVoice = "M";

    /**
     * Null until initialTts succeeds and again after onDestroy releases it; every use checks for
     * null first.
     */
    protected MySyntherizer synthesizer;


    /**
     * Serves pages straight from the list given to setData.
     */
    public class MainAdapter extends FragmentPagerAdapter {
        private List<LazyFragment> fragmentsList;
        private FragmentManager fm;

        public MainAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        /**
         * Keeps a reference to the list, not a copy, then tells the pager to rebuild.
         */
        public void setData(List<LazyFragment> fragments) {
            this.fragmentsList = fragments;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Reports zero pages until setData has been called.
            return fragmentsList != null ? fragmentsList.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            LazyFragment fragment = (fragmentsList != null && fragmentsList != null) ? fragmentsList.get(position) : null;
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every page makes the pager drop and re-create all pages
            // on each notifyDataSetChanged. This is how a rebuilt list replaces the old page
            // instances.
            return POSITION_NONE;
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter uses the item ID when it looks up an existing fragment. Giving
            // each fragment its own identity hash therefore makes a new fragment at the same
            // position count as a different item.
            long itemId = 0;
            if (fragmentsList != null) {
                itemId = fragmentsList.get(position).hashCode();
            } else
                itemId = super.getItemId(position);
            return itemId;
        }
    }

    /**
     * Keeps the tab bar in step when the user swipes between pages.
     */
    private final class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            setCurDot(position);
        }

        /**
         * Each page change also re-queries the settlement status, so the settlement tab can appear
         * or vanish while the user browses.
         */
        private void setCurDot(int positon) {
            LogUtils.e("table==1" + positon);
            mCategoryTabView.selectCategory(positon);
            UserService.getInstance().getUserSettlementStatus(mContext, UserPersist.getUserBean().checkUid, statusCallBack);
        }
    }


    private PermissionUtils permissionUtils;
    private MsgReceiveBroadcast mMsgReceiveBroadcast;
    private RegIdReceiveBroadcast mRegIdReceiveBroadcast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e("状态==onCreate");
        // requestWindowFeature has to come before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        setContentView(R.layout.activity_main);
        mContext = this;
        // Binding must happen before any of the steps below touch mViewPager or mCategoryTabView.
        ButterKnife.bind(this);

        initPremission();
        initJPush();
        initTts();
        initBroadrecevier();

        // The adapter must be set before refreshFragments, which calls mMainAdapter.setData.
        initFragmentAdapter();

        mCategoryTabView.setOnTabSelectListener(onTabSelectListener);
        // Starts with the settlement page included; the first status callback may remove it.
        refreshFragments(true);
    }

    private void initTts() {
        // This handler is created on the main thread and is handed to both the listener and the
        // synthesizer in initialTts, so it must exist before that call.
        mainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handle(msg);
            }
        };
        // Guards against building a second synthesizer.
        if (synthesizer == null) {
            initialTts();
        }
    }

    private void initJPush() {
        // Alias registration runs 3000 ms later through mHandle; the message's what value is
        // ignored.
        mHandle.sendEmptyMessageDelayed(0, 3000);
    }

    Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // When no user or push ID is stored the attempt is skipped, and nothing schedules it
            // again.
            if (UserPersist.getUserBean() != null && UserPersist.getUserBean().pushId != null) {
                LogUtils.e("pushId==home" + UserPersist.getUserBean().pushId);
                JPushInterface.setAliasAndTags(mContext, UserPersist.getUserBean().pushId, null,
                        mAliasCallback);
            }
        }
    };

    /**
     * Receivers are registered only for a stored user with a non-empty merId, and each one at most
     * once. Senders must hold the app's JPUSH_MESSAGE permission.
     */
    private void initBroadrecevier() {
        UserBean model = UserPersist.getUserBean();
        if (model != null && Utils.notEmpty(model.merId)) {
            LogUtils.e("注册广播==1");
            if (mMsgReceiveBroadcast == null) {
                mMsgReceiveBroadcast = new MsgReceiveBroadcast();
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.dortatix.yanzhengqi");
                mContext.registerReceiver(mMsgReceiveBroadcast, filter, com.dortatix.yanzhengqi.Manifest.permission.JPUSH_MESSAGE, null);
            }
            if (mRegIdReceiveBroadcast == null) {
                mRegIdReceiveBroadcast = new RegIdReceiveBroadcast();
                IntentFilter filterReg = new IntentFilter();
                filterReg.addAction("com.push.regid");
                mContext.registerReceiver(mRegIdReceiveBroadcast, filterReg, com.dortatix.yanzhengqi.Manifest.permission.JPUSH_MESSAGE, null);
            }
        }
    }

    /**
     * A tab tap moves the pager to the tab bar's selected index; the tab name passed in is only
     * ignored.
     */
    CustomCategoryTabView.OnTabSelectListener onTabSelectListener = new CustomCategoryTabView.OnTabSelectListener() {

        @Override
        public void onTabSelect(String tabName) {
            LogUtils.e("选择 的是页面：" + mCategoryTabView.getSelectPosition());
            mViewPager.setCurrentItem(mCategoryTabView.getSelectPosition());
        }
    };
    /**
     * Builds the synthesizer config from the auth fields, ttsMode and getTtsParams. If
     * construction throws, synthesizer stays null and a toast asks the user to re-enter the app.
     */
    protected void initialTts() {
        LoggerProxy.printable(true);

        SpeechSynthesizerListener listener = new UiMessageListener(mainHandler);

        Map<String, String> params = getTtsParams();

        InitConfig initConfig = new InitConfig(appId, appKey, secretKey, ttsMode, params, listener);

        LogUtils.e("生命周期==onCreate");
        try {
            synthesizer = new NonBlockSyntherizer(mContext, initConfig, mainHandler);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("百度语音-新建synthesizer类异常");
            MyToast.show("启动推送语音失败，请重新进入app");
        }
    }

    /**
     * Asks for storage write permission with request code 100. The result comes back through
     * onRequestPermissionsResult to onGranted or onDenied, which only log it.
     */
    private void initPremission() {

        permissionUtils = new PermissionUtils(getApplicationContext(), this);
        permissionUtils.setInterfacePermissionResult(this);
        //要进行权限判断的代码块
        permissionUtils.checkPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                100
        );

    }


    private void initFragmentAdapter() {
        mMainAdapter = new MainAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mMainAdapter);
        // Swipes feed PageChangeListener, which updates the tab bar; taps go the other way through
        // onTabSelectListener.
        mViewPager.setOnPageChangeListener(new PageChangeListener());
    }

    /**
     * Stays true for 2500 ms after a first Back press, and a second press in that window exits.
     */
    private Boolean is2CallBack = false;

    /**
     * Rebuilds the page list as home, message and order pages, plus the settlement page at index 3
     * when isJieSuan is true, which gives 3 or 4 pages. Fresh instances are made each time, and
     * MainAdapter's POSITION_NONE and hashCode item IDs depend on that to swap the pages. The tab
     * bar then goes back to the first tab.
     */
    public void refreshFragments(Boolean isJieSuan) {
        mCategoryTabView.setCategoris(isJieSuan);
        fragments.clear();
        fragments.add(new HomeNewFragment(mCategoryTabView, isJieSuan));
        fragments.add(new MessageFragment(mCategoryTabView, isJieSuan));
        fragments.add(new OrderListFragment(mCategoryTabView, isJieSuan));
        if (isJieSuan) {
            fragments.add(new SettleListFragment(mCategoryTabView));
        }
        mMainAdapter.setData(fragments);
        mCategoryTabView.selectCategory(0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets PermissionUtils see the results of the request it made.
        permissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onGranted() {
        LogUtils.e("MainActivity 权限onGranted");
    }

    @Override
    public void onDenied() {
        LogUtils.e("MainActivity 权限onDenied");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is always consumed here, as the return statement below shows.
        if (KeyEvent.KEYCODE_BACK == keyCode) {

            if (!is2CallBack) {
                is2CallBack = true;
                MyToast.show("再按一次退出程序", mContext);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        is2CallBack = false;
                    }
                }, 2500);
            } else {
                // Sets the update flag that codeCallback reads for non-forced updates, then kills
                // the process.
                UserPersist.setUpdate(true);
                android.os.Process.killProcess(android.os.Process.myPid());

            }
        }

        // Returns true for Back, so the activity is never finished by the default back handling;
        // other keys get the default behaviour.
        return KeyEvent.KEYCODE_BACK == keyCode || super.onKeyDown(keyCode, event);

    }

    String TAG = "TAG";
    /**
     * Only logs the outcome: 0 is success, 6002 is the timeout the message describes, and any
     * other code is logged as an error. No retry is made here.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    break;
                default:
                    logs = "Failed alias with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }

    };

    @Override
    protected void onResume() {
        super.onResume();

        // The update check runs on every resume, before the login check; codeCallback handles the
        // reply.
        UserService.getInstance().code(this, Utils.getAppVersion(mContext), codeCallback);
        // With no stored user, opens the login screen and finishes this one.
        if (UserPersist.getUser() == null) {
            startActivity(new Intent(this, LoginActitity.class));
            finish();
        } else {
            UserService.getInstance().getUserSettlementStatus(mContext, UserPersist.getUserBean().checkUid, statusCallBack);
        }

        // Paired with pushActivity in onPause, so each resume and pause cycle calls the manager
        // once in each direction.
        NewActivityManager.getActivityManager().popActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        NewActivityManager.getActivityManager().pushActivity(this);
    }

    /**
     * Holds loginFlag from the last status reply. Empty or "1" counts as allowed, and any other
     * value forces a logout.
     */
    private String userStatus = "1";

    /**
     * Used by both onResume and page changes. For an allowed user, settlementStatus "0" shows the
     * settlement tab and appends its page; any other status hides it. For example, with four pages
     * and status "1", index 3 is removed and three pages remain. A disabled user is cleared, push
     * is stopped and the login screen replaces this one.
     */
    private ModelBase.OnResult statusCallBack = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            DialogUtil.cancelProgressDialog();
            if (model.isSuccess()) {
                GetSettlementStatusModel getSettlementStatusMode = (GetSettlementStatusModel) model;
                if (getSettlementStatusMode != null) {
                    if (getSettlementStatusMode.data != null) {
                        GetSettlementStatusBean statusBean = getSettlementStatusMode.data;
                        userStatus = statusBean.loginFlag;
                        if (TextUtils.isEmpty(userStatus) || "1".equals(userStatus)) {
                            // settlementStatus is dereferenced directly, so a reply without it
                            // throws here.
                            if (statusBean.settlementStatus.equals("0")) {
                                if (mCategoryTabView != null) {
                                    mCategoryTabView.setSettleVisible(true);
                                    // The size check stops the settlement page being added twice
                                    // when status replies keep arriving, for example on every page
                                    // change.
                                    if (fragments.size() < 4) {
                                        fragments.add(new SettleListFragment(mCategoryTabView));
                                        mMainAdapter.notifyDataSetChanged();
                                    }

                                }
                            } else if (mCategoryTabView != null) {
                                mCategoryTabView.setSettleVisible(false);
                                if (fragments.size() == 4) {
                                    fragments.remove(3);
                                    mMainAdapter.notifyDataSetChanged();
                                }
                            }

                        } else {
                            // Shows a "user disabled" toast, then clears local login state before
                            // leaving.
                            MyToast.show("用户被禁用", mContext);
                            UserPersist.deleUser();
                            JPushInterface.stopPush(mContext);
                            LogUtils.e("禁用极光4");
                            startActivity(new Intent(mContext, LoginActitity.class));
                            UserPersist.setFristLogin(false);
                            UserPersist.setUpdate(false);
                            mContext.finish();
                        }


                    }
                }

            }
        }
    };

    /**
     * Shows the update dialog only when update is "0" and both the URL and status are present.
     * Status "1" always shows it; any other status shows it only while UserPersist's update flag
     * is set. The reply's values are copied into Config's static fields before the dialog opens.
     */
    private ModelBase.OnResult codeCallback = new ModelBase.OnResult() {
        @Override
        public void OnListener(ModelBase model) {
            if (model.isSuccess()) {
                AppUpdateModel appUpdateModel = (AppUpdateModel) model;
                AppUpdateParam appUpdateParam = appUpdateModel.data;
                if (appUpdateParam.getUpdate() != null && "0".equals(appUpdateParam.getUpdate()) && appUpdateParam.getDown_url() != null && appUpdateParam.getStatus() != null) {
                    if ("1".equals(appUpdateParam.getStatus())) {
                        Config.DOWNLOAD_URL = appUpdateParam.getDown_url();
                        Config.STATUS = appUpdateParam.getStatus();
                        Config.MESSAGE = appUpdateParam.getDetail_promote();
                        UpdateManager mUpdateManager = new UpdateManager(MainActivity.this);
                        mUpdateManager.showNoticeDialog(permissionUtils);
                    } else {
                        if (UserPersist.getUpdate()) {
                            Config.DOWNLOAD_URL = appUpdateParam.getDown_url();
                            Config.STATUS = appUpdateParam.getStatus();
                            Config.MESSAGE = appUpdateParam.getDetail_promote();
                            UpdateManager mUpdateManager = new UpdateManager(MainActivity.this);
                            mUpdateManager.showNoticeDialog(permissionUtils);
                        }

                    }

                }
            }
        }
    };

    /**
     * Receives synthesizer events sent through mainHandler; it reads what and does nothing further
     * with it.
     */
    protected void handle(Message msg) {

        int what = msg.what;


    }

    /**
     * Speaker "0" and volume, speed and pitch "5" are passed as strings. The offline text and
     * speech model paths are added only when createOfflineResource returns a resource.
     */
    protected Map<String, String> getTtsParams() {
        Map<String, String> params = new HashMap<String, String>();

        params.put(SpeechSynthesizer.PARAM_SPEAKER, "0");
        params.put(SpeechSynthesizer.PARAM_VOLUME, "5");
        params.put(SpeechSynthesizer.PARAM_SPEED, "5");
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");

        params.put(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);

        // 离线资源文件
        OfflineResource offlineResource = createOfflineResource(offlineVoice);
        if (offlineResource != null) {
            params.put(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, offlineResource.getTextFilename());
            params.put(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, offlineResource.getModelFilename());
        }

        return params;
    }

    /**
     * Returns null if the resource's constructor throws IOException, and getTtsParams then leaves
     * out the offline model parameters.
     */
    protected OfflineResource createOfflineResource(String voiceType) {
        OfflineResource offlineResource = null;
        try {
            offlineResource = new OfflineResource(mContext, voiceType);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return offlineResource;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e("状态==onDestroy");
        // A failing release is logged, and synthesizer then keeps its old reference.
        if (synthesizer != null) {
            try {
                synthesizer.release();
                synthesizer = null;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("百度语音-释放synthesizer类异常");
            }

        }
        // These fields are non-null only after initBroadrecevier registered them, so unregistering
        // happens only for receivers that were actually registered.
        if (mMsgReceiveBroadcast != null) {
            mContext.unregisterReceiver(mMsgReceiveBroadcast);
        }
        if (mRegIdReceiveBroadcast != null) {
            mContext.unregisterReceiver(mRegIdReceiveBroadcast);
        }
        if (mp != null) {
            mp.release();
        }
    }


    //for received custom message
    public class MsgReceiveBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The spoken text comes from message_alert, and isGetAmount defaults to true when the
            // extra is absent. Speech also needs UserPersist.getVideo() and a live synthesizer,
            // while the toast and chime play regardless.
            String message = intent.getStringExtra("message_alert");
            Boolean isGetAmount = intent.getBooleanExtra("isGetAmount", true);
            MyToast.show("您有一笔新账单", mContext);
            if (isGetAmount && UserPersist.getVideo() && synthesizer != null) {
                try {
                    synthesizer.speak(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("百度语音-读取百度语音异常");
                }

            }
            try {
                // The player is made once and rewound on each bill, so repeated broadcasts replay
                // the sound from its start.
                if (mp == null) {
                    mp = MediaPlayer.create(mContext, R.raw.message);
                }
                mp.seekTo(0);
                mp.start();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        }
    }

    public class RegIdReceiveBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            LogUtils.e("[MyReceiver] alias 接收Registration Id home: ");
            String regId = intent.getStringExtra("regId");

            LogUtils.e("[MyReceiver] alias 接收Registration Id home: ==" + regId);
            // Only reacts to a non-empty registration ID when a push ID is stored. It sets the
            // alias twice, first empty and then to the stored push ID, and both results go to
            // mAliasCallback.
            if (Utils.notEmpty(regId) && UserPersist.getUserBean().pushId != null) {
                JPushInterface.setAliasAndTags(mContext, "", null,
                        mAliasCallback);
                JPushInterface.setAliasAndTags(mContext, UserPersist.getUserBean().pushId, null,
                        mAliasCallback);
            }

        }
    }
}
