/*
 * Checks the rifle pickers of the blood and cowboy themes and the rifle firing screens they open,
 * using the shared helpers in Weapons. Each picker is started with a killed extra and rates the
 * last round from it in a toast. Picking a gun writes a static code such as rifles.back_code,
 * which the firing screen later reads to choose its sound and history text. Settings flags, back
 * codes and round counters are static and outlive a screen, so each test resets the settings and
 * sets every code it relies on before starting the screen that reads it.
 */
package com.mimemex.gunsmokelite;

import static com.mimemex.gunsmokelite.Weapons.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Robolectric builds and drives the activities in the JVM, so clicks, started intents, toasts and
 * media players can be read back through their shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class RiflesTest {

	@Before
	public void setUp() {
		// Puts the static settings flags back (sound and music on, vibration and auto off) and
		// gives every media source a 100 ms duration, so flags an earlier test changed cannot leak
		// in.
		reset();
	}

	static Activity picker(Class<? extends Activity> screen, int killed) {
		// Earlier toasts are cleared first, so getLatestToast reflects only the rating this new
		// picker shows.
		ShadowToast.reset();
		// setup runs the whole launch, so by the time the activity is returned the killed extra
		// has been read and any rating toast shown.
		return Robolectric.buildActivity(screen, new Intent().putExtra("killed", killed)).setup().get();
	}

	/** Pages through the fourteen rifles and rates the kills of the round it came back from. */
	static void pagesAndRates(Class<? extends Activity> screen, int secondPage) {
		Activity activity = picker(screen, 20);
		// With 20 kills no rating toast is expected; the ratings themselves are checked at 4, 5
		// and 8 below.
		assertNull(ShadowToast.getLatestToast());
		assertTrue(shown(activity, R.id.ar_ak47));
		assertFalse(shown(activity, secondPage));
		activity.findViewById(R.id.rght).performClick();
		assertTrue(shown(activity, secondPage));
		// After these twenty clicks the picker must rest on its last page, showing the TAR-21 and
		// hiding the right arrow.
		for (int i = 0; i < 20; i++)
			activity.findViewById(R.id.rght).performClick();
		assertTrue(shown(activity, R.id.r_tar21_assault));
		assertFalse(shown(activity, R.id.rght));
		activity.findViewById(R.id.lft).performClick();
		assertFalse(shown(activity, R.id.r_tar21_assault));

		// Each count needs a new picker, because the rating comes from the extra the screen starts
		// with.
		picker(screen, 4);
		assertEquals("Your Gun has been tested You need more Practice", ShadowToast.getTextOfLatestToast());
		picker(screen, 5);
		assertEquals("Your Gun has been tested You are an average shooter", ShadowToast.getTextOfLatestToast());
		picker(screen, 8);
		assertEquals("Your Gun has been tested You are a good shooter", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bloodPicker() {
		// Destroying the picker must take its gun1 player to the END state, so the player has been
		// released.
		releasedAtDestroy(Robolectric.buildActivity(Rifle.class, new Intent().putExtra("killed", 20)), a -> ((Rifle) a).gun1);
		pagesAndRates(Rifle.class, R.id.ar_famasf1);
		// AUG writes 3 into rifles.back_code, the code that bloodFiringScreenTargetAndHistory sets
		// to get the AUG sound and history.
		opens(picker(Rifle.class, 20), R.id.ar_aug, rifles.class);
		assertEquals(3, rifles.back_code);
		opens(picker(Rifle.class, 20), R.id.settings, Options.class);
		// Both themes' rifle pickers leave 2 in back_settings for the options screen.
		assertEquals(2, settings.back_settings);
		// In this theme Back goes to the weapon menu; the cowboy picker's Back goes to its start
		// screen instead.
		opens(picker(Rifle.class, 20), R.id.Back, Select.class);
	}

	@Test
	public void cowBoyPicker() {
		releasedAtDestroy(Robolectric.buildActivity(Riflec.class, new Intent().putExtra("killed", 20)), a -> ((Riflec) a).gun1);
		pagesAndRates(Riflec.class, R.id.ar_ar15a3);
		// The Barrett writes 13 into the cowboy firing screen's back_code.
		opens(picker(Riflec.class, 20), R.id.r_socom_gear_barrett, riflesc.class);
		assertEquals(13, riflesc.back_code);
		opens(picker(Riflec.class, 20), R.id.settings, Optionsc.class);
		assertEquals(2, settings.back_settings);
		opens(picker(Riflec.class, 20), R.id.Back, GunAndSmokeLitec.class);
		// The cowboy picker also carries a tab for each of the other weapon categories.
		opens(picker(Riflec.class, 20), R.id.rocket, rocketlc.class);
		opens(picker(Riflec.class, 20), R.id.machine_gun, select_machine_gunc.class);
		opens(picker(Riflec.class, 20), R.id.hand_garnade, hand_garnadec.class);
		opens(picker(Riflec.class, 20), R.id.shot_gun, Shotgunc.class);
		opens(picker(Riflec.class, 20), R.id.HandGun, HandGunc.class);
	}

	/** The M16 button opens the M16: its name, picture and sound, and its sound in the round. */
	static void m16(Activity picker, Class<? extends Activity> screen, Function<Activity, MediaPlayer> gun,
			Class<? extends Activity> round, Function<Activity, MediaPlayer> roundGun) {
		// The expected source is built in the same resource URI form the screen gives its player,
		// so DataSource equality compares the raw resource.
		DataSource m16 = DataSource.toDataSource("android.resource://com.mimemex.gunsmokelite/" + R.raw.m16_fire);
		opens(picker, R.id.ar_m16, screen);
		Activity activity = start(screen);
		assertEquals("M16 Riffle", ((TextView) activity.findViewById(R.id.txt1)).getText().toString());
		assertEquals(R.drawable.ar_m16, icon(activity, R.id.imgview));
		assertEquals(m16, shadowOf(gun.apply(activity)).getDataSource());
		// The round opened from target must load the same M16 sound, so the gun chosen carries
		// through the firing screen into the round.
		opens(activity, R.id.target, round);
		assertEquals(m16, shadowOf(roundGun.apply(start(round))).getDataSource());
	}

	@Test
	public void m16InBothThemes() {
		m16(picker(Rifle.class, 20), rifles.class, a -> ((rifles) a).rif1, MainIntent.class, a -> ((MainIntent) a).fire);
		Activity cowBoy = picker(Riflec.class, 20);
		// On the cowboy picker the M16 is not on the first page; nine right clicks reach it, and
		// the picker's name label already shows it before it is opened.
		for (int page = 0; page < 9; page++)
			cowBoy.findViewById(R.id.rght).performClick();
		assertTrue(shown(cowBoy, R.id.ar_m16));
		assertEquals("M16 Riffle", ((TextView) cowBoy.findViewById(R.id.name)).getText().toString());
		m16(cowBoy, riflesc.class, a -> ((riflesc) a).firePlayer, MainIntentc.class, a -> ((MainIntentc) a).fire);
	}

	@Test
	public void bloodFiringScreenTargetAndHistory() throws Exception {
		// back_code is static and read when the screen starts, so it is set first; 3 selects the
		// AUG.
		rifles.back_code = 3;
		fires(rifles.class, a -> ((rifles) a).rif1, R.raw.aug_fire);
		autoButton(rifles.class);
		// Back must hand the picker a killed count of 20, which the picker takes as no rating to
		// show.
		assertEquals(20, opens(start(rifles.class), R.id.Back, Rifle.class).getIntExtra("killed", 0));
		// The counters are made non-zero first, so the zero checked after target proves they were
		// cleared when the round was opened.
		MainIntent.glbBulletCount = 4;
		MainIntent.glbBirsKilled = 2;
		MainIntent.current_score = 10;
		opens(start(rifles.class), R.id.target, MainIntent.class);
		assertEquals(0, MainIntent.glbBulletCount + MainIntent.glbBirsKilled + MainIntent.current_score);
		// The fire sound code handed to the round matches the back_code 3 of the gun picked.
		assertEquals(3, MainIntent.select_fire_sound);
		opens(start(rifles.class), R.id.historybtn, riflehistory.class);
		riflehistory history = start(riflehistory.class);
		assertTrue(((TextView) history.findViewById(R.id.textView_history)).getText().toString().contains("AUG"));
		opens(history, R.id.btnback, rifles.class);
		// Back from the history page must also start that page's click sound.
		assertTrue(history.gun1.isPlaying());
	}

	@Test
	public void cowBoyFiringScreenTargetAndHistory() throws Exception {
		riflesc.back_code = 3;
		fires(riflesc.class, a -> ((riflesc) a).firePlayer, R.raw.aug_fire);
		autoButton(riflesc.class);
		opens(start(riflesc.class), R.id.Back, Riflec.class);
		MainIntentc.glbBulletCount = 4;
		MainIntentc.glbBirsKilled = 2;
		opens(start(riflesc.class), R.id.target, MainIntentc.class);
		assertEquals(0, MainIntentc.glbBulletCount + MainIntentc.glbBirsKilled);
		assertEquals(3, MainIntentc.select_fire_sound);
		opens(start(riflesc.class), R.id.historybtn, riflehistoryc.class);
		riflehistoryc history = start(riflehistoryc.class);
		assertTrue(((TextView) history.findViewById(R.id.textView_history)).getText().toString().contains("AUG"));
		opens(history, R.id.btnback, riflesc.class);
		assertTrue(history.gunSound.isPlaying());
	}
}
