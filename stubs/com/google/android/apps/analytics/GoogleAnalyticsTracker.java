package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service's tracker: nothing is sent anywhere, each call the app makes
 * is written to the log under the tag "GoogleAnalyticsTracker".
 */
public class GoogleAnalyticsTracker {

	private static final String TAG = "GoogleAnalyticsTracker";
	private static final GoogleAnalyticsTracker instance = new GoogleAnalyticsTracker();

	public static GoogleAnalyticsTracker getInstance() {
		return instance;
	}

	public void start(String accountId, int dispatchPeriod, Context context) {
		Log.i(TAG, "start " + accountId + " every " + dispatchPeriod + "s");
	}

	public boolean setCustomVar(int index, String name, String value, int scope) {
		Log.i(TAG, "customVar " + index + " " + name + "=" + value + " scope " + scope);
		return true;
	}

	public void trackPageView(String pageUrl) {
		Log.i(TAG, "pageView " + pageUrl);
	}

	public void trackEvent(String category, String action, String label, int value) {
		Log.i(TAG, "event " + category + "/" + action + "/" + label + "/" + value);
	}

	public void stop() {
		Log.i(TAG, "stop");
	}
}
