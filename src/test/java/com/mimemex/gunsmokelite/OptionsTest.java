/*
 * Robolectric tests for the settings screens of both themes. The check boxes and radio buttons
 * show and flip the static flags in settings, and Back returns to the picker chosen by
 * back_settings. Turning sound off in cowboy settings must stop the cowboy help screen from
 * creating its player.
 */
package com.mimemex.gunsmokelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

	/**
	 * Flags are set before the screen is built, because the boxes are checked against them right
	 * after creation. The flags are static and nothing here resets them, so each case sets what it
	 * needs.
	 */
	static void boxesWriteTheFlagsAndShowThem(Class<? extends Activity> screen) {
		settings.sound_OnOff = 1;
		settings.music_OnOff = 0;
		settings.vibration_OnOff = 1;
		settings.auto_OnOff = 0;
		Activity options = Robolectric.buildActivity(screen).setup().get();
		CheckBox sound = (CheckBox) options.findViewById(R.id.checkbox_sound);
		CheckBox music = (CheckBox) options.findViewById(R.id.checkbox_soundbg);
		CheckBox vibration = (CheckBox) options.findViewById(R.id.checkbox_vibration);
		assertTrue(sound.isChecked());
		assertFalse(music.isChecked());
		assertTrue(vibration.isChecked());
		assertTrue(((RadioButton) options.findViewById(R.id.manual)).isChecked());

		sound.performClick();
		music.performClick();
		vibration.performClick();
		options.findViewById(R.id.auto).performClick();
		assertEquals(0, settings.sound_OnOff);
		assertEquals(1, settings.music_OnOff);
		assertEquals(0, settings.vibration_OnOff);
		assertEquals(1, settings.auto_OnOff);
		options.findViewById(R.id.manual).performClick();
		assertEquals(0, settings.auto_OnOff);
		// A second click on the sound box must turn the flag back to 1, so the box toggles rather
		// than only clearing.
		sound.performClick();
		assertEquals(1, settings.sound_OnOff);
	}

	static void backReturnsToThePicker(Class<? extends Activity> screen, Class<?>... pickers) {
		for (int i = 0; i < pickers.length; i++) {
			// back_settings counts from 1, so pickers[i] pairs with i + 1. For example, 3 expects
			// the machine gun picker and 6 the grenade picker.
			settings.back_settings = i + 1;
			Activity options = Robolectric.buildActivity(screen).setup().get();
			options.findViewById(R.id.Back).performClick();
			Intent next = shadowOf(options).getNextStartedActivity();
			assertEquals(pickers[i].getName(), next.getComponent().getClassName());
			// Every picker is expected to be opened with a killed extra of 20.
			assertEquals(20, next.getIntExtra("killed", 0));
			assertTrue(options.isFinishing());
		}
	}

	@Test
	public void bloodOptions() {
		boxesWriteTheFlagsAndShowThem(Options.class);
		backReturnsToThePicker(Options.class, HandGun.class, Rifle.class, select_machine_gun.class,
				Shotgun.class, rocketl.class, hand_garnade.class);
	}

	@Test
	public void cowBoyOptions() {
		boxesWriteTheFlagsAndShowThem(Optionsc.class);
		backReturnsToThePicker(Optionsc.class, HandGunc.class, Riflec.class, select_machine_gunc.class,
				Shotgunc.class, rocketlc.class, hand_garnadec.class);
	}

	@Test
	public void soundTurnedOffInCowBoyOptionsSilencesCowBoyScreens() {
		// Every data source gets a 100 ms duration and no preparation delay, so the shadow players
		// can start and report that they are playing.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		settings.sound_OnOff = 1;
		Helpc loud = Robolectric.buildActivity(Helpc.class).setup().get();
		loud.findViewById(R.id.Back).performClick();
		assertTrue(loud.gun1.isPlaying());

		Optionsc options = Robolectric.buildActivity(Optionsc.class).setup().get();
		// sound_OnOff was 1 when this screen was built, so this click turns it off.
		options.findViewById(R.id.checkbox_sound).performClick();
		Helpc quiet = Robolectric.buildActivity(Helpc.class).setup().get();
		quiet.findViewById(R.id.Back).performClick();
		assertNull(quiet.gun1);
	}
}
