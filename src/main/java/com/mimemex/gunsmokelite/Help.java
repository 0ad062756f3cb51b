/*
 * Help page of the blood theme. It fills the screen, shows the help layout and reports a page
 * view. Its one Back button plays the gun sound when sound is on and returns to the blood start
 * screen. The back key is swallowed, so that button is the only way out.
 */
package com.mimemex.gunsmokelite;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

public class Help extends Activity {
	Button Back;
	MediaPlayer gun1;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);

		try {
			settings.tracker.setCustomVar(2, "Blood Theme",
					"Help Page", 1);
			settings.tracker.setCustomVar(1, "Blood Theme",
					"Help Page", 2);
			settings.tracker.trackPageView("/Help");

		} catch (Exception e) {
		}

		Back = (Button) findViewById(R.id.Back);
		Back.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {

				Back.setBackgroundResource(R.drawable.backon);

				if (settings.sound_OnOff == 1) {
					// A new player is made on each press, and only when sound is on, so gun1 stays
					// null while sound is off.
					gun1 = MediaPlayer.create(getBaseContext(),
							R.raw.beretta96_fire);
					if (gun1 != null) {
						gun1.start();
					}
				}

				Intent intent = new Intent(Help.this,
						GunAndSmokeLite.class);
				startActivity(intent);
				finish();

			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}

}
