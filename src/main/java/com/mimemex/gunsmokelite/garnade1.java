/*
 * Shows a grenade screen where each touch that reaches the activity plays an explosion sound,
 * vibrates, and reveals imgview2 until the finger lifts. The player gun1 is created in onCreate
 * and recreated on every press; the touch handler and, when sound is on, the Back handler stop and
 * release it. Back returns to hand_garnade and the history button opens gernade1history, each
 * finishing this activity; the hardware Back key is consumed.
 */
package com.mimemex.gunsmokelite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

public class garnade1 extends Activity {
	Button history,Back;
	ImageView imgview,imgview2,imgview3;
	MediaPlayer gun1;
	Vibrator vibrator;
	@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				return true;
			}
			return super.onKeyDown(keyCode, event);
		}
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,     WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.garnade1);
        imgview = (ImageView)findViewById(R.id.imgview);
        imgview2 = (ImageView)findViewById(R.id.imgview2);
        imgview3 = (ImageView)findViewById(R.id.imgview3);
        
        gun1 = MediaPlayer.create(getBaseContext(),R.raw.bomb1); 
        
        vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        
        history =(Button)findViewById(R.id.historybtn);
        history.setOnClickListener(new historyclicker());
        
        Back = (Button)findViewById(R.id.Back);
        Back.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				
				 if ((settings.sound_OnOff == 1)&&(gun1!=null)){
		             gun1.stop();
			          gun1.release();
			          gun1 = null;
				 }
				 Intent intent = new Intent(garnade1.this,  hand_garnade.class);
				 startActivity(intent);
				   garnade1.this.finish();
				
			}
		});
        
        
    }
	class historyclicker implements OnClickListener
	{
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(garnade1.this,gernade1history.class);
			startActivity(intent);
			finish();
		}	
	}
	
   
    /**
     * Returns true for every event so the activity keeps receiving the rest of each gesture, which
     * is what lets ACTION_UP hide imgview2 again; getAction is not masked, so second-finger events
     * fall to default.
     */
    public boolean onTouchEvent(MotionEvent e)
    {
    	int i = e.getAction();
    	switch(i)
    	{
    		case MotionEvent.ACTION_DOWN:
    			// fire 
    			imgview2.setVisibility(View.VISIBLE);
    			if (settings.sound_OnOff == 1)
				{
				   // Releasing the old player and creating a fresh one on each press makes every
				   // tap restart the explosion from its beginning, even while an earlier one is
				   // still playing.
				   if (gun1!=null){
					              gun1.stop();
					              gun1.release();
					              gun1 = null;
				   }
				   gun1 = MediaPlayer.create(getBaseContext(),R.raw.bomb1); 
			       try {
				          gun1.prepare();
			       } catch (Exception e2) {
						
			       }
			       if (!gun1.isPlaying())
			          gun1.start();
				    
				}
				// Vibration is checked separately from sound, so a press still buzzes for 300 ms
				// with sound off.
				if (settings.vibration_OnOff == 1)
				{
					vibrator.vibrate(300);
				}
    		break;
    		
    		case MotionEvent.ACTION_UP:
    			imgview2.setVisibility(View.INVISIBLE);
    		break;
    		
    		default:
    		break;
    		
    	}
    	return true;
    }
}
