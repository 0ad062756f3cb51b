/*
 * Robolectric tests for the hand gun picker and firing screens of both themes. The pickers are
 * paged with the arrow buttons and by a swipe. Their gun buttons open the firing screen and set
 * its static back code, and their other buttons open the settings screen, the start screen and,
 * for the cowboy picker, the other weapon pickers. The firing tests set a back code before
 * starting the screen, check its sound and buttons, then open the history page and return.
 */
package com.mimemex.gunsmokelite;

import static com.mimemex.gunsmokelite.Weapons.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandGunsTest {

	@Before
	public void setUp() {
		reset();
	}

	/**
	 * Checks paging on a picker that starts on its first page, where the left arrow is hidden.
	 * Twenty right clicks must end on the last page, where the right arrow hides, and one left
	 * click must step back a page.
	 */
	static void pages(Activity picker, int secondPage) {
		assertTrue(shown(picker, R.id.hg_beretta96_brigadier_inox));
		assertFalse(shown(picker, secondPage));
		assertFalse(shown(picker, R.id.lft));
		picker.findViewById(R.id.rght).performClick();
		assertTrue(shown(picker, secondPage));
		assertFalse(shown(picker, R.id.hg_beretta96_brigadier_inox));
		for (int i = 0; i < 20; i++)
			picker.findViewById(R.id.rght).performClick();
		assertTrue(shown(picker, R.id.hg_fn_five_seven_pistol_76));
		assertFalse(shown(picker, R.id.rght));
		picker.findViewById(R.id.lft).performClick();
		assertFalse(shown(picker, R.id.hg_fn_five_seven_pistol_76));
		assertTrue(shown(picker, R.id.hg_new_usp45tactical));
	}

	@Test
	public void bloodPicker() {
		releasedAtDestroy(Robolectric.buildActivity(HandGun.class), a -> ((HandGun) a).gun1);
		HandGun picker = start(HandGun.class);
		pages(picker, R.id.hg_fn_five_seven);
		// After pages() the picker shows the page with usp45tactical. Pressing at x 300, moving to
		// 200 and lifting at 400 must turn to the page with pistol44_tgbogt.
		touch(picker, MotionEvent.ACTION_DOWN, 300);
		touch(picker, MotionEvent.ACTION_MOVE, 200);
		touch(picker, MotionEvent.ACTION_UP, 300 + 100);
		assertTrue(shown(picker, R.id.hg_new_pistol44_tgbogt));
		opens(start(HandGun.class), R.id.hg_glock_18, hand_gun.class);
		// Opening the Glock screen from the picker must leave the static back code at 4.
		assertEquals(4, hand_gun.back_code);
		toggles(HandGun.class, R.drawable.sound_off, R.drawable.vibrator_on);
		settingsOpen(HandGun.class, Options.class, 1);
		opens(start(HandGun.class), R.id.Back, Select.class);
	}

	@Test
	public void cowBoyPicker() {
		releasedAtDestroy(Robolectric.buildActivity(HandGunc.class), a -> ((HandGunc) a).gun1);
		pages(start(HandGunc.class), R.id.hg_colt_1911);
		opens(start(HandGunc.class), R.id.hg_new_fnx, hand_gunc.class);
		assertEquals(8, hand_gunc.back_code);
		toggles(HandGunc.class, R.drawable.soundoff, R.drawable.vibrateon);
		settingsOpen(HandGunc.class, Optionsc.class, 1);
		opens(start(HandGunc.class), R.id.Back, GunAndSmokeLitec.class);
		opens(start(HandGunc.class), R.id.rocket, rocketlc.class);
		opens(start(HandGunc.class), R.id.machine_gun, select_machine_gunc.class);
		opens(start(HandGunc.class), R.id.hand_garnade, hand_garnadec.class);
		opens(start(HandGunc.class), R.id.shot_gun, Shotgunc.class);
		opens(start(HandGunc.class), R.id.Rifle, Riflec.class);
	}

	@Test
	public void bloodFiringScreenAndHistory() throws Exception {
		// The static back code is set before the screen is started. Code 2 is expected to give the
		// colt1911 sound and a history mentioning M1911.
		hand_gun.back_code = 2;
		lateFramesEndOnce(hand_gun.class, 1, a -> ends(7));
		fires(hand_gun.class, a -> ((hand_gun) a).gun1, R.raw.colt1911_fire);
		autoButton(hand_gun.class);
		opens(start(hand_gun.class), R.id.Back, HandGun.class);
		opens(start(hand_gun.class), R.id.historybtn, handgunhistory.class);
		// Opening the history page must carry the code over as its history_code, here 2.
		assertEquals(2, handgunhistory.history_code);
		handgunhistory history = start(handgunhistory.class);
		assertTrue(((TextView) history.findViewById(R.id.textView_history)).getText().toString().contains("M1911"));
		opens(history, R.id.btnback, hand_gun.class);
		// The history page's own player must still be playing after its back button is pressed.
		assertTrue(history.gun1.isPlaying());
	}

	@Test
	public void cowBoyFiringScreenAndHistory() throws Exception {
		hand_gunc.back_code = 13;
		fires(hand_gunc.class, a -> ((hand_gunc) a).gun1, R.raw.fiveseven);
		autoButton(hand_gunc.class);
		opens(start(hand_gunc.class), R.id.Back, HandGunc.class);
		opens(start(hand_gunc.class), R.id.historybtn, handgunhistoryc.class);
		assertEquals(13, handgunhistoryc.history_code);
		handgunhistoryc history = start(handgunhistoryc.class);
		assertTrue(((TextView) history.findViewById(R.id.textView_history)).getText().length() > 0);
		opens(history, R.id.btnback, hand_gunc.class);
		assertTrue(history.gun1.isPlaying());
	}
}
