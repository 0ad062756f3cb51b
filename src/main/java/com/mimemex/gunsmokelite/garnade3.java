/*
 * Full-screen screen that answers touches: a press shows imgview2, plays the bomb3 clip when
 * settings.sound_OnOff is 1 and vibrates when settings.vibration_OnOff is 1, and a release hides
 * imgview2 again. The hardware back key is ignored. Back releases the player and opens
 * hand_garnade, and history opens gernade3history; each finishes this activity after starting the
 * next.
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

public class garnade3 extends Activity {
	ImageView imgview,imgview2,imgview3;
	Vibrator v;
	Button history,Back;
	/**
	 * Explosion player; null after release, and rebuilt on every press while sound is on.
	 */
	MediaPlayer gun1;
	
	
	 // The hardware back key is swallowed; navigation goes through the Back button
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
	        setContentView(R.layout.garnade3);
	        history=(Button)findViewById(R.id.historybtn);
	        history.setOnClickListener(new historyclicker());
	        imgview = (ImageView)findViewById(R.id.imgview);
	        
            imgview2 = (ImageView)findViewById(R.id.imgview2);
	        
	        imgview3 = (ImageView)findViewById(R.id.imgview3);
	        
	        // Built before any touch but never started; the first touch or the Back click disposes
	        // of it, and only when sound is on.
	        gun1 = MediaPlayer.create(getBaseContext(), R.raw.bomb3);
	       
	    	
	        v = (Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE);
	        
	        Back=(Button)findViewById(R.id.Back);
	        Back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The player is freed only when the sound flag is 1; otherwise it is left as it is
				// while the screen is left.
				if(settings.sound_OnOff==1){
					if(gun1!=null){
						gun1.stop();
						gun1.release();
						gun1=null;
						}
				}
	        	// finish() removes this instance, so coming back from hand_garnade or the history
	        	// page creates a fresh one.
	        	Intent i=new Intent(garnade3.this, hand_garnade.class);
	        	startActivity(i);
	        	finish();
				
			}
		});
	    	
	    }
	 class historyclicker implements OnClickListener{

			@Override
			public void onClick(View v) {
				Intent i=new Intent(garnade3.this, gernade3history.class);
				startActivity(i);
				finish();
			}
	    	
	    }
	 /**
	  * Raw getAction() values are compared, so only single-finger down and up are handled; every
	  * event is consumed by returning true.
	  */
	 public boolean onTouchEvent(MotionEvent event) {
	        
	        switch(event.getAction())
	        {
	        case MotionEvent.ACTION_DOWN:
	        	imgview2.setVisibility(View.VISIBLE);
	        	// The previous player is stopped and released before a new one is made, so rapid
	        	// presses restart the clip instead of layering copies.
	        	if(settings.sound_OnOff==1){
	        		if(gun1!=null){
	    				gun1.stop();
	    				gun1.release();
	    				gun1=null;
	    				}
	    			
	    			
	            	
	            	gun1 = MediaPlayer.create(getBaseContext(), R.raw.bomb3);
	            	// Exceptions from prepare() are dropped, and start is attempted regardless.
	            	try { gun1.prepare(); } catch(Exception e) {}
	            	if(!gun1.isPlaying()){
		    			gun1.start();	
		    		} 

	            }
	        	
	        	// Vibration follows its own flag and lasts 300 ms, independent of the sound
	        	// setting.
	        	if(settings.vibration_OnOff==1){
					v.vibrate(300);
					
				}
	        	 
	            break;
	        case MotionEvent.ACTION_UP:
	        	imgview2.setVisibility(View.INVISIBLE);
	            break;
	        }
	        
	        return true;
	    }

}
