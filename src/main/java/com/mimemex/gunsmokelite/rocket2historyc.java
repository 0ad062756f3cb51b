/*
 * Shows a full-screen info screen left only through its back button, which swaps in the pressed
 * image, plays a click sound when sound is on, then opens rocket2c and finishes.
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

public class rocket2historyc extends Activity {
	MediaPlayer gun1;
	Vibrator vb;
	Button btnBack;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Ignores the hardware back key so navigation goes through the on-screen button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		Log.d("GnS", "rocket2istory onCreate...");
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rocket2historyc);
		btnBack = (Button) findViewById(R.id.btnback);
		btnBack.setOnClickListener(new backListener());
	}

	class backListener implements View.OnClickListener {
		public void onClick(View v) {
			btnBack.setBackgroundResource(R.drawable.backon);
			if (settings.sound_OnOff == 1) {
				gun1 = MediaPlayer
						.create(getBaseContext(), R.raw.beretta96_fire);
				// create() can return null, so start runs only on a player that was actually
				// built.
				if (gun1 != null) {
					gun1.start();
				}
			}
			Log.d("back click", "this back click rockethistory2");
			Intent intent = new Intent(rocket2historyc.this, rocket2c.class);
			startActivity(intent);
			// finish() removes this screen, so returning to rocket2c does not leave history
			// screens stacked behind it.
			finish();
		}
	}

}
