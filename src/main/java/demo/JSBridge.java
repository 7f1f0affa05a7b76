/*
 * Static entry points that the LayaAir JavaScript side calls to reach native features: the splash
 * dialog, gift-code redemption, interstitial and rewarded ads, payment, order query, exit,
 * vibration and the more-games page. Many calls hop to the main thread through m_Handler or
 * mMainActivity.runOnUiThread before touching the UI or the SDK. Results go back to JS through
 * ExportJavaFunction.CallBackToJS, under the calling method's name with "1" for success and "0"
 * otherwise, or through ConchJNI.RunJS. Shared state: mMainActivity must be set before any method
 * that uses it. languageIndex, set by getLanguageNum, picks the toast text in the ad and payment
 * callbacks, so getLanguageNum should run before them.
 */
package demo;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;

import com.dorvitia.mypay.dhm.AdcCallBack;
import com.dorvitia.mypay.dhm.AdcsdkManager;
import com.velvatra.VelvaTraManager;
import com.velvatra.McUIManager;
import com.velvatra.api.ExitListener;
import com.velvatra.api.PayListener;
import com.velvatra.api.AdListener;

import layaair.game.browser.ConchJNI;
import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;

public class JSBridge {
	/**
	 * Tag used for the Log.i calls in this class.
	 */
	public static final String TAG = "JSB";
	/**
	 * Selects toast text in the switch statements below, which handle only 0 to 8; any other value
	 * matches no case, so no toast is shown. It stays 0 until getLanguageNum sets it.
	 */
	public static int languageIndex;//获取当前系统语言
	/**
	 * Bound to the main looper, so posted runnables run on the UI thread whichever thread the JS
	 * engine calls from.
	 */
	public static Handler m_Handler = new Handler(Looper.getMainLooper());
	/**
	 * Stays null until assigned; every method that dereferences it throws NullPointerException if
	 * called first.
	 */
	public  static  Activity mMainActivity = null;
	//实现启动屏隐藏
	public static void hideSplash() {
		// The splash dialog is a UI object, so dismissal is posted to the main thread rather than
		// run on the caller's thread.
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				MainActivity.mSplashDialog.dismissSplash();
			}
		});
	}
	//设置字体颜色
	public static void setFontColor(final String fontColor) {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				// Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; an unknown
				// string throws IllegalArgumentException inside the posted runnable on the main
				// thread.
				MainActivity.mSplashDialog.setFontColor(Color.parseColor(fontColor));
			}
		});
	}
	//原生角色礼包兑换
	public static void AppointmentPackage(String cdk){
		System.out.println(cdk +"============");
		// The redemption request is started on the UI thread; its result arrives later through the
		// AdcCallBack.
		mMainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				//兑换
				AdcsdkManager.getInstane().awardByADC(cdk,new AdcCallBack() {
					@Override
					public void onResult(int code, String message) {
						//code为0表示兑换成功
						if (code == 0){
							McUIManager.getInstance().toastShow("兑换成功");
							ExportJavaFunction.CallBackToJS(JSBridge.class,"AppointmentPackage","1");
						}else {
							McUIManager.getInstance().toastShow("兑换失败");
							ExportJavaFunction.CallBackToJS(JSBridge.class,"AppointmentPackage","0");
							Log.i(TAG, "onResultAppointmentPackage " + code + message);
						}
					}
				});
			}
		});
	}
	//设置启动屏Tips语句
	public static void setTips(final  JSONArray tips) {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				try{
					// The JSON array is copied into a String[] first, so a JSONException on any
					// element aborts the whole update and the dialog keeps its old tips.
					String[] tipArray = new String[tips.length()];
					for(int i = 0;i<tips.length();i++){
						tipArray[i] = tips.getString(i);
					}
					MainActivity.mSplashDialog.setTips(tipArray);
				}catch (JSONException e){
					e.printStackTrace();
				}
			}
		});
	}
	//实现启动屏背景颜色设置
	public static void bgColor(final String bgColor) {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(bgColor));
			}
		});
	}
	//数字进度条
	public static void loading(final double percent){
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				// The cast truncates toward zero, so a JS value of 99.9 shows as 99.
				MainActivity.mSplashDialog.setPercent((int) percent);
			}
		});
	}
	//文字信息显示
	public static void showTextInfo(final boolean open){
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				MainActivity.mSplashDialog.showTextInfo(open);
			}
		});
	}
	//获得盟成投放的策略
	public static void GetGGValue(){
		// Runs on the caller's thread with no handler hop, and the int goes straight back to JS
		// under the name GetGGValue.
		int ggValue = VelvaTraManager.getInstance().getGGValue();
		ExportJavaFunction.CallBackToJS(JSBridge.class,"GetGGValue", ggValue);
		Log.i(TAG, "GetGGValue: 获得的策略" + ggValue );
	}

    /**
     * getIdentifier returns 0 when no resource of that name and type exists in the app package.
     */
    private static int getResId(String name, String defType) {
        return mMainActivity.getResources().getIdentifier(name, defType, mMainActivity.getPackageName());
    }
  
    //获取当前系统语言
    public static void getLanguageNum(){
    	// Reads the app's "language" string resource, which Android resolves against the device
    	// locale. A missing resource gives id 0, and getString then throws
    	// Resources.NotFoundException.
    	String lid = mMainActivity.getResources().getString(getResId("language", "string"));
		    System.out.println("当前获得手机语言>>>>>>>>>>>>>"+lid);
			ExportJavaFunction.CallBackToJS(JSBridge.class,"getLanguageNum", lid);
		 // Parsed only after JS has received the raw string. For example, "3" sets languageIndex
		 // to 3, which selects the French texts below. A non-integer string throws
		 // NumberFormatException here.
		 languageIndex = Integer.valueOf(lid);
    }
	//插屏广告
	public static void InsertingAdvertisement()
	{
		System.out.println("调用了插屏广告");
			mMainActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The interstitial listener only logs show and failure; no result is sent back
					// to JS.
					VelvaTraManager.getInstance().showInterstitialAd(new AdListener(){
						public void onGgShow() {
							System.out.println("播放插屏成功");
						}
						public void onFailed(String message) {
							//message为广告显示失败的信息
							System.out.println("播放插屏失败"+message);
						}
						public void onClose(boolean completed) {
							//关闭广告
						}
						public void onCompleteAward() {
							//广告完整播放完成
						}
						public void onClick() {
							//点击广告
						}
					});
				}
			});
	}
	//激励视频
	public static void MotivationalVideoAdvertising(String itemName){
		System.out.println("调用了激励视频");
		mMainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Rewarded video: the outcome is reported to JS only from onClose, as "1" after a
				// full view and "0" otherwise.
				VelvaTraManager.getInstance().showVideoAd(new AdListener() {
					public void onGgShow() {
                        // itemName is appended directly after the text with no separator.
                        switch (languageIndex){
                            case 0:
                            	McUIManager.getInstance().toastShow("Watch the full video to get"+itemName);
                            	break;
                            case 1:
								McUIManager.getInstance().toastShow("Watch the full video to get"+itemName);
                            	break;
                            case 2:
								McUIManager.getInstance().toastShow("смотреть все видео"+itemName);
                            	break;
                            case 3:
								McUIManager.getInstance().toastShow("Regardez la vidéo complète."+itemName);
                            	break;
                            case 4:
								McUIManager.getInstance().toastShow("Sehen Sie das vollständige Video zu bekommen"+itemName);
                            	break;
                            case 5:
								McUIManager.getInstance().toastShow("\u00a0مشاهدة الفيديو الكامل"+itemName);
                            	break;
                            case 6:
								McUIManager.getInstance().toastShow("Lihat video penuh untuk mendapatkan"+itemName);
                            	break;
                            case 7:
								McUIManager.getInstance().toastShow("Ver el video completo"+itemName);
                            	break;
                            case 8:
								McUIManager.getInstance().toastShow("观看完整视频即可获得"+ itemName);
                            	break;
						}
					}

					// The SDK's failure message is ignored; the user always sees a "loading" toast
					// in the current language.
					public void onFailed(String message) {
						//message为广告显示失败的信息
						switch (languageIndex){
							case 0:
								McUIManager.getInstance().toastShow("Advertisement is loading");
								break;
							case 1:
								McUIManager.getInstance().toastShow("Advertisement is loading");
								break;
							case 2:
								McUIManager.getInstance().toastShow("реклама в номере.\u00a0");
								break;
							case 3:
								McUIManager.getInstance().toastShow("La pub est en cours de chargement.");
								break;
							case 4:
								McUIManager.getInstance().toastShow("Anzeigen laden");
								break;
							case 5:
								McUIManager.getInstance().toastShow("\u00a0الإعلان هو تحميل");
								break;
							case 6:
								McUIManager.getInstance().toastShow("iklan sedang memuat");
								break;
							case 7:
								McUIManager.getInstance().toastShow("El anuncio se está cargando.");
								break;
							case 8:
								McUIManager.getInstance().toastShow("广告正在加载中");
								break;
						}
					}

					@Override
					public void onCompleteAward() {

					}

					@Override
					public void onClose(boolean success) {
						// success true means the video was watched to the end; only that path
						// grants the reward.
						if(success) {
							//完整广告播放成功，发给游戏端，并给与奖励
							// 延迟1000ms
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									switch (languageIndex) {
										case 0:
											McUIManager.getInstance().toastShow("Congratulations on your success in winning the prize"+itemName);
											break;
										case 1:
											McUIManager.getInstance().toastShow("Congratulations on your success in winning the prize"+itemName);
											break;
										case 2:
											McUIManager.getInstance().toastShow("Поздравляем Вас с успехом в выигрыше приза"+itemName);
											break;
										case 3:
											McUIManager.getInstance().toastShow("Félicitations pour votre succès en remportant le prix"+itemName);
											break;
										case 4:
											McUIManager.getInstance().toastShow("Herzlichen Glückwunsch zu Ihrem Erfolg beim Gewinn des Preises"+itemName);
											break;
										case 5:
											McUIManager.getInstance().toastShow("تهانينا على نجاحك في الفوز بالجائزة"+itemName);
											break;
										case 6:
											McUIManager.getInstance().toastShow("Selamat atas kesuksesan Anda dalam memenangkan hadiah"+itemName);
											break;
										case 7:
											McUIManager.getInstance().toastShow("Felicidades por tu éxito en ganar el premio"+itemName);
											break;
										case 8:
											McUIManager.getInstance().toastShow("恭喜你成功获得"+ itemName);
											break;
									}
									// JS hears "1" only after the 1000 ms delay, never at the
									// moment the ad closes.
									ExportJavaFunction.CallBackToJS(JSBridge.class, "MotivationalVideoAdvertising", "1");
								}
							}, 1000);
						}else {
							switch (languageIndex) {
								case 0:
									McUIManager.getInstance().toastShow("You can't get the reward if you don't watch the advertisement completely");
									break;
								case 1:
									McUIManager.getInstance().toastShow("You can't get the reward if you don't watch the advertisement completely");
									break;
								case 2:
									McUIManager.getInstance().toastShow("Не удалось получить премию за просмотр рекламы\u00a0");
									break;
								case 3:
									McUIManager.getInstance().toastShow("Il n'y a pas de récompense pour avoir regardé la pub de façon incomplète.");
									break;
								case 4:
									McUIManager.getInstance().toastShow("Sie bekommen die Belohnung nicht, wenn Sie die Anzeige nicht vollständig sehen.");
									break;
								case 5:
									McUIManager.getInstance().toastShow("لا يمكن الحصول على مكافأة من دون مشاهدة الإعلان");
									break;
								case 6:
									McUIManager.getInstance().toastShow("Anda tidak bisa mendapatkan hadiah jika Anda tidak melihat iklan sepenuhnya");
									break;
								case 7:
									McUIManager.getInstance().toastShow("No hay recompensa por ver un anuncio incompleto.");
									break;
								case 8:
									McUIManager.getInstance().toastShow("未完整观看广告无法领取奖励");
									break;

							}

							// An incomplete view reports "0" at once, with no delay.
							ExportJavaFunction.CallBackToJS(JSBridge.class,"MotivationalVideoAdvertising","0");
						}
					}

					public void onClick() {
						//点击广告
					}
				});
			}
		});
	}

	//调用支付
	public static void PayTo(final String id,final String price,final String itemName) {
		System.out.println("调用支付");
		mMainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Both strings are parsed on the UI thread; a non-numeric id or price throws
				// NumberFormatException there, before mcpay is reached.
				int _id = Integer.parseInt(id);
				float _price = Float.parseFloat(price);
				PayListener listener = new PayListener() {
					@Override
					public void onSuccess(int i) {
						//支付成功发放道具
						System.out.println("支付成功发放道具");
						switch (languageIndex){
							case 0:
								McUIManager.getInstance().toastShow("Purchase successful");
								break;
							case 1:
								McUIManager.getInstance().toastShow("Purchase successful");
								break;
							case 2:
								McUIManager.getInstance().toastShow("покупка прошла успешно\u00a0");
								break;
							case 3:
								McUIManager.getInstance().toastShow("Succès d 'achat");
								break;
							case 4:
								McUIManager.getInstance().toastShow("Kaufen erfolgreich");
								break;
							case 5:
								McUIManager.getInstance().toastShow("\u00a0شراء ناجحة\u00a0");
								break;
							case 6:
								McUIManager.getInstance().toastShow("Pembelian berhasil");
								break;
							case 7:
								McUIManager.getInstance().toastShow("Adquisición exitosa");
								break;
							case 8:
								// Of all the success texts, only the Chinese one includes
								// itemName.
								McUIManager.getInstance().toastShow("购买" + itemName + "成功");
								break;
						}
						ExportJavaFunction.CallBackToJS(JSBridge.class,"PayTo","1");
					}

					@Override
					public void onFalse(int i) {
						switch (languageIndex){
							case 0:
								McUIManager.getInstance().toastShow("Failed purchase");
								break;
							case 1:
								McUIManager.getInstance().toastShow("Failed purchase");
								break;
							case 2:
								McUIManager.getInstance().toastShow("Неудачная покупка");
								break;
							case 3:
								McUIManager.getInstance().toastShow("Achat raté");
								break;
							case 4:
								McUIManager.getInstance().toastShow("Gescheiterter Kauf!!");
								break;
							case 5:
								McUIManager.getInstance().toastShow("فشل الشراء!");
								break;
							case 6:
								McUIManager.getInstance().toastShow("Gagal membeli!!");
								break;
							case 7:
								McUIManager.getInstance().toastShow("¡Compra fallida!");
								break;
							case 8:
								McUIManager.getInstance().toastShow("购买失败");
								break;

						}
						// Failure and cancel both send "0", so JS cannot tell them apart.
						ExportJavaFunction.CallBackToJS(JSBridge.class,"PayTo","0");
					}

					@Override
					public void onCancel(int i) {
						switch (languageIndex){
							case 0:
								McUIManager.getInstance().toastShow("Payment cancellation");
								break;
							case 1:
								McUIManager.getInstance().toastShow("Payment cancellation");
								break;
							case 2:
								McUIManager.getInstance().toastShow("отмена платежей\u00a0");
								break;
							case 3:
								McUIManager.getInstance().toastShow("Annulation de paiement");
								break;
							case 4:
								McUIManager.getInstance().toastShow("Stornierung der Zahlung");
								break;
							case 5:
								McUIManager.getInstance().toastShow("\u00a0إلغاء الدفع\u00a0");
								break;
							case 6:
								McUIManager.getInstance().toastShow("Pembatalan pembayaran");
								break;
							case 7:
								McUIManager.getInstance().toastShow("Cancelación de pago");
								break;
							case 8:
								McUIManager.getInstance().toastShow("支付取消");
								break;
						}
						ExportJavaFunction.CallBackToJS(JSBridge.class,"PayTo","0");
					}
				};
				// The listener is built before the call so that the SDK can invoke any of its
				// three callbacks later.
				VelvaTraManager.getInstance().mcpay(_id, _price, itemName,listener);
			}
		});
	}
	//订单查询功能，查询结果交给JS端的SDKManager.OrderQuery处理
	public static void OrderQuery(){
		// The query is started from the main thread through m_Handler.
		m_Handler.post(new Runnable() {
			@Override
            public void run() {
				System.err.println("订单查询功能1");
                VelvaTraManager.getInstance().doQuery(new PayListener() {
                    @Override
                    public void onSuccess(int id) {
                        System.err.println("订单查询功能==========="+id);
						// The id is spliced into a JS expression, e.g. id 5 runs
						// "SDKManager.OrderQuery(5)". onFalse and onCancel do nothing, so JS hears
						// only about successful orders.
						ConchJNI.RunJS("SDKManager.OrderQuery("+id+")");
                    }
					@Override
					public void onFalse(int i) {
					}
					@Override
					public void onCancel(int i) {

					}
				});
            }
		});
	}

	//游戏退出功能
	public static void GameExit(){
		Log.i(TAG, "游戏退出");
		// The SDK exit flow runs on the UI thread; both listener callbacks only print, and nothing
		// is sent to JS.
		mMainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ExitListener exitListener = new ExitListener() {
					@Override
					public void onExit() {
						System.out.println("exit====");
						}

					@Override
					public void onCancel() {
						System.out.println("cancel====");
					}

				};
				VelvaTraManager.getInstance().exit(exitListener);
			}
		});
	}
	/**
	 * Minimum gap in milliseconds between two vibrations.
	 */
	private static final long SHOCK_INTERVAL = 100;

	/**
	 * Time of the last vibration in ms; starting at 0 means the first call always passes the
	 * interval check.
	 */
	private static long lastShockTime = 0;
	//游戏震动功能
	public static  void PlayShock (){
		// Each call starts a new thread that does the interval check and the vibration.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Throttle: a call 50 ms after the last vibration gives 50 < 100, so it is
				// skipped; one 120 ms later vibrates.
				if(System.currentTimeMillis() - lastShockTime >= SHOCK_INTERVAL){
					Application application = mMainActivity.getApplication();
					Vibrator vibrator = (Vibrator) application.getSystemService(Service.VIBRATOR_SERVICE);
					// The pattern is off/on pairs starting with off: wait 10 ms, vibrate 30 ms,
					// then 50 ms off. A repeat index of -1 plays it once.
					long [] pattern = {10,30,50};
					vibrator.vibrate(pattern,-1);
					// The time is taken after vibrate returns, so the next 100 ms window counts
					// from that moment.
					lastShockTime = System.currentTimeMillis();
				}
			}
		}).start();
	}
	//游戏更多游戏功能
	public static void MoreGame(){
		Log.i(TAG, "更多游戏");
		// Called directly on the caller's thread, without a hop to the main thread.
		VelvaTraManager.getInstance().more();
	 }
}
