package com.mimemex.gunsmokelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.ToIntFunction;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** What the weapon screens' tests share: starting screens as Android does, touches and frames. */
final class Weapons {

	static void reset() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		settings.sound_OnOff = 1;
		settings.vibration_OnOff = 0;
		settings.music_OnOff = 1;
		settings.auto_OnOff = 0;
		settings.shaking = 1;
	}

	static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** What the screen plays is let go when the screen is destroyed. */
	static void releasedAtDestroy(ActivityController<? extends Activity> screen, Function<Activity, MediaPlayer> player) {
		MediaPlayer played = player.apply(screen.setup().get());
		screen.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(played).getState());
	}

	static Intent opens(Activity activity, int button, Class<?> expected) {
		activity.findViewById(button).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	static int icon(Activity activity, int id) {
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	static void touch(Activity activity, int action, float x) {
		activity.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 100, 0));
	}

	/**
	 * A burst whose frames all wait on a busy screen ends once: frames posted after its end do nothing.
	 * Shots that earlier tests left running end first, so that only this one's frames are counted.
	 */
	static void lateFramesEndOnce(Class<? extends Activity> screen, int auto, ToIntFunction<Activity> ends) throws InterruptedException {
		settings.auto_OnOff = auto;
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		ShadowLog.clear();
		Activity activity = start(screen);
		touch(activity, auto == 1 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_DOWN, 100);
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ends.applyAsInt(activity));
	}

	/** Frames that reached the shot's last step, as the screens log them: the step before it moves x there. */
	static int ends(int last) {
		int ends = 0;
		for (ShadowLog.LogItem frame : ShadowLog.getLogsForTag("ib[x]"))
			if (frame.msg.equals("X = " + last) || frame.msg.equals("X = " + (last - 1)))
				ends++;
		return ends;
	}

	/** Lets the screen's threads post their frames and runs them, until done or three seconds. */
	static void runFrames(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 30 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** The sound and vibration buttons flip their flags and icons. */
	static void toggles(Class<? extends Activity> picker, int soundOff, int vibrationOn) {
		reset();
		Activity activity = start(picker);
		activity.findViewById(R.id.soundb).performClick();
		assertEquals(0, settings.sound_OnOff);
		assertEquals(soundOff, icon(activity, R.id.soundb));
		activity.findViewById(R.id.vibratorb).performClick();
		assertEquals(1, settings.vibration_OnOff);
		assertEquals(vibrationOn, icon(activity, R.id.vibratorb));
		activity.findViewById(R.id.soundb).performClick();
		assertEquals(1, settings.sound_OnOff);
	}

	/** settings opens the theme's options screen with back_settings set for this picker. */
	static void settingsOpen(Class<? extends Activity> picker, Class<?> options, int backSettings) {
		opens(start(picker), R.id.settings, options);
		assertEquals(backSettings, settings.back_settings);
	}

	/**
	 * In manual mode a touch fires, in auto mode a drag: the gun's sound starts, the recoil image
	 * and flash show, and go once the frames have run.
	 */
	static void fires(Class<? extends Activity> screen, Function<Activity, MediaPlayer> gun, int sound) throws InterruptedException {
		for (int auto = 0; auto < 2; auto++) {
			settings.auto_OnOff = auto;
			Activity activity = start(screen);
			touch(activity, auto == 1 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100);
			assertTrue(!shown(activity, R.id.imgview2));
			touch(activity, auto == 1 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_DOWN, 100);
			assertTrue(gun.apply(activity).isPlaying());
			assertEquals(DataSource.toDataSource("android.resource://com.mimemex.gunsmokelite/" + sound), shadowOf(gun.apply(activity)).getDataSource());
			assertTrue(shown(activity, R.id.imgview2));
			assertTrue(shown(activity, R.id.imgview4));
			runFrames(() -> !shown(activity, R.id.imgview2) && !shown(activity, R.id.imgview4));
		}
	}

	/** autob flips auto_OnOff. */
	static void autoButton(Class<? extends Activity> screen) {
		settings.auto_OnOff = 1;
		Activity activity = start(screen);
		activity.findViewById(R.id.autob).performClick();
		assertEquals(0, settings.auto_OnOff);
		activity.findViewById(R.id.autob).performClick();
		assertEquals(1, settings.auto_OnOff);
	}

	/** The arrows page from the first page to the second and back. */
	static void pages(Activity picker, int first, int second) {
		assertTrue(shown(picker, first));
		assertTrue(!shown(picker, second) && !shown(picker, R.id.lft));
		picker.findViewById(R.id.rght).performClick();
		assertTrue(shown(picker, second) && !shown(picker, first));
		picker.findViewById(R.id.lft).performClick();
		assertTrue(shown(picker, first) && !shown(picker, second));
	}

	/** A swipe to the left shows the next page. */
	static void swipes(Activity picker, int second) {
		touch(picker, MotionEvent.ACTION_DOWN, 300);
		touch(picker, MotionEvent.ACTION_MOVE, 200);
		touch(picker, MotionEvent.ACTION_UP, 100);
		assertTrue(shown(picker, second));
	}

	/** The history page shows its gun's text, and Back plays its click and returns to the gun. */
	static void history(Class<? extends Activity> page, String text, Class<?> gun, Function<Activity, MediaPlayer> click) {
		Activity history = start(page);
		assertTrue(((android.widget.TextView) history.findViewById(R.id.textView_history)).getText().toString().contains(text));
		opens(history, R.id.btnback, gun);
		assertTrue(click.apply(history).isPlaying());
	}
}
