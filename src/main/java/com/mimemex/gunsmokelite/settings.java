/*
 * Static values shared across screens for the life of the process; select_machine_gun reads and
 * flips sound_OnOff and vibration_OnOff, where 1 means on.
 */
package com.mimemex.gunsmokelite;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class settings {
	
	public static int back_code;
	public static int back_settings;
	public static int auto_OnOff=1;
	public static int sound_OnOff=1;
	public static int vibration_OnOff=0;
	public static int music_OnOff=1;
	public static int shaking=1;
	
	static GoogleAnalyticsTracker tracker;
	
}
