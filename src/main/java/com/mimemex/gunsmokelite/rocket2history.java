/*
 * Shows a full-screen info screen whose only exit is its back button, which plays a click sound
 * when sound is on, opens rocket2 and finishes this activity.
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

public class rocket2history extends Activity {
	MediaPlayer gun1;
	Vibrator vb;
	Button btnBack;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key is consumed so the button below is the only way out.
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
		setContentView(R.layout.rocket2history);
		btnBack = (Button) findViewById(R.id.btnback);
		btnBack.setOnClickListener(new backListener());
	}

	class backListener implements View.OnClickListener {
		public void onClick(View v) {
			Log.d("back click", "this back click rockethistory2");
			if (settings.sound_OnOff == 1) {
				// A new player is created for each click; start runs only if creation succeeded.
				gun1 = MediaPlayer
						.create(getBaseContext(), R.raw.beretta96_fire);
				if (gun1 != null) {
					gun1.start();
				}
			}
			// Finishing after starting rocket2 keeps this screen off the back stack.
			Intent intent = new Intent(rocket2history.this, rocket2.class);
			startActivity(intent);
			finish();
		}
	}

}
