/*
 * Tests the shotgun and machine-gun pickers of both themes, their firing screens and the history
 * pages behind them, through the helpers in Weapons. A pick writes a static back_code that the
 * firing screen reads, and the firing screen's history button hands a code on to the history page.
 * Each test therefore sets the code before it starts the screen that reads it. Settings are reset
 * before each test, because the pickers and firing screens read and flip the same static flags.
 */
package com.mimemex.gunsmokelite;

import static com.mimemex.gunsmokelite.Weapons.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShotgunsAndMachineGunsTest {

	@Before
	public void setUp() {
		// Puts sound, music and shaking back on and vibration and auto off, since toggles, fires
		// and autoButton change these static flags.
		reset();
	}

	/**
	 * Pairs each category tab the picker has with the next expected screen, in the fixed tab order
	 * below.
	 */
	static void cowBoyTabs(Class<? extends Activity> picker, Class<?>... others) {
		int[] tabs = { R.id.rocket, R.id.machine_gun, R.id.hand_garnade, R.id.shot_gun, R.id.HandGun, R.id.Rifle };
		int other = 0;
		for (int tab : tabs)
			if (start(picker).findViewById(tab) != null)
				opens(start(picker), tab, others[other++]);
		// Every expected screen must have been matched, so a missing tab fails here.
		assertEquals(others.length, other);
	}

	@Test
	public void shotgunPickers() {
		Activity blood = start(Shotgun.class);
		// On the blood shotgun picker gn1 sits on the second page, which is reached both by the
		// arrow and by a swipe.
		pages(blood, R.id.S114, R.id.gn1);
		swipes(blood, R.id.gn1);
		opens(start(Shotgun.class), R.id.S1216, shotgun1.class);
		assertEquals(2, shotgun1.back_code);
		// The two themes use different icons: sound_off and vibrator_on here, soundoff and
		// vibrateon in the cowboy theme.
		toggles(Shotgun.class, R.drawable.sound_off, R.drawable.vibrator_on);
		settingsOpen(Shotgun.class, Options.class, 4);
		opens(start(Shotgun.class), R.id.Back, Select.class);

		// The cowboy picker pages to S1216 instead, and its gn1 writes back_code 3 where the blood
		// S1216 writes 2.
		pages(start(Shotgunc.class), R.id.S114, R.id.S1216);
		opens(start(Shotgunc.class), R.id.gn1, shotgun1c.class);
		assertEquals(3, shotgun1c.back_code);
		toggles(Shotgunc.class, R.drawable.soundoff, R.drawable.vibrateon);
		settingsOpen(Shotgunc.class, Optionsc.class, 4);
		opens(start(Shotgunc.class), R.id.Back, GunAndSmokeLitec.class);
		cowBoyTabs(Shotgunc.class, rocketlc.class, select_machine_gunc.class, hand_garnadec.class, HandGunc.class, Riflec.class);
	}

	@Test
	public void machineGunPickers() {
		// The mgso players of both pickers must be released when the picker is destroyed.
		releasedAtDestroy(Robolectric.buildActivity(select_machine_gun.class), a -> ((select_machine_gun) a).mgso);
		releasedAtDestroy(Robolectric.buildActivity(select_machine_gunc.class), a -> ((select_machine_gunc) a).mgso);
		Activity blood = start(select_machine_gun.class);
		pages(blood, R.id.mk2, R.id.m3a);
		swipes(blood, R.id.m3a);
		opens(start(select_machine_gun.class), R.id.h3, machine_gun.class);
		assertEquals(2, machine_gun.back_code);
		toggles(select_machine_gun.class, R.drawable.sound_off, R.drawable.vibrator_on);
		settingsOpen(select_machine_gun.class, Options.class, 3);
		opens(start(select_machine_gun.class), R.id.Back, Select.class);

		pages(start(select_machine_gunc.class), R.id.mk2, R.id.h3);
		opens(start(select_machine_gunc.class), R.id.h3, machine_gunc.class);
		assertEquals(2, machine_gunc.back_code);
		toggles(select_machine_gunc.class, R.drawable.soundoff, R.drawable.vibrateon);
		settingsOpen(select_machine_gunc.class, Optionsc.class, 3);
		opens(start(select_machine_gunc.class), R.id.Back, GunAndSmokeLitec.class);
		cowBoyTabs(select_machine_gunc.class, rocketlc.class, hand_garnadec.class, Shotgunc.class, HandGunc.class, Riflec.class);
	}

	@Test
	public void shotgunFiringScreensAndHistory() throws Exception {
		shotgun1.back_code = 2;
		fires(shotgun1.class, a -> ((shotgun1) a).gun1, R.raw.shot2);
		autoButton(shotgun1.class);
		opens(start(shotgun1.class), R.id.Back, Shotgun.class);
		opens(start(shotgun1.class), R.id.historybtn, shotgunhistory.class);
		// Opening the history carries the gun's code 2 into historycode_code.
		assertEquals(2, shotgunhistory.historycode_code);
		history(shotgunhistory.class, "smoothbore", shotgun1.class, a -> ((shotgunhistory) a).gun1);

		shotgun1c.back_code = 2;
		// Runs before fires. It waits out the shots that earlier tests left running, then expects
		// exactly one logged frame at the shot's last step, X = 5 or X = 4.
		lateFramesEndOnce(shotgun1c.class, 0, a -> ends(5));
		fires(shotgun1c.class, a -> ((shotgun1c) a).gun1, R.raw.shot2);
		autoButton(shotgun1c.class);
		opens(start(shotgun1c.class), R.id.Back, Shotgunc.class);
		opens(start(shotgun1c.class), R.id.historybtn, shotgunhistoryc.class);
		assertEquals(2, shotgunhistoryc.historycode_code);
		history(shotgunhistoryc.class, "smoothbore", shotgun1c.class, a -> ((shotgunhistoryc) a).gun1);
	}

	@Test
	public void machineGunFiringScreensAndHistory() throws Exception {
		// Here the screen's own again count must read 1 after the burst, and both themes are
		// checked before any back code is set.
		lateFramesEndOnce(machine_gun.class, 0, a -> ((machine_gun) a).again);
		lateFramesEndOnce(machine_gunc.class, 0, a -> ((machine_gunc) a).again);
		machine_gun.back_code = 2;
		fires(machine_gun.class, a -> ((machine_gun) a).gun1, R.raw.h3);
		autoButton(machine_gun.class);
		opens(start(machine_gun.class), R.id.Back, select_machine_gun.class);
		opens(start(machine_gun.class), R.id.historybtn, machinegunhistory.class);
		assertEquals(2, machinegunhistory.history_code);
		history(machinegunhistory.class, "continuous stream", machine_gun.class, a -> ((machinegunhistory) a).gun1);

		machine_gunc.back_code = 2;
		fires(machine_gunc.class, a -> ((machine_gunc) a).gun1, R.raw.h3);
		autoButton(machine_gunc.class);
		opens(start(machine_gunc.class), R.id.Back, select_machine_gunc.class);
		opens(start(machine_gunc.class), R.id.historybtn, machinegunhistoryc.class);
		assertEquals(2, machinegunhistoryc.history_code);
		history(machinegunhistoryc.class, "continuous stream", machine_gunc.class, a -> ((machinegunhistoryc) a).gun1);
	}
}
