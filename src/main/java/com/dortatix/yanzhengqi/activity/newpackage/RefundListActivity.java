/*
 * Shows a merchant's goods refunds as a paged, pull-to-refresh list, with two tab labels that
 * switch between pending and already-refunded entries. Each load goes through initData, which
 * records the requested page, picks audit type "0" or "1" from onButtonIsRefund and asks
 * GoodsNewService for that page, with refundListCallback as the callback. The callback replaces
 * the rows on page one, appends them on later pages, pushes the list to RefundAdapter and swaps
 * the empty view in or out. Opening a pending row, or its review button, stores that row in
 * mOrderRefund so that an OK result from the opened screen can drop it locally.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.adapter.RefundAdapter;
import com.dortatix.yanzhengqi.base.BaseActivity;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.RefundListModel;
import com.dortatix.yanzhengqi.mobles.UserPersist;
import com.dortatix.yanzhengqi.mobles.bean.GoodsRefundBean;
import com.dortatix.yanzhengqi.service.GoodsNewService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.Utils;
import com.dortatix.yanzhengqi.view.TitleBarView;
import com.dortatix.yanzhengqi.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 商品退款列表
 */
public class RefundListActivity extends BaseActivity
{
	/**
	 * Set in onCreate before the adapter and the first load, which both use it as their context.
	 */
	private RefundListActivity mContext;
	@Bind(R.id.titlebar)
	TitleBarView mTitleBar;
	@Bind(R.id.tv_check_pending)
	TextView tv_check_pending;
	@Bind(R.id.tv_refund_already)
	TextView tv_refund_already;
	@Bind(R.id.list)
	XListView mList;//退款列表
	@Bind(R.id.tv_empty)
	TextView tv_empty;
	/**刷新时间**/
	SimpleDateFormat formatter = new SimpleDateFormat ( "MM月dd日 HH:mm:ss " );
	private RefundAdapter refundAdapter;
	/**待审核和已退款按钮响应标示  默认待审核，true ： 已退款**/
	private boolean onButtonIsRefund = false;
	/**页码**/
	private String cuuentPage = FLAG_DEFAULT_PAGE;
	/**
	 * 请求页码
	 */
	public static final String FLAG_DEFAULT_PAGE = "1";
	/**退款列表**/
	private List<GoodsRefundBean> mListRefund = new ArrayList<>();
	/**退款接口返回数据结果**/
	private ModelBase.OnResult refundListCallback = new ModelBase.OnResult()
	{
		@Override
		public void OnListener( ModelBase model )
		{
			// Runs before the success check, so the progress dialog and the pull indicators stop
			// on both outcomes.
			DialogUtil.cancelProgressDialog ();
			onLoad ();
			if( model.isSuccess() )
			{
				RefundListModel refundListModel = (RefundListModel) model;
				// Compared by reference: this is true when initData was given FLAG_DEFAULT_PAGE
				// itself, as onCreate, refresh and the tab switches do, while page strings built
				// by load-more are new objects.
				if( cuuentPage == FLAG_DEFAULT_PAGE )
				{
					mListRefund.clear ();
				}
				// A missing data object or order list counts as an empty page: the rows already
				// held stay, or stay cleared on page one.
				if (refundListModel.getData () != null && refundListModel.getData ().getGoodsOrderList() != null)
				{
					List<GoodsRefundBean> goodsRefundBeanList = refundListModel.getData ().getGoodsOrderList();
					if( goodsRefundBeanList.size() > 0 )
					{
						mListRefund.addAll ( goodsRefundBeanList );
					}
				}

				// Called even when nothing was added, so a cleared page one is redrawn as empty;
				// the tab flag is passed along with the rows.
				refundAdapter.setData ( mListRefund, onButtonIsRefund );
				if( mListRefund.size() > 0 )
				{
					tv_empty.setVisibility ( View.GONE);
					mList.setVisibility ( View.VISIBLE );
				}
				else
				{
					tv_empty.setVisibility ( View.VISIBLE );
					mList.setVisibility ( View.GONE );
				}
			}
			else
			{
				// A failed load-more steps the page back, so the next load-more asks for it again.
				if( cuuentPage != FLAG_DEFAULT_PAGE )
				{
					// For example, a failed request for "3" resets the page to "2", so the next
					// load-more computes "3" again.
					cuuentPage = Integer.valueOf ( cuuentPage ) - 1 + "";
				}
				MyToast.show ( model.resultMsg );
			}
		}
	};
	/**刷新时间**/
	private String refreshTimeText = "还未刷新...";
	/**列表监听**/
	XListView.IXListViewListener xListViewListener = new XListView.IXListViewListener()
	{

		@Override
		public void onRefresh()
		{
			// The time is stamped when the pull starts, and onLoad shows it once the response
			// arrives.
			Date curDate = new Date( System.currentTimeMillis() );
			refreshTimeText = formatter.format ( curDate );
			initData ( FLAG_DEFAULT_PAGE );
		}

		@Override
		public void onLoadMore()
		{
			// The next page is one past the last requested page: after "2" this asks for "3";
			// cuuentPage itself is updated only inside initData.
			int page = Integer.valueOf ( cuuentPage );
			page += 1;
			initData ( page + "" );
		}
	};

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate ( savedInstanceState );
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature ( Window.FEATURE_NO_TITLE );
		setContentView ( R.layout.activity_refund_list );
		// Binding has to follow setContentView and come before initTitleBar and initAdapter, which
		// use the bound views.
		ButterKnife.bind ( this );
		mContext = this;
		initTitleBar ();
		initAdapter ();
		initData ( FLAG_DEFAULT_PAGE );
	}

	private void initTitleBar()
	{
		mTitleBar.setTitle ( "商品退款" );
		mTitleBar.setLeftBtnListener ( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				finish ();
			}
		} );
	}

	private void initAdapter()
	{
		refundAdapter = new RefundAdapter( mContext );
		// The review button on a row stores that row as mOrderRefund and opens CheckRefundActivity
		// with its refund id; an OK result under CHECK_CODE removes that row.
		refundAdapter.setOnCheckClick( new RefundAdapter.OnCheckClick()
		{
			@Override
			public void checkRefund( GoodsRefundBean orderInfo )
			{
				mOrderRefund = orderInfo;
				Intent intent = new Intent( mContext, CheckRefundActivity.class );
				intent.putExtra("mOrderRefundId", orderInfo.getRefundId ());
				mContext.startActivityForResult ( intent, CHECK_CODE );
			}
		} );
		mList.setPullLoadEnable ( true );
		mList.setAdapter ( refundAdapter );
		mList.setXListViewListener ( xListViewListener );
		mList.setOnItemClickListener ( xItemListner );
	}

	private void initData( String currentPage )
	{
		// A dialog is shown for each request, and refundListCallback dismisses it.
		DialogUtil.showProgressDialog ( mContext );
		// Stored before the call, so the callback can tell whether this response is page one and
		// which page to step back from on failure.
		cuuentPage = currentPage;
		String auditType = "";
		// Audit type sent to the service: "1" for the refunded tab and "0" for the pending tab.
		if( onButtonIsRefund )
		{
			auditType = "1";
		}
		else
		{
			auditType = "0";
		}
		GoodsNewService.getInstance ().getRefundList ( mContext, UserPersist.getUserBean().merId, auditType, currentPage, refundListCallback );
	}

	/**
	 * 已退款
	 */
	@OnClick (R.id.tv_refund_already)
	public void refundSuccess()
	{
		// Switching tab recolours the labels (the chosen one in d61518, the other in zhi) and
		// restarts at page one, so a successful response replaces the old tab's rows.
		tv_refund_already.setTextColor ( mContext.getResources ().getColor ( R.color.d61518 ) );
		tv_check_pending.setTextColor ( mContext.getResources ().getColor ( R.color.zhi ) );
		onButtonIsRefund = true;
		initData ( FLAG_DEFAULT_PAGE );
	}

	/**
	 * 待审核
	 */
	@OnClick (R.id.tv_check_pending)
	public void chenckPending()
	{
		// Mirror of refundSuccess for the pending tab.
		tv_refund_already.setTextColor ( mContext.getResources ().getColor ( R.color.zhi ) );
		tv_check_pending.setTextColor ( mContext.getResources ().getColor ( R.color.d61518 ) );
		onButtonIsRefund = false;
		initData ( FLAG_DEFAULT_PAGE );
	}

	private void onLoad()
	{
		if( mList != null )
		{
			mList.stopRefresh ();
			mList.stopLoadMore ();
			// Shows the time stamped by the last pull-to-refresh, or the initial placeholder text
			// if no refresh has happened.
			mList.setRefreshTime ( refreshTimeText );
		}
	}

	/**审核按钮返回值**/
	private static final int CHECK_CODE = 100;
	/**退款详情页面返回值**/
	private static final int REFUND_CODE_FROM_DETAIL = 200;
	/**列表项点击事件**/
	private AdapterView.OnItemClickListener xItemListner = new AdapterView.OnItemClickListener()
	{

		@Override
		public void onItemClick( AdapterView<?> parent, View view, int position, long id )
		{
			// The row is read from the clicked view's own adapter at the given position.
			GoodsRefundBean goodsOrderBean = (GoodsRefundBean) parent.getAdapter ().getItem ( position);
			// Pending rows open the refund detail for a result and are stored for removal;
			// refunded rows open CheckRefundDetailActivity without a result, so mOrderRefund is
			// left unchanged.
			if( !onButtonIsRefund )
			{
				Intent intent = new Intent( mContext, GoodsOrderRefundDetailActivity.class );
				// The refund id is added only when the row and its id are present; otherwise the
				// detail screen starts without the extra.
				if( goodsOrderBean != null && Utils.notEmpty ( goodsOrderBean.getRefundId ()))
				{
					intent.putExtra ( "refundId", goodsOrderBean.getRefundId () );
				}
				mOrderRefund = goodsOrderBean;
				startActivityForResult ( intent, REFUND_CODE_FROM_DETAIL );
			}
			else
			{
				Intent intent = new Intent( mContext, CheckRefundDetailActivity.class );
				if( goodsOrderBean != null && Utils.notEmpty ( goodsOrderBean.getRefundId ()))
				{
					intent.putExtra ( "refundId",goodsOrderBean.getRefundId () );
				}
				startActivity ( intent );
			}
		}
	};

	/**
	 * 商品退款详情
	 */
	private GoodsRefundBean mOrderRefund;

	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		super.onActivityResult ( requestCode, resultCode, data );
		// Both result codes remove mOrderRefund, the row last opened (its review button or the row
		// itself), and redraw the list without a reload.
		if( requestCode == CHECK_CODE && resultCode == RESULT_OK )
		{
			// List.remove does nothing when no element matches, for example when the row is no
			// longer in the list after a reload.
			mListRefund.remove ( mOrderRefund );
			refundAdapter.notifyDataSetChanged ();
		}
		else if( requestCode == REFUND_CODE_FROM_DETAIL && resultCode == RESULT_OK )
		{
			mListRefund.remove ( mOrderRefund );
			refundAdapter.notifyDataSetChanged ();
		}
	}
}
