/*
 * Looks up ticket orders by an activation code typed into a search view and lists the results with
 * pull-to-refresh and paging. A search stores the code and loads page one through loadPiaoTicket,
 * which records the page and calls GoodsNewService with callback. The callback clears the list on
 * page one, appends later pages, hands the whole list to AdapterPiaoTicket and toggles the empty
 * view; on failure it steps the page back. Until a code has been searched, refresh and load-more
 * only stop their indicators, and closing the search view finishes the screen.
 */
package com.dortatix.yanzhengqi.activity.newpackage;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortatix.yanzhengqi.R;
import com.dortatix.yanzhengqi.adapter.adapternew.AdapterPiaoTicket;
import com.dortatix.yanzhengqi.base.BaseActivity;
import com.dortatix.yanzhengqi.mobles.GoodsPiaoTicketModel;
import com.dortatix.yanzhengqi.mobles.ModelBase;
import com.dortatix.yanzhengqi.mobles.bean.GoodsPiaoTicketBean;
import com.dortatix.yanzhengqi.service.GoodsNewService;
import com.dortatix.yanzhengqi.utils.DialogUtil;
import com.dortatix.yanzhengqi.utils.MyToast;
import com.dortatix.yanzhengqi.utils.Utils;
import com.dortatix.yanzhengqi.view.ShoppingSearchView;
import com.dortatix.yanzhengqi.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 根据激活码进行票务兑换
 */
public class SearchExchangeCodeActivity extends BaseActivity
{
	private Activity mContext;
	@Bind ( R.id.rl_merchant )
	RelativeLayout rl_merchant;
	@Bind ( R.id.merchantList )
	XListView merchantList;
	@Bind ( R.id.lins_mer_order_empty )
	LinearLayout lins_mer_order_empty;
	@Bind ( R.id.search )
	ShoppingSearchView mSearchView;
	private AdapterPiaoTicket mMerAdapter;

	private String mSearchWords = "";
	private String mCurrentPage = "1";
	SimpleDateFormat formatter = new SimpleDateFormat ( "MM月dd日 HH:mm:ss " );
	private List<GoodsPiaoTicketBean> mPrivileges = new ArrayList<GoodsPiaoTicketBean>();

	@Override
	protected void onCreate( Bundle saveInstanceState )
	{
		super.onCreate ( saveInstanceState );
		requestWindowFeature ( Window.FEATURE_NO_TITLE );
		setContentView ( R.layout.activity_search_exchange );
		ButterKnife.bind ( this );
		mContext = SearchExchangeCodeActivity.this;

		// When this screen is hosted inside a parent activity, the parent becomes the context for
		// the dialogs, the adapter and the service calls.
		if( getParent() != null )
		{
			mContext = getParent ();
		}
		mSearchView.setSearchViewListener ( searchTextListener );
		mSearchView.setSearchCloseListener( searchCloseListener );
		mSearchView.setQueryHint ( "请输入激活码" );
		mSearchView.setQueryBackground ( R.drawable.bg_search_edittext_gray );
		mSearchView.clearFocus ();
		initAdapter ();
	}

	/**软键盘搜索键功能**/
	ShoppingSearchView.SearchViewListener searchTextListener = new ShoppingSearchView.SearchViewListener()
	{

		@Override
		public void onRefreshAutoComplete( String text )
		{
		}

		@Override
		public void onSearch( String text )
		{
			// Empty input keeps the previous search words and results and only shows a toast.
			if( Utils.notEmpty ( text ) )
			{
				mSearchWords = text;
				// Each new search restarts at page one, so a successful response replaces the
				// previous results.
				loadPiaoTicket ( "1" );
				mSearchView.clearFocus ();
			}
			else
			{
				MyToast.show ( "搜索内容不能为空" );
			}
		}
	};

	private void initAdapter()
	{
		rl_merchant.setVisibility ( View.VISIBLE );
		merchantList.setPullLoadEnable ( true );
		merchantList.setPullRefreshEnable ( true );
		mMerAdapter = new AdapterPiaoTicket( mContext );
		merchantList.setAdapter ( mMerAdapter );
		merchantList.setXListViewListener ( xlistViewListener );
	}

	private void loadPiaoTicket( String currentPage )
	{
		DialogUtil.showProgressDialog ( mContext );
		// Remembered before the call, so callback knows which page this response belongs to.
		mCurrentPage = currentPage;
		GoodsNewService.getInstance ().getPiaoTicket ( mContext, mSearchWords, currentPage, callback );
	}

	private ModelBase.OnResult callback = new ModelBase.OnResult()
	{
		@Override
		public void OnListener( ModelBase model )
		{
			DialogUtil.cancelProgressDialog ();
			onMerLoad ();
			if( model.isSuccess() )
			{
				// 业务返回数据集合
				GoodsPiaoTicketModel goodsPiaoTicketModel = (GoodsPiaoTicketModel) model;
				List<GoodsPiaoTicketBean> ticketBeen = goodsPiaoTicketModel.getData ();
				// Reference comparison: this is true when loadPiaoTicket got the literal "1", as
				// search and refresh pass it, while pages built by load-more, such as "2", are
				// distinct strings.
				if( mCurrentPage == "1" )
				{
					mPrivileges.clear ();
				}
				// A null or empty result adds nothing; on page one that leaves the list empty and
				// shows the empty view.
				if( ticketBeen != null && ticketBeen.size() > 0 )
				{
					mPrivileges.addAll ( ticketBeen );
				}
				mMerAdapter.setData ( mPrivileges );
				if( mPrivileges.size() > 0 )
				{
					lins_mer_order_empty.setVisibility ( View.GONE );
				}
				else
				{
					lins_mer_order_empty.setVisibility ( View.VISIBLE );
				}
			}
			else
			{
				if( mCurrentPage != "1" )
				{
					// For example, a failed load of "3" sets the page back to "2", so the next
					// load-more requests "3" again.
					mCurrentPage = Integer.valueOf ( mCurrentPage ) - 1 + "";
				}
				MyToast.show ( model.resultMsg );
			}
		}
	};

	/**刷新时间**/
	private String refreshTimeText = "还未刷新...";
	/**下拉刷新，上拉加载更多功能**/
	XListView.IXListViewListener xlistViewListener = new XListView.IXListViewListener()
	{
		public void onRefresh()
		{
			// Without a searched code there is nothing to reload, so the pull indicator is only
			// stopped.
			if( Utils.notEmpty ( mSearchWords ) )
			{
				Date curDate = new Date( System.currentTimeMillis() );
				refreshTimeText = formatter.format ( curDate );
				loadPiaoTicket ( "1" );
			}
			else
			{
				onMerLoad ();
			}
		}

		public void onLoadMore()
		{
			if( Utils.notEmpty ( mSearchWords ) )
			{
				// The next page follows the last requested one: after "1" this loads "2".
				int page = Integer.valueOf ( mCurrentPage );
				page = page + 1;
				loadPiaoTicket ( page + "" );
			}
			else
			{
				onMerLoad ();
			}
		}
	};

	/**软键盘中的 "X" 事件**/
	ShoppingSearchView.SearchCloseListener searchCloseListener = new ShoppingSearchView.SearchCloseListener()
	{
		@Override
		public void onClose()
		{
			// Closing the search view leaves the whole screen instead of only clearing the query.
			finish ();
		}
	};

	private void onMerLoad()
	{
		if( merchantList != null )
		{
			merchantList.stopRefresh ();
			merchantList.stopLoadMore ();
			// Shows the time stamped by the last refresh, or the placeholder text if no refresh
			// has run.
			merchantList.setRefreshTime ( refreshTimeText );
		}
	}
}
