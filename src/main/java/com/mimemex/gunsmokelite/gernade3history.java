/*
 * Full-screen page with one back button: a click plays the beretta96_fire clip when
 * settings.sound_OnOff is 1, then starts garnade3 and finishes this activity. The hardware back
 * key is swallowed, so this button is the only way out.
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
import android.widget.ImageView;

public class gernade3history extends Activity {
MediaPlayer gun1;
Vibrator vb;
ImageView imgview1;
Button back;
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
	
	setContentView(R.layout.gernade3history);
	back = (Button)findViewById(R.id.btnback);
	back.setOnClickListener(new backclicker());
}
class backclicker implements OnClickListener{

	@Override
	public void onClick(View v) {
		if(settings.sound_OnOff==1){
			// The player is made only on click and only with sound enabled, so gun1 stays null
			// otherwise; a null from create() skips the clip.
			gun1 = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
			if(gun1!=null){
				
				
				gun1.start();
				
				
			    }
			}
		
		// Navigation runs whatever the sound flag; finish() removes this page, so garnade3 opens
		// as a new instance.
		Intent i=new Intent(gernade3history.this, garnade3.class);
		startActivity(i);
		finish();
	}
	
}
}
