/*
 * Checks where the buttons of the start, help, more-apps and weapon-menu screens lead in both
 * themes. click builds a fresh screen, presses one button and returns the intent it started. If no
 * screen was started, it returns an empty intent whose finished extra tells whether the screen is
 * finishing. opens compares the target class of that intent with the one expected, and every check
 * builds its own screen, so one press cannot change what another check sees.
 */
package com.mimemex.gunsmokelite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start, help, more-apps and weapon menu screens of both themes. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * setup runs the whole launch, so the listeners set in onCreate exist before the click.
	 */
	static Intent click(Class<? extends Activity> screen, int button) {
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		activity.findViewById(button).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		// The finished extra lets Exit buttons, which start nothing, be checked through the same
		// return value.
		return next == null ? new Intent().putExtra("finished", activity.isFinishing()) : next;
	}

	static void opens(Class<?> expected, Class<? extends Activity> screen, int button) {
		// Compared by class name, because the started intent holds a component name rather than a
		// class.
		assertEquals(expected.getName(), click(screen, button).getComponent().getClassName());
	}

	@Test
	public void startScreensOpenTheirThemesScreensAndExitCloses() {
		opens(Select.class, GunAndSmokeLite.class, R.id.start1);
		opens(moreapps.class, GunAndSmokeLite.class, R.id.More1);
		opens(Help.class, GunAndSmokeLite.class, R.id.Help1);
		assertTrue(click(GunAndSmokeLite.class, R.id.Exit1).getBooleanExtra("finished", false));
		// The cowboy start button skips the weapon menu and opens the cowboy handgun picker
		// directly.
		opens(HandGunc.class, GunAndSmokeLitec.class, R.id.Start2);
		opens(moreappsc.class, GunAndSmokeLitec.class, R.id.More2);
		opens(Helpc.class, GunAndSmokeLitec.class, R.id.Help2);
		assertTrue(click(GunAndSmokeLitec.class, R.id.Exit2).getBooleanExtra("finished", false));
	}

	@Test
	public void helpBackReturnsToItsStartScreen() {
		opens(GunAndSmokeLite.class, Help.class, R.id.Back);
		opens(GunAndSmokeLitec.class, Helpc.class, R.id.Back);
	}

	@Test
	public void moreAppsOpenStoreLinksAndBackReturns() {
		// Each store button must start an intent whose data names the expected app's page.
		assertEquals("market://details?id=com.mimemex.BirdHuntingLite", click(moreapps.class, R.id.angry).getDataString());
		assertEquals("market://details?id=com.Mimemex.BassBall2011Pro", click(moreappsc.class, R.id.baseballpro).getDataString());
		assertEquals("market://details?id=com.mimemex.talkingpoochlite", click(moreappsc.class, R.id.dogsout).getDataString());
		opens(GunAndSmokeLite.class, moreapps.class, R.id.back);
		opens(GunAndSmokeLitec.class, moreappsc.class, R.id.back);
		Activity more = Robolectric.buildActivity(moreappsc.class).setup().get();
		// Every listed button needs an image, and no two may share one: drawables loaded from the
		// same resource share a constant state, so a repeat fails the add.
		Set<Object> images = new HashSet<Object>();
		for (int button : new int[] { R.id.angry, R.id.angrypro, R.id.airflight, R.id.airflightpro, R.id.baseball,
				R.id.baseballpro, R.id.dogsout, R.id.dogsoutpro, R.id.gunnsmoke, R.id.gunnsmokepro }) {
			Drawable image = ((ImageButton) more.findViewById(button)).getDrawable();
			assertTrue(image != null && images.add(image.getConstantState()));
		}
	}

	@Test
	public void weaponMenusOpenSixCategoriesAndBack() {
		// Both weapon menus offer six categories plus Back, and each is checked from a fresh menu.
		opens(rocketl.class, Select.class, R.id.rocket);
		opens(select_machine_gun.class, Select.class, R.id.machine_gun);
		opens(hand_garnade.class, Select.class, R.id.hand_garnade);
		opens(Shotgun.class, Select.class, R.id.shot_gun);
		opens(HandGun.class, Select.class, R.id.HandGun);
		opens(Rifle.class, Select.class, R.id.Rifle);
		opens(GunAndSmokeLite.class, Select.class, R.id.Back);
		opens(rocketlc.class, Selectc.class, R.id.rocket);
		opens(select_machine_gunc.class, Selectc.class, R.id.machine_gun);
		opens(hand_garnadec.class, Selectc.class, R.id.hand_garnade);
		opens(Shotgunc.class, Selectc.class, R.id.shot_gun);
		opens(HandGunc.class, Selectc.class, R.id.HandGun);
		opens(Riflec.class, Selectc.class, R.id.Rifle);
		opens(GunAndSmokeLitec.class, Selectc.class, R.id.Back);
	}
}
