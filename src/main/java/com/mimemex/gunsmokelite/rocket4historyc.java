/*
 * Shows the history layout for the fourth launcher's rocket4c screen and returns only to it. The
 * hardware back key is consumed. The back button switches to its pressed image, plays the shot
 * sound when sound is on, then starts rocket4c and finishes this screen.
 */
package com.mimemex.gunsmokelite;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

public class rocket4historyc extends Activity {
	Button Back;
	
	Vibrator vibrator;
	MediaPlayer gunSound;

	// handle back key
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// disable back button
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// full screen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.rocket4historyc);

		Back = (Button) findViewById(R.id.btnback);
		Back.setOnClickListener(new back());
	}

	// Back button
	private class back implements View.OnClickListener {
		public void onClick(View v) {
			// The pressed image is set before leaving, so it shows while the next screen opens.
			Back.setBackgroundResource(R.drawable.backon);
			if (settings.sound_OnOff == 1) {
				// Unlike the history button in rocket4c, the sound here does not need an existing
				// player. A null result from create just skips it.
				gunSound = MediaPlayer.create(getBaseContext(),
						R.raw.beretta96_fire);
				if (gunSound != null)
					gunSound.start();
			}
			Log.d("back click", "this back click rockethistory4");
			Intent intent = new Intent(rocket4historyc.this, rocket4c.class);
			startActivity(intent);
			finish();
		}
	}
}
