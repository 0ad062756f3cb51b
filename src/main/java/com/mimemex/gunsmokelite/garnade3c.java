/*
 * Full-screen touch screen: pressing shows imgview2, replays the bomb3 clip when
 * settings.sound_OnOff is 1 and vibrates when settings.vibration_OnOff is 1, and lifting hides
 * imgview2. The hardware back key is ignored. Back shows the backon drawable, frees the player and
 * opens hand_garnadec, and history opens gernade3historyc. Both buttons finish this activity after
 * starting the next one, so moving between screens always builds new instances.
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

/**
 * Variant of garnade3 linked to the hand_garnadec and
 * gernade3historyc screens.
 */
public class garnade3c extends Activity {
	ImageView imgview,imgview2,imgview3;
	Vibrator v;
	Button history,Back;
	/**
	 * Current explosion player; set to null after each release so the null checks can tell whether
	 * one is held.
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
	        setContentView(R.layout.garnade3c);
	        history=(Button)findViewById(R.id.historybtn);
	        history.setOnClickListener(new historyclicker());
	        imgview = (ImageView)findViewById(R.id.imgview);
	        
            imgview2 = (ImageView)findViewById(R.id.imgview2);
	        
	        imgview3 = (ImageView)findViewById(R.id.imgview3);
	        
	        // This initial player is not played; the first sound-enabled touch or the Back click
	        // releases it.
	        gun1 = MediaPlayer.create(getBaseContext(), R.raw.bomb3);
	       
	    	
	        v = (Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE);
	        
	        Back=(Button)findViewById(R.id.Back);
	        Back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The backon background is applied first, so the button shows it while the next
				// screen launches.
				garnade3c.this.Back.setBackgroundResource(R.drawable.backon);
				// Release is gated by the sound flag, matching when playback starts.
				if(settings.sound_OnOff==1){
					if(gun1!=null){
						gun1.stop();
						gun1.release();
						gun1=null;
						}
				}
	        	// Starting hand_garnadec and then finishing leaves no copy of this screen on the
	        	// stack.
	        	Intent i=new Intent(garnade3c.this, hand_garnadec.class);
	        	startActivity(i);
	        	finish();
				
			}
		});
	    	
	    }
	 class historyclicker implements OnClickListener{

			@Override
			public void onClick(View v) {
				Intent i=new Intent(garnade3c.this, gernade3historyc.class);
				startActivity(i);
				finish();
			}
	    	
	    }
	 /**
	  * getAction() is used without masking, so extra-finger down and up events reach neither case;
	  * every event is consumed.
	  */
	 public boolean onTouchEvent(MotionEvent event) {
	        
	        switch(event.getAction())
	        {
	        case MotionEvent.ACTION_DOWN:
	        	imgview2.setVisibility(View.VISIBLE);
	        	
	        	// Stopping and releasing the old player before creating a new one keeps one player
	        	// alive and makes each press restart the clip.
	        	if(settings.sound_OnOff==1){
	        		if(gun1!=null){
	    				gun1.stop();
	    				gun1.release();
	    				gun1=null;
	    				}
	    			
	    			
	            	
	            	gun1 = MediaPlayer.create(getBaseContext(), R.raw.bomb3);
	            	// Any exception thrown by prepare() is ignored, and the code still tries to
	            	// start playback.
	            	try { gun1.prepare(); } catch(Exception e) {}
	            	if(!gun1.isPlaying()){
		    			gun1.start();	
		    		} 

	            }
	        	
	        	// 300 ms vibration, controlled only by the vibration flag.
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
