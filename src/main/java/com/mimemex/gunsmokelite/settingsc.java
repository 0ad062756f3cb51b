/*
 * Same static fields as settings, stored separately, so writing one class never changes the other.
 */
package com.mimemex.gunsmokelite;

public class settingsc {
	
	public static int back_code;
	public static int back_settings;
	public static int auto_OnOff=1;
	public static int sound_OnOff=1;
	public static int vibration_OnOff=0;
	public static int music_OnOff=1;
	public static int shaking=1;
	
	
}
