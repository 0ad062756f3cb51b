/*
 * Checks that every screen in the manifest, except the rounds whose names start with MainIntent,
 * keeps inside the phone window each view its own source looks up by a literal R.id. The manifest
 * supplies the screen names and each screen's source file supplies the ids. Each screen is built
 * the way the screen before would start it, with its static back codes seeded and a killed extra.
 * Faults from all screens go into one list, so a single run reports them all.
 */
package com.mimemex.gunsmokelite;

import static com.mimemex.gunsmokelite.Weapons.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensFitTest {

	/**
	 * Resolved against the working directory, so the test has to run from the module root where
	 * src/main lives.
	 */
	static final String SOURCES = "src/main/java/com/mimemex/gunsmokelite/";

	/** Each view a screen looks up lies wholly inside the window with a size, shown or hidden. */
	static void fits(Activity screen, String source, List<String> faults) {
		// Runs the pending layout work first, so widths, heights and positions are final before
		// they are measured.
		shadowOf(Looper.getMainLooper()).idle();
		View window = screen.getWindow().getDecorView();
		// Only lookups written literally as findViewById(R.id.name) are checked; ids reached
		// through a variable are not.
		Matcher lookup = Pattern.compile("findViewById\\s*\\(\\s*R\\.id\\.(\\w+)\\s*\\)").matcher(source);
		while (lookup.find()) {
			int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(lookup.group(1), "id", screen.getPackageName());
			View view = screen.findViewById(id);
			int[] at = new int[2];
			if (view != null)
				view.getLocationInWindow(at);
			// A missing view, a zero size, or any edge past the window counts as a fault: a view
			// at x 700 that is 200 wide in an 800-wide window ends at 900 and fails.
			if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0 || at[0] < 0 || at[1] < 0
					|| at[0] + view.getWidth() > window.getWidth() || at[1] + view.getHeight() > window.getHeight())
				faults.add(screen.getClass().getSimpleName() + "." + lookup.group(1));
		}
	}

	/** Every screen but the four games, as the screen before opens it; a launcher after a shot too. */
	@Test
	public void everyScreenKeepsItsViewsInsideThePhoneWindow() throws Exception {
		reset();
		// The static settings code is fixed at 1, so every screen that reads it is built from the
		// same state.
		settings.back_settings = 1;
		List<String> faults = new ArrayList<>();
		Matcher activity = Pattern.compile("<activity android:name=\"\\.(\\w+)\"")
				.matcher(new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8"));
		while (activity.find()) {
			String name = activity.group(1);
			// The rounds are skipped here; their own tests drive them frame by frame.
			if (name.startsWith("MainIntent"))
				continue;
			Class<?> type = Class.forName("com.mimemex.gunsmokelite." + name);
			// The gun or page that the screen before picked, in the static code it reads.
			for (Field code : type.getDeclaredFields())
				if ((code.getName().equals("back_code") || code.getName().startsWith("history")) && code.getType() == int.class
						&& Modifier.isStatic(code.getModifiers()))
					code.setInt(null, 1);
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("killed", 20);
			Activity screen = (Activity) Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
			String source = new String(Files.readAllBytes(Paths.get(SOURCES + name + ".java")), "UTF-8");
			fits(screen, source, faults);
			// Rocket screens that have a b2 view are checked a second time, after a touch at x 100
			// has run its frames until b2 shows, so the post-shot layout must fit as well.
			if (name.startsWith("rocket") && screen.findViewById(R.id.b2) != null) {
				touch(screen, MotionEvent.ACTION_DOWN, 100);
				runFrames(() -> shown(screen, R.id.b2));
				fits(screen, source, faults);
			}
		}
		// The message lists each failing Screen.id, so one run shows every fault at once.
		assertTrue(faults.toString(), faults.isEmpty());
	}
}
