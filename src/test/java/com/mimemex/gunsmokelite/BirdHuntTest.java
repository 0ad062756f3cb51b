package com.mimemex.gunsmokelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.util.function.Function;
import java.util.function.IntSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The ten-shot bird hunt of both themes, driven frame by frame as its render loop drives it. */
@RunWith(RobolectricTestRunner.class)
public class BirdHuntTest {

	/** A round on its own surface, with a Canvas over a Bitmap of the size the game draws for. */
	static class Round {
		final Activity activity;
		final SurfaceView view;
		final Canvas canvas = new Canvas(Bitmap.createBitmap(854, 480, Bitmap.Config.ARGB_8888));

		Round(Class<? extends Activity> screen) {
			activity = Robolectric.buildActivity(screen, new Intent().putExtra("caller", "1")).setup().get();
			view = (SurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
			((SurfaceHolder.Callback) view).surfaceCreated(view.getHolder());
		}

		/** Draws frames as the render loop does, which drops what a frame throws. */
		void frames(int count) {
			for (int i = 0; i < count; i++) {
				try {
					view.draw(canvas);
				} catch (RuntimeException e) {
				}
			}
		}

		void touch(int action, float x, float y) {
			view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		}

		void tap(float x, float y) {
			touch(MotionEvent.ACTION_DOWN, x, y);
			touch(MotionEvent.ACTION_UP, x, y);
		}

		void end() {
			((SurfaceHolder.Callback) view).surfaceDestroyed(view.getHolder());
		}
	}

	@Before
	public void setUp() {
		Weapons.reset();
	}

	/**
	 * The hunter is dragged under the bird's path, a tap fires one of ten bullets, the bullet
	 * meets the bird (5 points, one kill), and the tenth shot ends the round on the rifle picker.
	 */
	static void roundScoresAndEnds(Class<? extends Activity> screen, Class<?> picker, IntSupplier bullets,
			IntSupplier kills, IntSupplier score, Function<Activity, MediaPlayer> fire) {
		Round round = new Round(screen);
		round.frames(1);
		round.touch(MotionEvent.ACTION_DOWN, 100, 350);
		round.touch(MotionEvent.ACTION_MOVE, 300, 350);
		round.touch(MotionEvent.ACTION_UP, 300, 350);
		assertEquals(0, bullets.getAsInt());
		// The bird starts at x 800 and flies 25 a frame: the 20th frame puts it at 300, over
		// the dragged hunter, whose bullet meets it on the next frame.
		round.frames(18);
		round.tap(600, 100);
		assertEquals(1, bullets.getAsInt());
		assertTrue(fire.apply(round.activity).isPlaying());
		round.frames(1);
		assertEquals(5, score.getAsInt());
		assertEquals(1, kills.getAsInt());
		round.frames(4);
		MediaPlayer first = fire.apply(round.activity);
		for (int shot = 2; shot <= 10; shot++) {
			round.tap(600, 100);
			round.frames(1);
		}
		assertEquals(10, bullets.getAsInt());
		assertEquals(1, kills.getAsInt());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		round.frames(1);
		Intent next = shadowOf(round.activity).getNextStartedActivity();
		assertEquals(picker.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("killed", 0));
		assertTrue(round.activity.isFinishing());
		round.end();
	}

	/** A kill by the tenth shot counts in the round handed on. */
	static void lastShotCounts(Class<? extends Activity> screen, Runnable newRound, IntSupplier bullets) {
		newRound.run();
		Round round = new Round(screen);
		round.frames(1);
		round.touch(MotionEvent.ACTION_DOWN, 100, 350);
		round.touch(MotionEvent.ACTION_MOVE, 300, 350);
		round.touch(MotionEvent.ACTION_UP, 300, 350);
		for (int shot = 1; shot <= 9; shot++) {
			round.tap(600, 100);
			round.frames(1);
		}
		round.frames(8);
		round.tap(600, 100);
		assertEquals(10, bullets.getAsInt());
		for (int frame = 0; frame < 3 && !round.activity.isFinishing(); frame++)
			round.frames(1);
		assertEquals(1, shadowOf(round.activity).getNextStartedActivity().getIntExtra("killed", 0));
		round.end();
	}

	/** The pause icon opens the pause dialog: Resume carries on with the music, Back leaves. */
	static void pauseAndExit(Class<? extends Activity> screen, Class<?> picker, IntSupplier bullets,
			Function<Activity, MediaPlayer> music, Runnable newRound) {
		newRound.run();
		Round round = new Round(screen);
		round.frames(1);
		round.tap(430, 230);
		AlertDialog paused = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(paused.isShowing());
		assertEquals(0, bullets.getAsInt());
		assertFalse(music.apply(round.activity).isPlaying());
		paused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(music.apply(round.activity).isPlaying());
		round.tap(430, 230);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(round.activity).getNextStartedActivity();
		assertEquals(picker.getName(), next.getComponent().getClassName());
		assertEquals(20, next.getIntExtra("killed", 0));
		round.end();

		newRound.run();
		Round exit = new Round(screen);
		exit.frames(1);
		exit.tap(600, 100);
		assertEquals(1, bullets.getAsInt());
		exit.activity.onOptionsItemSelected(new RoboMenuItem(R.id.exit));
		assertEquals(0, bullets.getAsInt());
		assertTrue(exit.activity.isFinishing());
		exit.end();

		settings.music_OnOff = 0;
		Round silent = new Round(screen);
		assertNotNull(music.apply(silent.activity));
		assertFalse(music.apply(silent.activity).isPlaying());
		silent.end();
	}

	@Test
	public void bloodRound() {
		Runnable newRound = () -> MainIntent.glbBulletCount = MainIntent.glbBirsKilled = MainIntent.current_score = 0;
		newRound.run();
		MainIntent.select_fire_sound = 3;
		roundScoresAndEnds(MainIntent.class, Rifle.class, () -> MainIntent.glbBulletCount,
				() -> MainIntent.glbBirsKilled, () -> MainIntent.current_score, a -> ((MainIntent) a).fire);
		pauseAndExit(MainIntent.class, Rifle.class, () -> MainIntent.glbBulletCount, a -> ((MainIntent) a).background, newRound);
		lastShotCounts(MainIntent.class, newRound, () -> MainIntent.glbBulletCount);
	}

	@Test
	public void cowBoyRound() {
		Runnable newRound = () -> MainIntentc.glbBulletCount = MainIntentc.glbBirsKilled = MainIntentc.current_score = 0;
		newRound.run();
		MainIntentc.select_fire_sound = 3;
		roundScoresAndEnds(MainIntentc.class, Riflec.class, () -> MainIntentc.glbBulletCount,
				() -> MainIntentc.glbBirsKilled, () -> MainIntentc.current_score, a -> ((MainIntentc) a).fire);
		pauseAndExit(MainIntentc.class, Riflec.class, () -> MainIntentc.glbBulletCount, a -> ((MainIntentc) a).background, newRound);
		lastShotCounts(MainIntentc.class, newRound, () -> MainIntentc.glbBulletCount);
	}
}
