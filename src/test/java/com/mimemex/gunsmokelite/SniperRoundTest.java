/*
 * Plays the level 5 sniper round of both themes frame by frame through BirdHuntTest.Round, tapping
 * where the birds are and checking score, kills, bullets and sounds as they change. The round
 * keeps its score and kills in static fields, so each test zeroes or presets them first; the pause
 * dialog and Back both clear them on leaving. round covers shooting, reloading and the end once
 * birds get through. pauseAndLeave covers the dialog and Back, and birdsFourAndFive covers the
 * birds that wait until the score passes 100.
 */
package com.mimemex.gunsmokelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;

import java.lang.reflect.Field;
import java.util.function.Function;
import java.util.function.IntSupplier;
import java.util.function.ToIntFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The level 5 sniper round of both themes, driven frame by frame as its render loop drives it, on
 * Android's own graphics, which clip the birds drawn past the screen's edges.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SniperRoundTest {

	@Before
	public void setUp() {
		// Resets the static settings, so sound and music are on when a round starts.
		Weapons.reset();
	}

	/**
	 * Bird 1 starts at (900, 100) and bird 2 at (1100, 350); both fly left 3 a frame, and bird 2
	 * sinks 1 a frame. A hit counts once; bird 2 dies on its second hit; ten shots need a reload;
	 * three birds let through end the round on the rifle picker.
	 */
	static void round(Class<? extends Activity> screen, Class<?> picker, ToIntFunction<Activity> bullets,
			IntSupplier score, IntSupplier kills, Function<Activity, MediaPlayer> reload) {
		// Each Round starts a new screen, and its end is called before the next one starts.
		BirdHuntTest.Round round = new BirdHuntTest.Round(screen);
		// After 31 frames bird 1 has moved 31 × 3 = 93 to the left, to (807, 100), so the tap at
		// its starting point misses and scores nothing.
		round.frames(31);
		round.tap(900, 100);
		round.frames(1);
		assertEquals(0, score.getAsInt());
		// This tap hits bird 1, and the two taps so far leave 2 bullets used; its 5 points and its
		// kill land within the next five frames.
		round.tap(807, 110);
		assertEquals(2, bullets.applyAsInt(round.activity));
		round.frames(5);
		assertEquals(5, score.getAsInt());
		assertEquals(1, kills.getAsInt());

		// The first hit on bird 2 adds nothing. The second, two frames later, kills it for 10
		// more, which makes 15 in all.
		round.tap(992, 315);
		round.frames(1);
		assertEquals(5, score.getAsInt());
		round.frames(1);
		round.tap(986, 363);
		round.frames(1);
		assertEquals(15, score.getAsInt());
		assertEquals(2, kills.getAsInt());

		// Six more taps make ten shots. The eleventh tap is not counted, because the gun needs a
		// reload.
		for (int shot = 5; shot <= 10; shot++)
			round.tap(300, 250);
		assertEquals(10, bullets.applyAsInt(round.activity));
		round.tap(300, 250);
		assertEquals(10, bullets.applyAsInt(round.activity));
		// A tap at (80, 300) reloads, so bullets return to 0 and the reload sound plays.
		round.tap(80, 300);
		assertEquals(0, bullets.applyAsInt(round.activity));
		assertTrue(reload.apply(round.activity).isPlaying());

		// Lets birds fly through until the round finishes, with 700 frames as a cap; three birds
		// let through end it.
		for (int frame = 0; frame < 700 && !round.activity.isFinishing(); frame++)
			round.frames(1);
		Intent next = shadowOf(round.activity).getNextStartedActivity();
		assertEquals(picker.getName(), next.getComponent().getClassName());
		// The picker receives the round's 2 kills and its score of 15.
		assertEquals(2, next.getIntExtra("killed", 0));
		assertEquals(15, next.getIntExtra("score", 0));
		round.end();
	}

	/** Pause, Resume, Main Menu and Yes; then Back, after the surface has come back. */
	static void pauseAndLeave(Class<? extends Activity> screen, Runnable played, IntSupplier score, IntSupplier kills,
			Function<Activity, MediaPlayer> music) {
		// Score and kills are preset to non-zero values, so the clearing on leaving can be seen.
		played.run();
		BirdHuntTest.Round round = new BirdHuntTest.Round(screen);
		round.frames(1);
		// The tap at (430, 400) opens the pause dialog and stops the music; its positive button
		// resumes the music.
		round.tap(430, 400);
		assertFalse(music.apply(round.activity).isPlaying());
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(music.apply(round.activity).isPlaying());
		round.tap(430, 400);
		// The negative button asks for confirmation before going to the main menu, and Yes
		// finishes the round and clears score and kills.
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Are You Sure?", shadowOf(ShadowAlertDialog.getLatestDialog()).getTitle().toString());
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(round.activity.isFinishing());
		assertEquals(0, score.getAsInt() + kills.getAsInt());
		round.end();

		played.run();
		BirdHuntTest.Round back = new BirdHuntTest.Round(screen);
		// The second round's loop is stopped and its surface created again, so Back is checked
		// once the surface has come back.
		back.end();
		((android.view.SurfaceHolder.Callback) back.view).surfaceCreated(back.view.getHolder());
		back.activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(back.activity.isFinishing());
		assertEquals(0, score.getAsInt() + kills.getAsInt());
		back.end();
	}

	static void click(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		// Runs the work that the button's handler posts, so the music and finishing state are
		// settled before the next check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Moves one of the view's birds to where a tap can meet it. */
	static void place(BirdHuntTest.Round round, String bird, int x, int y) throws Exception {
		// The bird is reached by its field name through reflection, and setAccessible allows
		// non-public fields.
		Field field = round.view.getClass().getDeclaredField(bird);
		field.setAccessible(true);
		MockingBird sprite = (MockingBird) field.get(round.view);
		sprite.setX(x);
		sprite.setY(y);
	}

	/**
	 * Birds 4 and 5 wait unseen at (800, 30) until the score passes 100, and taps there score
	 * nothing; once they fly, one tap that kills both as the fifth and sixth birds hands the round
	 * on once.
	 */
	static void birdsFourAndFive(Class<? extends Activity> screen, Class<?> picker, Runnable atZero, Runnable atFourKills,
			IntSupplier score, IntSupplier kills) throws Exception {
		// At score 0 birds 4 and 5 stay at (800, 30), so four taps there over four frames add
		// neither score nor kills.
		atZero.run();
		BirdHuntTest.Round resting = new BirdHuntTest.Round(screen);
		for (int tap = 0; tap < 4; tap++) {
			resting.frames(1);
			resting.tap(800, 30);
		}
		resting.frames(1);
		assertEquals(0, score.getAsInt() + kills.getAsInt());
		resting.end();

		// A score of 105 with 4 kills puts the round past the point where birds 4 and 5 fly.
		atFourKills.run();
		BirdHuntTest.Round round = new BirdHuntTest.Round(screen);
		round.frames(1);
		place(round, "bird5", 400, 300);
		round.tap(400, 300);
		round.frames(1);
		// Bird 5 fell to the first tap. With both birds on one point, the next tap kills bird 4
		// without counting bird 5 again, so kills reach 6.
		place(round, "bird4", 400, 200);
		place(round, "bird5", 400, 200);
		round.tap(400, 200);
		round.frames(1);
		assertEquals(6, kills.getAsInt());
		Intent next = shadowOf(round.activity).getNextStartedActivity();
		assertEquals(picker.getName(), next.getComponent().getClassName());
		assertEquals(5, next.getIntExtra("killed", 0));
		// Only one screen may be started, even though the last tap met two birds.
		assertNull(shadowOf(round.activity).getNextStartedActivity());
		round.end();
	}

	@Test
	public void bloodRound() {
		// The static counters are zeroed first, as an earlier round in this JVM may have left them
		// set.
		MainIntent2.current_score = MainIntent2.glbBirsKilled = 0;
		round(MainIntent2.class, Rifle.class, a -> ((MainIntent2) a).glbBulletCount, () -> MainIntent2.current_score,
				() -> MainIntent2.glbBirsKilled, a -> ((MainIntent2) a)._reload);
		pauseAndLeave(MainIntent2.class, () -> MainIntent2.current_score = MainIntent2.glbBirsKilled = 5,
				() -> MainIntent2.current_score, () -> MainIntent2.glbBirsKilled, a -> ((MainIntent2) a).background);
	}

	@Test
	public void cowBoyRound() {
		MainIntent2c.current_score = MainIntent2c.glbBirsKilled = 0;
		round(MainIntent2c.class, Riflec.class, a -> ((MainIntent2c) a).glbBulletCount, () -> MainIntent2c.current_score,
				() -> MainIntent2c.glbBirsKilled, a -> ((MainIntent2c) a)._reload);
		pauseAndLeave(MainIntent2c.class, () -> MainIntent2c.current_score = MainIntent2c.glbBirsKilled = 5,
				() -> MainIntent2c.current_score, () -> MainIntent2c.glbBirsKilled, a -> ((MainIntent2c) a).background);
	}

	@Test
	public void birdsFourAndFiveFlyBeforeTheyAreHit() throws Exception {
		birdsFourAndFive(MainIntent2.class, Rifle.class, () -> MainIntent2.current_score = MainIntent2.glbBirsKilled = 0,
				() -> { MainIntent2.current_score = 105; MainIntent2.glbBirsKilled = 4; },
				() -> MainIntent2.current_score, () -> MainIntent2.glbBirsKilled);
		birdsFourAndFive(MainIntent2c.class, Riflec.class, () -> MainIntent2c.current_score = MainIntent2c.glbBirsKilled = 0,
				() -> { MainIntent2c.current_score = 105; MainIntent2c.glbBirsKilled = 4; },
				() -> MainIntent2c.current_score, () -> MainIntent2c.glbBirsKilled);
	}
}
