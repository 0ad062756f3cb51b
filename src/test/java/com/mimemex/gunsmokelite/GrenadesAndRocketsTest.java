/*
 * Robolectric tests for the grenade and rocket screens of both themes. The picker test checks that
 * each picker's buttons open the right weapon, settings or start screen, and that its player is
 * released at destroy. The grenade and launcher tests touch each weapon screen and check the image
 * swap, sound, vibration and reload cycle, then its history and Back buttons. The history test
 * checks that each page's back button returns to its weapon with the gun sound. Starting screens,
 * touching and visibility checks come from helpers statically imported from Weapons.
 */
package com.mimemex.gunsmokelite;

import static com.mimemex.gunsmokelite.Weapons.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.MotionEvent;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class GrenadesAndRocketsTest {

	@Before
	public void setUp() {
		reset();
	}

	/** Whether one of the screen's players is playing the given sound. */
	static boolean plays(Activity activity, int sound) throws Exception {
		// Only fields declared by the screen's own class are scanned, not inherited ones. Any
		// MediaPlayer field counts, whatever its name.
		for (Field field : activity.getClass().getDeclaredFields()) {
			if (field.getType() != MediaPlayer.class)
				continue;
			field.setAccessible(true);
			MediaPlayer player = (MediaPlayer) field.get(activity);
			// A player matches only when it is playing and its data source is the resource URI
			// built from the package and the raw id. A stopped player, or one loaded with another
			// sound, does not match.
			if (player != null && player.isPlaying() && shadowOf(player).getDataSource()
					.equals(DataSource.toDataSource("android.resource://com.mimemex.gunsmokelite/" + sound)))
				return true;
		}
		return false;
	}

	static int loaded(Activity launcher) {
		try {
			// Reads the screen's private int field named loaded. A screen without that field fails
			// the test with an AssertionError rather than a reflection error.
			Field loaded = launcher.getClass().getDeclaredField("loaded");
			loaded.setAccessible(true);
			return loaded.getInt(launcher);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void pickers() {
		releasedAtDestroy(Robolectric.buildActivity(rocketl.class), a -> ((rocketl) a).gunSound);
		releasedAtDestroy(Robolectric.buildActivity(rocketlc.class), a -> ((rocketlc) a).gun1);
		opens(start(hand_garnade.class), R.id.m44, garnade1.class);
		opens(start(hand_garnade.class), R.id.g26, garnade2.class);
		opens(start(hand_garnade.class), R.id.mortars, garnade3.class);
		toggles(hand_garnade.class, R.drawable.sound_off, R.drawable.vibrator_on);
		settingsOpen(hand_garnade.class, Options.class, 6);
		opens(start(hand_garnade.class), R.id.Back, Select.class);

		opens(start(hand_garnadec.class), R.id.m44, garnade1c.class);
		opens(start(hand_garnadec.class), R.id.mortars, garnade3c.class);
		toggles(hand_garnadec.class, R.drawable.soundoff, R.drawable.vibrateon);
		settingsOpen(hand_garnadec.class, Optionsc.class, 6);
		opens(start(hand_garnadec.class), R.id.Back, GunAndSmokeLitec.class);
		ShotgunsAndMachineGunsTest.cowBoyTabs(hand_garnadec.class, rocketlc.class, select_machine_gunc.class,
				Shotgunc.class, HandGunc.class, Riflec.class);

		opens(start(rocketl.class), R.id.rocket25, rocket1.class);
		opens(start(rocketl.class), R.id.m19, rocket2.class);
		opens(start(rocketl.class), R.id.wideweb, rocket3.class);
		toggles(rocketl.class, R.drawable.sound_off, R.drawable.vibrator_on);
		settingsOpen(rocketl.class, Options.class, 5);
		opens(start(rocketl.class), R.id.Back, Select.class);

		pages(start(rocketlc.class), R.id.rocket25, R.id.m19);
		opens(start(rocketlc.class), R.id.m19, rocket2c.class);
		opens(start(rocketlc.class), R.id.wideweb, rocket3c.class);
		toggles(rocketlc.class, R.drawable.soundoff, R.drawable.vibrateon);
		settingsOpen(rocketlc.class, Optionsc.class, 5);
		opens(start(rocketlc.class), R.id.Back, GunAndSmokeLitec.class);
		ShotgunsAndMachineGunsTest.cowBoyTabs(rocketlc.class, select_machine_gunc.class, hand_garnadec.class,
				Shotgunc.class, HandGunc.class, Riflec.class);
	}

	@Test
	public void grenadesExplodeOnTouch() throws Exception {
		Class<?>[][] grenades = {
				{ garnade1.class, gernade1history.class, hand_garnade.class },
				{ garnade2.class, gernade2history.class, hand_garnade.class },
				{ garnade3.class, gernade3history.class, hand_garnade.class },
				{ garnade1c.class, gernade1historyc.class, hand_garnadec.class },
				{ garnade2c.class, gernade2historyc.class, hand_garnadec.class },
				{ garnade3c.class, gernade3historyc.class, hand_garnadec.class } };
		// Rows 3 to 5 are the cowboy twins of rows 0 to 2 and play the same bomb, so i % 3 picks
		// the sound. For example, row 4, garnade2c, expects bomb2.
		int[] bombs = { R.raw.bomb1, R.raw.bomb2, R.raw.bomb3 };
		// Vibration is turned on first, so that the touch is expected to start the vibrator.
		settings.vibration_OnOff = 1;
		for (int i = 0; i < grenades.length; i++) {
			@SuppressWarnings("unchecked")
			Activity grenade = start((Class<? extends Activity>) grenades[i][0]);
			// Pressing must show the second image view, play the bomb and vibrate. Lifting must
			// hide that view again.
			touch(grenade, MotionEvent.ACTION_DOWN, 100);
			assertTrue(shown(grenade, R.id.imgview2));
			assertTrue(plays(grenade, bombs[i % 3]));
			assertTrue(shadowOf((Vibrator) grenade.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
			touch(grenade, MotionEvent.ACTION_UP, 100);
			assertFalse(shown(grenade, R.id.imgview2));
			opens(grenade, R.id.historybtn, grenades[i][1]);
			opens(grenade, R.id.Back, grenades[i][2]);
		}
	}

	@Test
	public void launchersFireOnceThenReload() throws Exception {
		Class<?>[][] launchers = {
				{ rocket1.class, rocket1history.class, rocketl.class }, { rocket2.class, rocket2history.class, rocketl.class },
				{ rocket3.class, rockethistory3.class, rocketl.class }, { rocket4.class, rocket4history.class, rocketl.class },
				{ rocket1c.class, rocket1historyc.class, rocketlc.class }, { rocket2c.class, rocket2historyc.class, rocketlc.class },
				{ rocket3c.class, rockethistory3c.class, rocketlc.class }, { rocket4c.class, rocket4historyc.class, rocketlc.class } };
		for (Class<?>[] launcher : launchers) {
			@SuppressWarnings("unchecked")
			Activity rocket = start((Class<? extends Activity>) launcher[0]);
			// The reload button b2 starts hidden. Every launcher, whatever its model, is expected
			// to play the rocket25 sound.
			assertFalse(shown(rocket, R.id.b2));
			touch(rocket, MotionEvent.ACTION_DOWN, 100);
			assertTrue(plays(rocket, R.raw.rocket25));
			assertTrue(shown(rocket, R.id.imgview2));
			// After one shot, the test waits for b2 to appear. At that point loaded is 0 and the
			// first image view is shown instead of the second.
			runFrames(() -> shown(rocket, R.id.b2));
			assertEquals(0, loaded(rocket));
			assertFalse(launcher[0].getName(), shown(rocket, R.id.imgview2));
			assertTrue(launcher[0].getName(), shown(rocket, R.id.imgview));
			// A new press while empty must not fire, so the second image view stays hidden.
			touch(rocket, MotionEvent.ACTION_UP, 100);
			touch(rocket, MotionEvent.ACTION_DOWN, 100);
			assertFalse(shown(rocket, R.id.imgview2));
			// Clicking reload must hide b2 again and set loaded to 1. A press then fires again and
			// loaded drops back to 0.
			rocket.findViewById(R.id.b2).performClick();
			runFrames(() -> !shown(rocket, R.id.b2) && loaded(rocket) == 1);
			touch(rocket, MotionEvent.ACTION_DOWN, 100);
			assertTrue(shown(rocket, R.id.imgview2));
			runFrames(() -> loaded(rocket) == 0);
			opens(rocket, R.id.historybtn, launcher[1]);
			opens(rocket, R.id.Back, launcher[2]);
		}
	}

	@Test
	public void historyPagesReturnWithTheirClick() throws Exception {
		Class<?>[][] pages = {
				{ gernade1history.class, garnade1.class }, { gernade2history.class, garnade2.class },
				{ gernade3history.class, garnade3.class }, { gernade1historyc.class, garnade1c.class },
				{ gernade2historyc.class, garnade2c.class }, { gernade3historyc.class, garnade3c.class },
				{ rocket1history.class, rocket1.class }, { rocket2history.class, rocket2.class },
				{ rockethistory3.class, rocket3.class }, { rocket4history.class, rocket4.class },
				{ rocket1historyc.class, rocket1c.class }, { rocket2historyc.class, rocket2c.class },
				{ rockethistory3c.class, rocket3c.class }, { rocket4historyc.class, rocket4c.class } };
		for (Class<?>[] page : pages) {
			@SuppressWarnings("unchecked")
			Activity history = start((Class<? extends Activity>) page[0]);
			opens(history, R.id.btnback, page[1]);
			// Each history page is expected to play the beretta96 fire sound as it returns. The
			// simple class name labels any failure.
			assertTrue(page[0].getSimpleName(), plays(history, R.raw.beretta96_fire));
		}
	}
}
