/*
 * Simulates a payment channel with dialogs, so the game's purchase, exit and missed-order handling
 * can be tried without real billing. activityInit must run first, because every dialog and the
 * browser launch use the stored Activity context. mcpay lets the user pick success, cancel,
 * failure or a missed order. A missed order writes the pending id under LDID and a flag under
 * LDIDB. doQuery stores its listener in orderListener and calls doOrder, which turns a set flag
 * into one onSuccess for the saved id.
 */
package com.caldaza.i;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import com.velvatra.api.ChannelInterface;
import com.velvatra.api.ExitListener;
import com.velvatra.api.PayListener;
import com.caldaza.util.SPUtil;

/**
 * 模拟
 *
 */
public class ChSdkManager implements ChannelInterface{
	/**
	 * Lazily created shared instance; getInstance builds it on the first call.
	 */
	private static ChSdkManager instance;

	public static ChSdkManager getInstance(){
		if(instance==null){
			instance = new ChSdkManager();
		}
		return instance;
	}

	/**
	 * Listener saved by doQuery; doOrder reports recovered orders through it, and it stays null
	 * until doQuery runs.
	 */
	PayListener orderListener;
    /**
     * Set only by activityInit; mcpay, more, exit and doOrder all read it.
     */
    Context context;


	@Override
	public void appInit(Application context) {

	}

	/**
	 * Only keeps the Activity; appInit and the lifecycle callbacks here do nothing.
	 */
	@Override
	public void activityInit(Activity actcontext) {
		context = actcontext;

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onRestart() {

	}

	@Override
	public void onNewIntentInvoked(Intent intent) {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	/**
	 * Each dialog is non-cancelable, so the user must press a button, and every branch ends in a
	 * listener call, a pending record, or both.
	 */
	@Override
	public void mcpay(final int id, float price, String goodItem, final PayListener listener) {
		// Mock billing: each outcome is chosen by hand and reported to listener with the same id.
		System.out.println("id:"+id);
		// 计费点view
		new AlertDialog.Builder(context)
				.setTitle(goodItem)
				.setMessage("id:"+id+",价格："+price+"元")
				.setPositiveButton("模拟支付", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						new AlertDialog.Builder(context)
								.setTitle("模拟支付")
								.setPositiveButton("支付成功", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										listener.onSuccess(id);
									}
								})
								.setNeutralButton("支付取消", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										listener.onCancel(id);
									}
								})
								.setNegativeButton("支付失败", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										listener.onFalse(id);
									}
								})
								.setCancelable(false)
								.show();
					}
				})
				.setNegativeButton("模拟漏单", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Missed-order menu: both buttons record the id as pending, then either
						// end the process or replay the record at once.
						new AlertDialog.Builder(context)
								.setTitle("漏单")
								.setPositiveButton("崩溃", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// Example: id 7 saves LDID=7 and LDIDB=true, and the next
										// doOrder reports onSuccess(7).
										SPUtil.putValue(context,"LDID",id);
										SPUtil.putValue(context,"LDIDB",true);
										Toast.makeText(context,"3秒后游戏即将崩溃退出，请再次进入游戏，看看道具是否到账",Toast.LENGTH_LONG).show();
										// The Handler posts to the calling thread's looper; after
										// 3000 ms System.exit(0) ends the process without any
										// listener call.
										new Handler().postDelayed(new Runnable() {
											@Override
											public void run() {
												System.exit(0);
											}
										},3000);
									}
								})
								.setNegativeButton("查询超时", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// Same pending record as the crash path, but doOrder runs
										// at once; it needs orderListener already set by doQuery.
										SPUtil.putValue(context,"LDID",id);
										SPUtil.putValue(context,"LDIDB",true);
										doOrder();
									}
								})
								.setCancelable(false)
								.show();
					}
				})
				.setCancelable(false)
				.show();

	}

	/**
	 * Opens a fixed web address with ACTION_VIEW; context must be an Activity or the cast throws
	 * ClassCastException.
	 */
	@Override
	public void more() {
		// 模拟更多游戏
        System.out.println("更多游戏");
		Uri uri = Uri.parse("https://www.baidu.com");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		((Activity)context).startActivity(intent);
	}

	/**
	 * The dialog cannot be dismissed with back or an outside touch, so each button press leads to
	 * exactly one of onExit or onCancel.
	 */
	@Override
	public void exit(final ExitListener listener) {
		// 模拟退出游戏
        new AlertDialog.Builder(context)
				.setMessage("模拟退出")
				.setPositiveButton("退出成功", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onExit();
					}
				})
				.setNegativeButton("取消退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onCancel();
					}
				})
				.setCancelable(false)
				.show();
	}

	@Override
	public void doQuery(final PayListener listener) {
    	// 模拟查询超时
		orderListener = listener;
		// The listener is stored first because doOrder reports through orderListener, not through a
		// parameter.
		doOrder();
	}


	/**
	 * Replays one pending missed order: when LDIDB is true it reports onSuccess with the saved
	 * LDID (0 if none was saved); otherwise it does nothing.
	 */
	public void doOrder(){
		boolean ldb = SPUtil.getValue(context, "LDIDB", false);
		if(ldb){
			// The flag is cleared before reporting, so a second doOrder call does not grant the
			// same item twice.
			SPUtil.putValue(context, "LDIDB", false);
			int i = SPUtil.getValue(context, "LDID", 0);
			orderListener.onSuccess(i);
		}
	}
}
