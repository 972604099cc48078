/*
 * Connects a Cocos2d-x game to the TnkSession ad SDK through static entry points that the native
 * side calls. setCurrentActivity must run first: it stores the Activity and starts the session,
 * and every other entry point uses that stored Activity. Most calls wrap one SDK call in a
 * Runnable and post it to the Activity's UI thread, so they return at once without waiting.
 * Results go back through the native sendMessage as a message type, the caller's callback id and a
 * string payload. Point, purchase and state queries send codes 10–13, and listener events send
 * codes 1–5.
 */
package com.tnkfactory.ad.cocos2dx;

import android.app.Activity;
import android.content.Context;

import com.tnkfactory.ad.Logger;
import com.tnkfactory.ad.ServiceCallback;
import com.tnkfactory.ad.TnkAdListener;
import com.tnkfactory.ad.TnkSession;
import com.tnkfactory.ad.VideoAdListener;

public class TnkAdCocos2dxPlugin {

	/**
	 * Message types for ServiceCallback results. They sit apart from the listener event codes 1–5
	 * used further down, so the native side can tell one reply kind from another with the first
	 * argument alone.
	 */
	final static private int ON_RETURN_WITHDRAW_POINT           = 10;
	final static private int ON_RETURN_QUERY_POINT              = 11;
	final static private int ON_RETURN_PURCHASE_ITEM            = 12;
	final static private int ON_RETURN_QUERY_PUBSTATE           = 13;

    /**
     * Shared by every entry point. Each Runnable reads this field when it runs, not when it is
     * posted. If it is replaced in between, the Runnable uses the newer Activity. If it is still
     * null, every method that posts a Runnable throws NullPointerException at runOnUiThread.
     */
    static Activity currentActivity = null;

    /**
     * Must run before any other method here, because the session is set up with this Activity and
     * all later calls hand the same Activity to TnkSession.
     */
    public static void setCurrentActivity (Activity activity) {

    	currentActivity = activity;
    	TnkSession.initInstance(currentActivity);
    }
    
	/**
	 * Runs on the caller's thread and is not posted to the UI thread, unlike most methods below.
	 */
	public static void setUserName (String userName) {

		Logger.d("plugin setUserName() name = " + userName);

		TnkSession.setUserName(currentActivity, userName);
	}

	/**
	 * Posting to the UI thread means the SDK call happens later. The caller gets no result and no
	 * error from it.
	 */
	public static void applicationStarted () {

		Runnable r = new Runnable() {

			@Override
			public void run() {
				Logger.d("plugin applicationStarted()");
				TnkSession.applicationStarted(currentActivity);
			}
		};

		currentActivity.runOnUiThread(r);
	}

	public static void actionCompleted () {

		Runnable r = new Runnable() {

			@Override
			public void run() {
				Logger.d("plugin actionCompleted()");
				TnkSession.actionCompleted(currentActivity);
			}
		};

		currentActivity.runOnUiThread(r);
	}

	/**
	 * The anonymous Runnable copies the argument into its own field through a setter that returns
	 * this, so the copy and the post can be chained. Every argument-taking method below uses the
	 * same pattern.
	 */
	public static void actionCompleted (String actionName) {

		Runnable r = new Runnable() {

			private String actionName;

			public Runnable setActionName (String actionName) {

				this.actionName = actionName;
				return this;
			}

			@Override
			public void run() {
				Logger.d("plugin actionCompleted() with actionName = " + actionName);
				TnkSession.actionCompleted(currentActivity, actionName);
			}
		}.setActionName(actionName);

		currentActivity.runOnUiThread(r);
	}

    /**
     * The product id is stored in the field named actionName and passed to
     * TnkSession.buyCompleted.
     */
    public static void buyCompleted (String productId) {

        Runnable r = new Runnable() {
            private String actionName;
            public Runnable setActionName (String actionName) {
                this.actionName = actionName;
                return this;
            }
            @Override
            public void run() {
                Logger.d("plugin actionCompleted() with actionName = " + actionName);
                TnkSession.buyCompleted(currentActivity, actionName);
            }
        }.setActionName(productId);
        currentActivity.runOnUiThread(r);
    }
    
	public static void showAdList () {

		Runnable r = new Runnable() {

			@Override
			public void run() {
				Logger.d("plugin showAdList()");
				TnkSession.showAdList(currentActivity);
			}
		};

		currentActivity.runOnUiThread(r);
	}

	public static void showAdList (String title) {

		Runnable r = new Runnable() {

			private String title;

			public Runnable setTitle (String title) {

				this.title = title;
				return this;
			}

			@Override
			public void run() {
				Logger.d("plugin showAdList() with title = " + title);
				TnkSession.showAdList(currentActivity, title);
			}
		}.setTitle(title);

		currentActivity.runOnUiThread(r);
	}

	public static void popupAdList () {

		Runnable r = new Runnable() {

			@Override
			public void run() {
				Logger.d("plugin popupAdList()");
				TnkSession.popupAdList(currentActivity);
			}
		};

		currentActivity.runOnUiThread(r);
	}

	public static void popupAdList (String title) {

		Runnable r = new Runnable() {

			private String title;

			public Runnable setTitle (String title) {

				this.title = title;
				return this;
			}

			@Override
			public void run() {
				Logger.d("plugin popupAdList() with title = " + title);
				TnkSession.popupAdList(currentActivity, title);
			}
		}.setTitle(title);

		currentActivity.runOnUiThread(r);
	}

	/**
	 * A new Cocos2dxTnkAdListener is built on the UI thread for each call, carrying callbackId.
	 * The native side can then match listener events 1–4 to this request.
	 */
	public static void popupAdList (final String title, final int callbackId) {

		Runnable r = new Runnable() {

			private String title;
			private int callbackId;

			public Runnable setArgs (String title, int callbackId) {

				this.title = title;
				this.callbackId = callbackId;
				return this;
			}

			@Override
			public void run() {
				Logger.d("plugin popupAdList() with title = " + title);
				TnkSession.popupAdList(currentActivity, title, new Cocos2dxTnkAdListener(callbackId));
			}
		}.setArgs(title, callbackId);

		currentActivity.runOnUiThread(r);
	}

	public static void popupMoreApps () {

		Runnable r = new Runnable() {

			@Override
			public void run() {
				Logger.d("plugin popupMoreApps()");
				TnkSession.popupMoreApps(currentActivity);
			}
		};

		currentActivity.runOnUiThread(r);
	}

	public static void popupMoreApps (String title) {

		Runnable r = new Runnable() {

			private String title;

			public Runnable setTitle (String title) {

				this.title = title;
				return this;
			}

			@Override
			public void run() {
				Logger.d("plugin popupMoreApps() with title = " + title);
				TnkSession.popupMoreApps(currentActivity, title);
			}
		}.setTitle(title);

		currentActivity.runOnUiThread(r);
	}

	public static void popupMoreApps (final String title, final int callbackId) {

		Runnable r = new Runnable() {

			private String title;
			private int callbackId;

			public Runnable setArgs (String title, int callbackId) {

				this.title = title;
				this.callbackId = callbackId;
				return this;
			}

			@Override
			public void run() {
				Logger.d("plugin popupMoreApps() with title = " + title);
				TnkSession.popupMoreApps(currentActivity, title, new Cocos2dxTnkAdListener(callbackId));
			}
		}.setArgs(title, callbackId);

		currentActivity.runOnUiThread(r);
	}

	/**
	 * Logs twice: once here on the caller's thread and once inside run on the UI thread, so the
	 * gap between request and run shows in the log.
	 */
	public static void prepareInterstitialAd (String title) {

		Logger.d("plugin call prepareInterstitalAd() : " + title);

		Runnable r = new Runnable() {

			private String title;

			public Runnable setTitle (String title) {

				this.title = title;
				return this;
			}

			@Override
			public void run() {
				Logger.d("plugin prepareInterstitalAd() : " + title);
				TnkSession.prepareInterstitialAd(currentActivity, title);
			}
		}.setTitle(title);

		currentActivity.runOnUiThread(r);
	}

	public static void prepareInterstitialAd (final String title, final int callbackId) {

		Runnable r = new Runnable() {

			private String title;
			private int callbackId;

			public Runnable setArgs (String title, int callbackId) {

				this.title = title;
				this.callbackId = callbackId;
				return this;
			}

			@Override
			public void run() {
				Logger.d("plugin prepareInterstitialAd() : " + title + ", " + callbackId);
				TnkSession.prepareInterstitialAd(currentActivity, title, new Cocos2dxTnkAdListener(callbackId));
			}
		}.setArgs(title, callbackId);

		currentActivity.runOnUiThread(r);
	}

	public static void showInterstitialAd (String title) {

		Runnable r = new Runnable() {

			private String title;

			public Runnable setTitle (String title) {

				this.title = title;
				return this;
			}

			@Override
			public void run() {
				Logger.d("plugin showInterstitialAd()");
				TnkSession.showInterstitialAd(currentActivity, title);
			}
		}.setTitle(title);

		currentActivity.runOnUiThread(r);
	}

	public static void showInterstitialAd () {

		Runnable r = new Runnable() {

			@Override
			public void run() {
				Logger.d("plugin showInterstitialAd()");
				TnkSession.showInterstitialAd(currentActivity);
			}
		};

		currentActivity.runOnUiThread(r);
	}

	/**
	 * Synchronous. It queries the SDK straight on the caller's thread and is not posted like the
	 * other calls.
	 */
	public static boolean isInterstitialAdVisible () {

		return TnkSession.isInterstitialAdVisible(currentActivity);
	}
	
	/**
	 * Uses the fixed placement name "__tnk_cpc__" with no listener, so the native side gets no
	 * events for it. showVideoAd() uses the same name, which makes the no-argument pair work
	 * together.
	 */
	public static void prepareVideoAd () {

		Runnable r = new Runnable() {
			@Override
			public void run() {
				TnkSession.prepareVideoAd(currentActivity, "__tnk_cpc__", null, true);
			}
		};

		currentActivity.runOnUiThread(r);
	}
	
	public static void prepareVideoAd (final String title) {

		Runnable r = new Runnable() {

			private String title;
			
			public Runnable setTitle (String title) {

				this.title = title;
				return this;
			}

			@Override
			public void run() {
				TnkSession.prepareVideoAd(currentActivity, title, null, true);
			}
		}.setTitle(title);

		currentActivity.runOnUiThread(r);
	}
	
	/**
	 * Passes true as the last argument, while prepareVideoAdOnce passes false. That boolean is the
	 * only difference between the two methods.
	 */
	public static void prepareVideoAd (final String title, final int callbackId) {

		Runnable r = new Runnable() {

			private String title;
			private int callbackId;

			public Runnable setArgs (String title, int callbackId) {

				this.title = title;
				this.callbackId = callbackId;
				return this;
			}

			@Override
			public void run() {
				// Cocos2dxVideoAdListener sends the four ad events plus code 5 for video
				// completion, all under this callbackId.
				TnkSession.prepareVideoAd(currentActivity, title, new Cocos2dxVideoAdListener(callbackId), true);
			}
		}.setArgs(title, callbackId);

		currentActivity.runOnUiThread(r);
	}
	
	public static void prepareVideoAdOnce (final String title, final int callbackId) {

		Runnable r = new Runnable() {

			private String title;
			private int callbackId;

			public Runnable setArgs (String title, int callbackId) {

				this.title = title;
				this.callbackId = callbackId;
				return this;
			}

			@Override
			public void run() {
				TnkSession.prepareVideoAd(currentActivity, title, new Cocos2dxVideoAdListener(callbackId), false);
			}
		}.setArgs(title, callbackId);

		currentActivity.runOnUiThread(r);
	}
	
	/**
	 * Shows the placement that the no-argument prepareVideoAd loads.
	 */
	public static void showVideoAd () {

		Runnable r = new Runnable() {
			@Override
			public void run() {
				TnkSession.showVideoAd(currentActivity, "__tnk_cpc__");
			}
		};

		currentActivity.runOnUiThread(r);
	}
	
	public static void showVideoAd (final String title) {

		Runnable r = new Runnable() {

			private String title;
			
			public Runnable setTitle (String title) {

				this.title = title;
				return this;
			}

			@Override
			public void run() {
				TnkSession.showVideoAd(currentActivity, title);
			}
		}.setTitle(title);

		currentActivity.runOnUiThread(r);
	}
	
	/**
	 * Synchronous, like isInterstitialAdVisible. It runs on the caller's thread and returns the
	 * SDK's answer directly.
	 */
	public static boolean hasVideoAd (final String title) {

		return TnkSession.hasVideoAd(currentActivity, title);
	}
	
	/**
	 * The callback id is kept in handleId, which the inner ServiceCallback reads when the result
	 * comes in.
	 */
	public static void queryPoint (int callbackId) {

		Runnable r = new Runnable() {

			int handleId;

			public Runnable setHandleId (int handleId) {

				this.handleId = handleId;
				return this;
			}

			@Override
			public void run() {
				Logger.d("plugin queryPoint() with handleId = " + handleId);
				TnkSession.queryPoint(currentActivity, false, new ServiceCallback() {

					@Override
					public void onReturn(Context context, Object obj) {
						// The Integer result becomes a decimal string, for example 150 becomes
						// "150". A null result gives the string "null". A result of another type
						// throws ClassCastException.
						String point = String.valueOf((Integer) obj);
						Logger.d("plugin queryPoint() on return = " + point);
						sendMessage(ON_RETURN_QUERY_POINT, handleId, point);
					}
				});
			}
		}.setHandleId(callbackId);

		currentActivity.runOnUiThread(r);
	}

	/**
	 * userId reaches TnkSession.withdrawPoints as name. The reply is sent as code 10 with the
	 * returned Integer as a decimal string.
	 */
	public static void withdrawPoints (final String userId, int callbackId) {

		Runnable r = new Runnable() {

			private String name;
			int handleId;

			public Runnable setArgs (String name, int handleId) {

				this.name = name;
				this.handleId = handleId;
				return this;
			}

			@Override
			public void run() {
				Logger.d("plugin withdrawPoints() with handleId = " + handleId);
				TnkSession.withdrawPoints(currentActivity, name, false, new ServiceCallback() {

					@Override
					public void onReturn(Context context, Object obj) {
						String point = String.valueOf((Integer) obj);
						Logger.d("plugin withdrawPoints() on return = " + point);
						sendMessage(ON_RETURN_WITHDRAW_POINT, handleId, point);
					}
				});
			}
		}.setArgs(userId, callbackId);

		currentActivity.runOnUiThread(r);
	}

	/**
	 * couponCode is passed to the SDK as itemKey.
	 */
	public static void purchaseItem (int itemId, String couponCode, int callbackId) {

		Runnable r = new Runnable() {

			private int itemId;
			private String itemKey;
			int callbackId;

			public Runnable setArgs (int itemId, String itemKey, int callbackId) {

				this.itemId = itemId;
				this.itemKey = itemKey;
				this.callbackId = callbackId;
				return this;
			}

			@Override
			public void run() {
				Logger.d("plugin purchaseItem() with callback id = " + callbackId);
				TnkSession.purchaseItem(currentActivity, itemId, itemKey, false, new ServiceCallback() {

					@Override
					public void onReturn(Context context, Object obj) {
						// Expects a long array with at least two elements. The payload joins the
						// first two with a comma, so {3, 500} becomes "3,500". It is a plain
						// string even though the native parameter is named jsonParam.
						long[] param = (long[]) obj;
						String stockCnt = String.valueOf(param[0]);
						String priceCnt = String.valueOf(param[1]);
						Logger.d("plugin purchaseItem() on return = " + stockCnt + "," + priceCnt);
						sendMessage(ON_RETURN_PURCHASE_ITEM, callbackId, stockCnt + "," + priceCnt);
					}
				});
			}
		}.setArgs(itemId, couponCode, callbackId);

		currentActivity.runOnUiThread(r);
	}
	
	/**
	 * Same flow as queryPoint, but the reply goes out as message type 13 with the returned Integer
	 * as a decimal string.
	 */
	public static void queryPublishState (int callbackId) {

		Runnable r = new Runnable() {

			int handleId;

			public Runnable setHandleId (int handleId) {

				this.handleId = handleId;
				return this;
			}

			@Override
			public void run() {
				Logger.d("plugin queryPublishState() with handleId = " + handleId);
				TnkSession.queryPublishState(currentActivity, false, new ServiceCallback() {
					
					@Override
					public void onReturn(Context context, Object obj) {
						String state = String.valueOf((Integer) obj);
						Logger.d("plugin queryPublishState() on return = " + state);
						sendMessage(ON_RETURN_QUERY_PUBSTATE, handleId, state);
					}
				});
			}
		}.setHandleId(callbackId);

		currentActivity.runOnUiThread(r);
	}
	/**
	 * Implemented in the native library. That library must be loaded before any callback or
	 * listener fires, or the call throws UnsatisfiedLinkError.
	 */
	public static native void sendMessage (int messageType, int callbackId, String jsonParam);

	/**
	 * Turns SDK ad events into native messages under one callback id: 1 is close, 2 is failure, 3
	 * is load and 4 is show. Close and failure send their int result as a decimal string. Load and
	 * show send an empty payload.
	 */
	static class Cocos2dxTnkAdListener implements TnkAdListener {

		/**
		 * Protected so the video subclass can send its extra event under the same id.
		 */
		protected int callbackId = 0;

		public Cocos2dxTnkAdListener (int callbackId) {

			this.callbackId = callbackId;
		}

		@Override
		public void onClose (int result) {

			String r = String.valueOf(result);
			Logger.d("plugin TnkAdListener.onClose() : " + r);
			sendMessage(1, callbackId, r);
		}

		@Override
		public void onFailure (int result) {

			String r = String.valueOf(result);
			Logger.d("plugin TnkAdListener.onFailure() : " + r);
			sendMessage(2, callbackId, r);
		}

		@Override
		public void onLoad () {

			Logger.d("plugin TnkAdListener.onLoad() ");
			sendMessage(3, callbackId, "");
		}

		@Override
		public void onShow () {

			Logger.d("plugin TnkAdListener.onShow() ");
			sendMessage(4, callbackId, "");
		}
	}

	/**
	 * Adds message type 5 for video completion on top of the four inherited ad events.
	 */
	static class Cocos2dxVideoAdListener extends Cocos2dxTnkAdListener implements VideoAdListener {

		public Cocos2dxVideoAdListener(int callbackId) {
			super(callbackId);
		}

		@Override
		public void onVideoCompleted(boolean value) {
			Logger.d("plugin TnkAdListener.onVideoCompleted() ");
			// The boolean becomes "1" for true and "0" for false, so the native side gets a digit
			// rather than a word.
			if (value) {
				sendMessage(5, callbackId, "1");
			} else {
				sendMessage(5, callbackId, "0");
			}
		}
	}

}
