/*
 * Full-screen page left only through its back button: a click shows the backon drawable, plays the
 * beretta96_fire clip when settings.sound_OnOff is 1, then opens garnade2c and finishes itself.
 * The hardware back key does nothing.
 */
package com.mimemex.gunsmokelite;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;

public class gernade2historyc extends Activity {
Button back;
MediaPlayer gun1;
Vibrator vb;

// The hardware back key is swallowed; navigation goes through the back button
public boolean onKeyDown(int keyCode, KeyEvent event) {
    
    if (keyCode == KeyEvent.KEYCODE_BACK)
    	return true;
    else
      return super.onKeyDown(keyCode, event);
}
@Override
public void onCreate(Bundle savedInstanceState) {
	getWindow().setFlags(
			WindowManager.LayoutParams.FLAG_FULLSCREEN, 
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
	super.onCreate(savedInstanceState);
	
	setContentView(R.layout.gernade2historyc);
	back = (Button)findViewById(R.id.btnback);
	back.setOnClickListener(new backclicker());
}
class backclicker implements OnClickListener{

	@Override
	public void onClick(View v) {
		// The background is swapped first, so it shows before the next screen appears.
		gernade2historyc.this.back.setBackgroundResource(R.drawable.backon);
		if(settings.sound_OnOff==1){
			// A new player exists only after a sound-enabled click; a null from create() skips
			// playback.
			gun1 = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
			if(gun1!=null){
				
				
				gun1.start();
				
				
			    }
			}
		
		// garnade2c is started as a new instance, and this page is finished.
		Intent i=new Intent(gernade2historyc.this, garnade2c.class);
		startActivity(i);
		finish();
	}
	
}
}
