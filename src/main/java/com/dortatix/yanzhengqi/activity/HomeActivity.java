/*
 * Home screen of the merchant app: a grid of six feature tiles, a message count badge fed from the
 * server, and an app update check. onCreate builds the grid and asks UserService for the latest
 * version. codeCallback compares that with the installed version and, if the server's is newer,
 * stores the download details in Config and shows UpdateManager's notice. On each resume, for a
 * user with a merchant id, it registers a push receiver once and refreshes the count that
 * HomeAdapter shows.
 */
package com.dortatix.yanzhengqi.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.activity.newpackage.SettingActivity;
import com.dortatix.yanzhengqi.adapter.HomeAdapter;
import com.dortatix.yanzhengqi.mobles.AppUpdateModel;
import com.dortatix.yanzhengqi.mobles.MessageCount;
import com.dortatix.yanzhengqi.mobles.MessageCountReq;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.UserModel;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.service.UserService;
import com.dortatix.yanzhengqi.utils.Config;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.NavJump;
import com.dortatix.yanzhengqi.utils.NetworkConnect;
import com.dortatix.yanzhengqi.utils.UpdateManager;
import com.dortatix.yanzhengqi.utils.Utils;

public class HomeActivity extends Activity {

	@ViewInject(R.id.btn_right)
	Button mRight;
	@ViewInject(R.id.title)
	TextView mTitle;
	@ViewInject(R.id.btn_left)
	Button mLeft;
	@ViewInject(R.id.gl_content_home)
	GridView gl_content_home;
	private Context mContext;
	/**
	 * Parallel to names: grid position i shows imgs[i] with names[i], and loginDialog maps the
	 * same position to a screen, so all three must be reordered together.
	 */
	private Integer[] imgs ={R.drawable.a2,R.drawable.a3,R.drawable.a6,R.drawable.a4,R.drawable.a5,R.drawable.a1};
			
	private String[] names = {"扫码验证","商家二维码","消息中心","数据统计","证件验证","设置"};
	private HomeAdapter homeAdapter;

	@ViewInject(R.id.btn_right)
	Button mRightButton;
	private MsgReceiveBroadcast mMsgReceiveBroadcast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_home);
		mContext = this;
		ViewUtils.inject(this);
		setData();
		UserService.getInstance().code(this, Utils.getAppVersion(this), codeCallback);

	}

	private void setData() {
		mTitle.setText("票夹商户端");
		mLeft.setVisibility(View.INVISIBLE);
		mRight.setVisibility(View.INVISIBLE);
		homeAdapter = new HomeAdapter(names,imgs,this);
		gl_content_home.setAdapter(homeAdapter);
		gl_content_home.setOnItemClickListener(glListener);
	}

	private AdapterView.OnItemClickListener glListener = new AdapterView.OnItemClickListener(){

		@Override
		public void onItemClick(AdapterView<?> parent, View v,
				int position, long id) {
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
				loginDialog(3);
				break;
			case 4:
				loginDialog(4);
				break;
			case 5:
				loginDialog(5);
				break;
			default:
				break;
			}
		}
		
	};
	
	public void loginDialog(int i){
		 // Every tile depends on connectivity: without a network only a toast appears and nothing
		 // opens.
		 boolean flag = NetworkConnect.isNetworkConnected(mContext);
			if (flag == false) {
				MyToast.show("网络无连接，请查看网络设置", mContext);
			} else {
			if(i==0){
				NavJump.openCaptureActivity(mContext);
			}else if(i==1){
				NavJump.openMicrocodeActitity(mContext);
			}else if(i==2){
				NavJump.openMessageActivity(mContext);
			}else if(i==3){
				NavJump.openDataStatisticsActitity(mContext);
			}else if(i==4){
				NavJump.openNumberVerActivity(mContext);
			}else if(i==5){
				// Settings is the only tile that also finishes the home screen, so home is not
				// kept beneath it.
				Intent intent = new Intent(mContext,SettingActivity.class);
				startActivity(intent);
				finish();
			}
		}
	}
	/**
	 * Stays true for 2.5 seconds after a first Back press; a second press inside that window kills
	 * the process.
	 */
	private Boolean is2CallBack = false;

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (is2CallBack == false) {
				is2CallBack = true;
				MyToast.show("再按一次退出程序", mContext);
				// This Handler is bound to the main looper, so the reset runs on the UI thread
				// alongside onKeyDown and the flag needs no locking.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						is2CallBack = false;
					}
				}, 2500);
			} else {
				android.os.Process.killProcess(android.os.Process.myPid());
			}
			return true;
		}
		// Only Back is handled here; volume and the other keys keep their usual handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		UserModel model = UserPersist.getUser();
		if (model != null && Utils.notEmpty(model.merId)) {
			// onResume runs many times, so the receiver is created and registered only once;
			// onDestroy unregisters it.
			if (mMsgReceiveBroadcast == null) {
				mMsgReceiveBroadcast = new MsgReceiveBroadcast();
				IntentFilter filter = new IntentFilter();
				filter.addAction("com.dortatix.yanzhengqi");
				// Only senders holding the JPUSH_MESSAGE permission can deliver this broadcast.
				registerReceiver(mMsgReceiveBroadcast, filter, com.dortatix.yanzhengqi.Manifest.permission.JPUSH_MESSAGE, null);
			}
			notifyChanged();
		}
	}

	public class MsgReceiveBroadcast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			intent.getStringExtra("data");
			MyToast.show("您有一笔新账单", mContext);
		}
	}

	private void notifyChanged() {
		UserModel model = UserPersist.getUser();
		if (model != null && Utils.notEmpty(model.merId)) {
			MessageCountReq messageCountReq = new MessageCountReq();
			messageCountReq.merchantId = model.merId;
			UserService.getInstance().getMessageCount(this, messageCountReq, callBack);
		} else {
			
			// Without a merchant id the badge shows "0" and no server call is made.
			homeAdapter.setData(names,imgs,"0");
		}
	}

	private ModelBase.OnResult callBack = new ModelBase.OnResult() {
		@Override
		public void OnListener(ModelBase model) {
			MessageCount messCountModel = (MessageCount) model;
			// On success the server count goes to the adapter as text; on failure the shown count
			// is left as it was and the server message is toasted.
			if (messCountModel.isSuccess()) {
				homeAdapter.setData(names,imgs,messCountModel.data.count);	
				
			} else {
				MyToast.show("操作失败:" + messCountModel.resultMsg, mContext);
			}
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mMsgReceiveBroadcast != null) {
			unregisterReceiver(mMsgReceiveBroadcast);
		}
	}
	
	private ModelBase.OnResult codeCallback = new ModelBase.OnResult() {
		@Override
		public void OnListener(ModelBase model) {
			AppUpdateModel codeModel = (AppUpdateModel) model;
			if (codeModel.isSuccess()) {
				String myVersion = Config.getVerName(HomeActivity.this);
				if(codeModel.data!=null){
					// A negative result means the server version is newer; equal or older versions
					// show nothing. For example, "1.9" against "1.10" compares 9 with 10, so the
					// notice appears.
					if (compareVersion(myVersion, codeModel.data.getVersion()) < 0) {
						 // The download details go into static Config fields before the notice
						 // dialog is created.
						 Config.DOWNLOAD_URL = codeModel.data.getDown_url();
						 Config.STATUS = codeModel.data.getStatus();
						 Config.SERVERVERSION = codeModel.data.getVersion();
						 UpdateManager mUpdateManager  = new UpdateManager(HomeActivity.this);
						 mUpdateManager .showNoticeDialog();
					}
				
				}
								
					 
				 
			} else {
				Toast.makeText(HomeActivity.this, codeModel.resultMsg, Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * Compares version names part by part as numbers, so "1.10" is higher than "1.9" and "1.0.1"
	 * higher than "1.0"; any text other than digits only separates the parts.
	 */
	private static int compareVersion(String a, String b) {
		// Each run of non-digits becomes one space and the ends are trimmed, so "v1.2-beta3"
		// splits into 1, 2, 3. An empty or digitless name gives a single empty part, which is read
		// below as 0.
		String[] x = a.replaceAll("\\D+", " ").trim().split(" ");
		String[] y = b.replaceAll("\\D+", " ").trim().split(" ");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			// Missing parts count as 0, so "1.0" equals "1", and "1.0.1" is higher only because
			// its third part is 1. A digit run too long for a long makes parseLong throw
			// NumberFormatException.
			long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
			long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return 0;
	}
	
}
