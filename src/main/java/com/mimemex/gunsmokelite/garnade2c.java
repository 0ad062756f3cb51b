/*
 * Touch-driven full-screen screen: a press shows imgview2, replays the bomb2 clip when
 * settings.sound_OnOff is 1 and vibrates when settings.vibration_OnOff is 1, and a release hides
 * imgview2. The hardware back key is ignored. Back marks itself with the backon drawable, frees
 * the player and opens hand_garnadec. history opens gernade2historyc. Both buttons finish this
 * activity after starting the next.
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
 * Same screen as garnade2 but linking to the hand_garnadec and
 * gernade2historyc screens.
 */
public class garnade2c extends Activity {
	ImageView imgview,imgview2,imgview3;
	Vibrator v;
	Button history,Back;
	 /**
	  * Current explosion player; null once released, and recreated on each press while sound is
	  * on.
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
	        setContentView(R.layout.garnade2c);
	        imgview = (ImageView)findViewById(R.id.imgview);
	        
	        imgview2 = (ImageView)findViewById(R.id.imgview2);
	        
	        imgview3 = (ImageView)findViewById(R.id.imgview3);
	        
	        
	        history=(Button)findViewById(R.id.historybtn);
	        history.setOnClickListener(new historyclicker());
	        
	        // Created up front but never started here; the first sound-enabled touch or the Back
	        // click disposes of it.
	        gun1 = MediaPlayer.create(getBaseContext(), R.raw.bomb2);
	    	
	    	
	        v = (Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE);
	        
	        Back=(Button)findViewById(R.id.Back);
	        Back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The backon background is set before the screen is left, so the button shows this
				// look while the next activity starts.
				garnade2c.this.Back.setBackgroundResource(R.drawable.backon);
				
		    	// The player is released only when the sound flag is on.
		    	if(settings.sound_OnOff==1){
					if(gun1!=null){
						gun1.stop();
						gun1.release();
						gun1=null;
						}
				}
				
	        	// Starting the next screen and then finishing means a later return reaches a new
	        	// instance rather than this one.
	        	Intent i=new Intent(garnade2c.this, hand_garnadec.class);
	        	startActivity(i);
	        	finish();
				
			}
		});
	    	
	    }
	    
	    class historyclicker implements OnClickListener{

			@Override
			public void onClick(View v) {
				Intent i=new Intent(garnade2c.this, gernade2historyc.class);
				startActivity(i);
				finish();
			}
	    	
	    }
	    /**
	     * getAction() is not masked, so secondary-pointer events match neither case; the method
	     * consumes every event by returning true.
	     */
	    public boolean onTouchEvent(MotionEvent event) {
	        
	        switch(event.getAction())
	        {
	        case MotionEvent.ACTION_DOWN:
	        	imgview2.setVisibility(View.VISIBLE);
	        	// Releasing the old player before creating a new one keeps at most one player
	        	// alive and restarts the clip from the beginning on each press.
	        	if(settings.sound_OnOff==1){
	                if(gun1!=null){
	    				gun1.stop();
	    				gun1.release();
	    				gun1=null;
	    				}
	    			
	    			
	            	
	            	gun1 = MediaPlayer.create(getBaseContext(), R.raw.bomb2);
	            	// A failing prepare() is swallowed silently, and playback is still attempted.
	            	try { gun1.prepare(); } catch(Exception e) {}
	            	if(!gun1.isPlaying()){
		    			gun1.start();	
		    		} 

	            }
	        	
	        	// The 300 ms vibration depends only on the vibration flag, not on the sound flag.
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
