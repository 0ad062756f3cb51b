/*
 * Full-screen screen that reacts to any touch on the activity. Pressing shows imgview2, plays the
 * bomb2 clip when settings.sound_OnOff is 1 and vibrates when settings.vibration_OnOff is 1;
 * lifting hides imgview2 again. The hardware back key does nothing, so the screen is left only
 * through two buttons, each of which starts another activity and finishes this one: Back opens
 * hand_garnade and history opens gernade2history.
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

public class garnade2 extends Activity {
	ImageView imgview,imgview2,imgview3;
	Vibrator v;
	Button history,Back;
	 /**
	  * Explosion player, replaced on every sound-enabled press and set to null after release, so
	  * null means no player is held.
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
	        setContentView(R.layout.garnade2);
	        imgview = (ImageView)findViewById(R.id.imgview);
	        
	        imgview2 = (ImageView)findViewById(R.id.imgview2);
	        
	        imgview3 = (ImageView)findViewById(R.id.imgview3);
	        
	        
	        history=(Button)findViewById(R.id.historybtn);
	        history.setOnClickListener(new historyclicker());
	        
	        // This first player is never started; it is stopped and released by the first touch or
	        // the Back click, and only when the sound flag is 1.
	        gun1 = MediaPlayer.create(getBaseContext(), R.raw.bomb2);
	    	
	    	
	        v = (Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE);
	        
	        Back=(Button)findViewById(R.id.Back);
	        Back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Any flag value other than 1 skips the release, and the screen is still left.
				if(settings.sound_OnOff==1){
					if(gun1!=null){
						gun1.stop();
						gun1.release();
						gun1=null;
						}
				}
				
	        	// finish() after startActivity drops this screen from the stack, so coming back
	        	// later builds a fresh instance with a new player.
	        	Intent i=new Intent(garnade2.this, hand_garnade.class);
	        	startActivity(i);
	        	finish();
				
			}
		});
	    	
	    }
	    
	    class historyclicker implements OnClickListener{

			@Override
			public void onClick(View v) {
				Intent i=new Intent(garnade2.this, gernade2history.class);
				startActivity(i);
				finish();
			}
	    	
	    }
	    /**
	     * getAction() is compared unmasked, so only plain ACTION_DOWN and ACTION_UP match; extra
	     * fingers going down or up fall through both cases, and every event returns true.
	     */
	    public boolean onTouchEvent(MotionEvent event) {
	        
	        switch(event.getAction())
	        {
	        case MotionEvent.ACTION_DOWN:
	        	imgview2.setVisibility(View.VISIBLE);
	        	// The earlier player is stopped and released first, so a press during a clip cuts
	        	// it off and restarts the sound instead of stacking players.
	        	if(settings.sound_OnOff==1){
	                if(gun1!=null){
	    				gun1.stop();
	    				gun1.release();
	    				gun1=null;
	    				}
	    			
	    			
	            	
	            	gun1 = MediaPlayer.create(getBaseContext(), R.raw.bomb2);
	            	// Any exception from prepare() is discarded, and the code goes straight on to
	            	// start playback.
	            	try { gun1.prepare(); } catch(Exception e) {}
	            	if(!gun1.isPlaying()){
		    			gun1.start();	
		    		} 

	            }
	        	
	        	// Vibration has its own flag and runs for 300 ms whether or not sound is on.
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
