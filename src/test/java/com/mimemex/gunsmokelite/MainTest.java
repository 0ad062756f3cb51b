/*
 * Robolectric tests for the theme selection screen. Its theme and upgrade buttons appear after a
 * delay and open the cowboy start screen, the blood start screen and the store page of the paid
 * app, with page views and clicks logged under the tracker's log tag. Exit, by button or back key,
 * opens a comments dialog. One of its buttons opens this app's store page and the other just
 * closes the screen.
 */
package com.mimemex.gunsmokelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void introShowsTheThemesAndTheirButtonsLeadOn() throws Exception {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		View upgrade = main.findViewById(R.id.upgrade);
		assertEquals(View.INVISIBLE, main.findViewById(R.id.cowboy).getVisibility());
		// The buttons are revealed later, so the test sleeps in real time and drains the main
		// looper each round. It gives up after 100 rounds of 100 ms, about ten seconds, and the
		// checks below then fail if the reveal never came.
		for (int i = 0; i < 100 && upgrade.getVisibility() != View.VISIBLE; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.VISIBLE, main.findViewById(R.id.cowboy).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.blood).getVisibility());
		assertEquals(View.VISIBLE, upgrade.getVisibility());

		main.findViewById(R.id.cowboy).performClick();
		assertEquals(GunAndSmokeLitec.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.blood).performClick();
		assertEquals(GunAndSmokeLite.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		upgrade.performClick();
		assertEquals("market://details?id=com.mimemex.gunsmokepro", shadowOf(main).getNextStartedActivity().getDataString());
		assertTrue(ShadowLog.getLogsForTag("GoogleAnalyticsTracker").stream().anyMatch(l -> l.msg.equals("pageView /Select Theme")));
		assertTrue(ShadowLog.getLogsForTag("GoogleAnalyticsTracker").stream().anyMatch(l -> l.msg.equals("event Main Theme Panel/clicked/Upgrade Button/1")));
	}

	@Test
	public void exitAsksForCommentsThenContinueOpensTheStoreAndNoThanksCloses() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(R.id.exit).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Give Your Comments", shadowOf(dialog).getTitle().toString());
		// The negative button is the one that opens the store. The positive one, tested below,
		// only closes the screen.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.mimemex.gunsmokelite", store.getDataString());
		assertTrue(main.isFinishing());

		Main other = Robolectric.buildActivity(Main.class).setup().get();
		// The back key must raise the same comments dialog as the exit button.
		other.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(other.isFinishing());
		assertEquals(null, shadowOf(other).getNextStartedActivity());
	}
}
