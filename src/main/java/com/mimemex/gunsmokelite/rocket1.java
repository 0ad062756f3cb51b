/*
 * Shows a rocket launcher that fires on a screen touch and reloads on a button press. Both
 * animations use a worker thread that sleeps and then posts one frame step to the main-thread
 * Handler. loaded, idleReady, firstTouch and the shared counter x decide which gesture is
 * accepted: while loaded is 1 a touch runs the firing frames, which end with loaded at 0 and the
 * launch button visible. Pressing that button runs the reload frames, which set loaded back to 1.
 * The back and history buttons each play an optional sound, open another activity and finish this
 * one.
 */
package com.mimemex.gunsmokelite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

/**
 * Full-screen activity whose state fields sit at the bottom of the class and are changed only on
 * the main thread inside posted runnables or listeners.
 */
public class rocket1 extends Activity
{
	/**
	 * One player is shared by the touch, back and history handlers; each of them releases or
	 * replaces it, and onDestroy releases the last one.
	 */
	MediaPlayer  gunSound;
	Vibrator vibrator;
	
	/**
	 * 1 means loaded: a touch can fire and the launch button is hidden. 0 means empty: touches are
	 * ignored and the launch button is shown.
	 */
	int loaded=1;
	Button Back;
	
	ImageView imgview,imgview2,imgview4;
	Button launchButton;
	Button btnhistory;
	/**
	 * Frames of the reload animation, stepped in index order 0 to 7; index 8 is shown when the
	 * sequence ends.
	 */
	ImageView slotViews[] = new ImageView[9];
	/**
	 * Frames of the firing animation; the step code only ever touches indexes 0 to 3.
	 */
	ImageView slotViews2[] = new ImageView[6];
	
	
	/**
	 * Created on the main thread during construction, so the runnables posted by the worker
	 * threads run on the UI thread where views may be changed.
	 */
	Handler mHandler = new Handler();
  		    
    /**
     * Consumes the hardware back key; the Back and history buttons are the only ways to leave.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
       if(keyCode == KeyEvent.KEYCODE_BACK) {              
           return true;
       } else {
           return super.onKeyDown(keyCode, event);
       }
   }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {     
        // Applied before super.onCreate and setContentView so the window starts full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
          super.onCreate(savedInstanceState);        
         setContentView(R.layout.rocket1);
          
         btnhistory=(Button)findViewById(R.id.historybtn);
         btnhistory.setOnClickListener(new historybtn());
         
       imgview=  (ImageView) findViewById(R.id.imgview);
       imgview2=  (ImageView) findViewById(R.id.imgview2);
       imgview4= (ImageView) findViewById(R.id.imgview4);
              
       launchButton=(Button) findViewById(R.id.b2);
       launchButton.setOnClickListener(new clicker());
       
     slotViews[0] = (ImageView) findViewById(R.id.ib1);
     slotViews[1] = (ImageView) findViewById(R.id.ib2);
     slotViews[2] = (ImageView) findViewById(R.id.ib3);
     slotViews[3] = (ImageView) findViewById(R.id.ib4);
     slotViews[4] = (ImageView) findViewById(R.id.ib5);
     slotViews[5] = (ImageView) findViewById(R.id.ib6);
     slotViews[6] = (ImageView) findViewById(R.id.ib7);
     slotViews[7] = (ImageView) findViewById(R.id.ib8);
     slotViews[8] = (ImageView) findViewById(R.id.ib8);
     
     slotViews2[0] = (ImageView) findViewById(R.id.ib21);
     slotViews2[1] = (ImageView) findViewById(R.id.ib22);
     slotViews2[2] = (ImageView) findViewById(R.id.ib23);
     slotViews2[3] = (ImageView) findViewById(R.id.ib24);
     slotViews2[5] = (ImageView) findViewById(R.id.ib24);
     
       // Preloads the rocket sound; the touch handler releases it and builds a new one before
       // playing.
       gunSound = MediaPlayer.create(getBaseContext(), R.raw.rocket25);
       vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
       
       // Applies the initial loaded state (loaded is 1), hiding the launch button and setting the
       // loaded rocket image.
       loaded_or();
       Back=(Button)findViewById(R.id.Back);
       Back.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Only a value of 1 enables sound; the old player is released before the shot sound
			// replaces it, and navigation to rocketl happens either way.
			if(settings.sound_OnOff==1)
			{
				if(gunSound!=null)
					gunSound.release();
				gunSound = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
				if(gunSound!=null)
				{
					gunSound.start();
				}
			}
			Intent intent = new Intent(rocket1.this,rocketl.class);		
			startActivity(intent);
			finish();				
		}
	});  
    }
    
    /**
     * Syncs the launch button and rocket image with loaded; both branches hide slotViews[8].
     */
    void loaded_or(){
    if(loaded==1)
    {    	
    	launchButton.setVisibility(View.INVISIBLE);
    	slotViews[8].setVisibility(View.INVISIBLE);
    	imgview.setBackgroundResource(R.drawable.rock11a);   
    }else
    {
    	launchButton.setVisibility(View.VISIBLE);
    	slotViews[8].setVisibility(View.INVISIBLE);
    	imgview.setBackgroundResource(R.drawable.rock13);  
    }
    }
    
    /**
     * Opens the history screen for this weapon; the sound is played only when a player already
     * exists and sound is on.
     */
    class historybtn implements View.OnClickListener {
    	 @Override
    	 public void onClick(View v) {
    		 Log.d("GnS","Rocket1 Back Clicked");
    		 			 
    		 // The shared player is released first so the new shot sound does not leave the
    		 // earlier native player allocated.
    		 if(settings.sound_OnOff==1)
				{
    			 if(gunSound!=null)
				 {				
					gunSound.release();
					gunSound = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
					gunSound.start();
				}
				}	 
    		  Intent intent = new Intent(rocket1.this,rocket1history.class);		
				startActivity(intent);
				finish();
    	 }
    }
    
    /**
     * Reload handler for the launch button, which loaded_or makes visible only when loaded is 0.
     */
    class clicker implements android.view.View.OnClickListener
   {
    	public void onClick(View v) 
    	{
    		// idleReady is false while a reload runs, so a second tap cannot start a second
    		// thread.
    		if(idleReady)
    		{
    			launchButton.setVisibility(View.INVISIBLE);
    			idleReady=false;
    			danceRunning=true;
    			// x is the frame counter the firing animation also uses; resetting it starts the
    			// reload at slotViews[0].
    			x=0;
    			// Steps the reload animation through slotViews every 50 ms
    			new Thread(new Runnable() 
    			{
    				public void run() 
    				{
    					while (danceRunning) 
    					{
    						try 
    						{
    							// Sleeping on the worker thread keeps the UI thread free; eight 50
    							// ms ticks make the reload last about 400 ms.
    							Thread.sleep(50);
    							mHandler.post(new Runnable() 
    							{
    								public void run() 
    								{
    									// The flag is checked again because a step posted before
    									// the last tick ended could otherwise run after the reload
    									// finished.
    									if (danceRunning) smalldance1();
    								}

    								private void smalldance1() {
    									Log.d("ib[x]", "X = "+x);
										 slotViews[x].setVisibility(View.VISIBLE);
    									 if(x>0)
    									 {
    										 // Hides the previous frame so only one reload frame
    										 // is visible at a time.
    										 slotViews[x-1].setVisibility(View.INVISIBLE);
    									 }
    									 if(x<8)
    									 {
    										 x=x+1;
    									 } 
    									 
    									 // Trace: tick 1 shows frame 0 and sets x to 1, and tick 8
    									 // shows frame 7, hides 6 and sets x to 8, which ends the
    									 // run here. danceRunning false stops the loop and
    									 // idleReady true re-arms the button.
    									 if(x==8)
    									 {
    										 slotViews[x].setVisibility(View.VISIBLE);		
    										 idleReady=true;
    										 danceRunning=false;
    										 slotViews[8].setVisibility(View.VISIBLE);
    										 slotViews[7].setVisibility(View.INVISIBLE);
    										 slotViews[6].setVisibility(View.INVISIBLE);
    										 
    										 // Setting loaded to 1 lets the next touch fire;
    										 // loaded_or then hides the launch button again.
    										 loaded=1; 
    										    imgview.setBackgroundResource(R.drawable.rock11a);   
    										 loaded_or();
    									 }
    								}
    							});
    						} catch (Exception _e) {}
    					}
    				}
    			}).start();
    			// Vibrates once at the start of the reload, only when the vibration setting is 1.
    			if(settings.vibration_OnOff==1)
    			{
    		      vibrator.vibrate(300);
    			}
    			}
    		}
       
    
    }

    /**
     * Firing is driven by raw touches on the activity. ACTION_DOWN starts one firing sequence, and
     * ACTION_UP only hides the flash image.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {         
        switch (event.getAction())
        {
	        case MotionEvent.ACTION_DOWN: 
	        	// A touch fires only when the launcher is loaded, no reload is running and no
	        	// firing sequence is in progress (firstTouch true).
	        	if(loaded==1)
	        	{
	        		if(!danceRunning)
		        	{
	        		   // Hides the final reload frame as the shot begins.
	        		   slotViews[8].setVisibility(View.INVISIBLE);
	            	    
                        	    if(firstTouch)
                        	    {                        	      
                        	      // Cleared at once so repeated touches during the 130 ms steps
                        	      // are ignored until the sequence sets it back.
                        	      firstTouch=false;
                        	      
                        	      if(settings.sound_OnOff==1)
                        		  {       
                                  	 						
                        	    	  // The previous player is stopped and released before a new
                        	    	  // one is built, so players do not pile up across shots.
                        	    	  if(gunSound!=null)
                        			  {
                        	    		  gunSound.stop();
                        	    		  gunSound.release();
                        	    		  gunSound=null;
                        			  }
                        	    	  	gunSound = MediaPlayer.create(getBaseContext(), R.raw.rocket25);
	                        	    	if(gunSound!=null)
	                        	    	{
	                        	    		try 
	                        	    		{
	                        	    			gunSound.prepare();
		                        	        } catch (Exception _e) {}   
	                        	        }
	                        	    	if(gunSound!=null)
	                        	        { 
	                        	    		if(!gunSound.isPlaying())
	                        	    		{
	                        	    			gunSound.start();
	                        	    		}
	                        	        }  
	                        	    }
	                        	    // Starts the firing loop; x is reset so the frames begin at
	                        	    // slotViews2[0].
	                        	    chargeActive=true;
	                        	    x=0;
	                        	    // With shaking set to 1, the main image is swapped for
	                        	    // imgview4 until step x == 3 restores it.
	                        	    if(settings.shaking==1)
	                        		{
	                        	    imgview.setVisibility(View.INVISIBLE);
	                        	    imgview4.setVisibility(View.VISIBLE);
	                        	    }
	                        	    imgview2.setVisibility(View.VISIBLE);   
	                        	    
                        	    // Steps the firing animation through slotViews2 every 130 ms
                        	    new Thread(new Runnable() {
                        			public void run() {
                        				while (chargeActive) {
                        					try {                       						
                        						// Trace: four ticks, 130 ms apart, show frames 0, 1,
                        						// 2 and 3, each hiding the one before, so a shot
                        						// lasts about 520 ms.
                        						Thread.sleep(130);
                        						mHandler.post(new Runnable() {
                        							public void run() {
                        								// Checked again on the UI thread so no step runs
                        								// after chargeActive was cleared.
                        								if (chargeActive) smalldance();
                        							}

                        							private void smalldance() {
                        								Log.d("ib[x]", "X = "+x);
                        			 					 slotViews2[x].setVisibility(View.VISIBLE);
                        			 					 // At the last step the normal image returns and the
                        			 					 // flash and shake images are hidden, even if the
                        			 					 // finger is still down.
                        			 					 if(x==3)
	                        							 {
	                        								 imgview.setVisibility(View.VISIBLE);
	                        								 imgview4.setVisibility(View.INVISIBLE);
	                        								 imgview2.setVisibility(View.INVISIBLE);
	                        								 
	                        							 }
                        			 					 if(x>0)
                        			 					 {
                        			 						 slotViews2[x-1].setVisibility(View.INVISIBLE);
                        			 					 }
                        			 					 if(x<3)
                        			 					 {
                        			 						 x=x+1;
                        			 					 }                        			 					                        			 				
                        			 					 else if(x==3)
                        			 					 { 
                        			 						// Ends the shot: the last frame is hidden and, with
                        			 						// loaded at 0, loaded_or shows the launch button so
                        			 						// the user must reload before firing again.
                        			 						slotViews2[x].setVisibility(View.INVISIBLE);
                        			 						firstTouch=true; 
                        			 						chargeActive=false;
                        			 						loaded=0; 
                        			 					    imgview.setBackgroundResource(R.drawable.rock13);   
                        			 					    loaded_or(); 
                        			 					 }
                        							}
                        						});
                        			} catch (Exception _e) {} }} }).start();
                        	    // Vibrates for 300 ms at the start of the shot, only when the
                        	    // vibration setting is 1.
                        	    if(settings.vibration_OnOff==1)
		                 		{
                        	    vibrator.vibrate(300); 
                        	    }
                        	}
		        	}
	        	}
	        	break;
        
            // Lifting the finger hides the flash image; the firing frames keep stepping until they
            // finish.
            case MotionEvent.ACTION_UP: 
            	imgview2.setVisibility(View.INVISIBLE);            	
            	break;
            }
       // Every touch is reported as handled, whether or not it fired.
       return true;
    }
    /**
     * volatile because each worker loop reads it from its own thread while the UI thread clears
     * it.
     */
    volatile boolean chargeActive=false;
    /**
     * Frame index shared by both animations; the guards on idleReady, danceRunning and firstTouch
     * keep the two sequences from running at the same time.
     */
    int x=0;
    /**
     * True when no reload is running; the launch button's click is ignored while false.
     */
    boolean idleReady=true;
    /**
     * volatile for the same cross-thread read as chargeActive; while true, touches cannot fire.
     */
    volatile boolean danceRunning=false;
    /**
     * True when no shot sequence is running; set false on the firing touch and back to true at the
     * final firing step.
     */
    boolean firstTouch=true;
	/**
	 * Releases the shared player when the activity is destroyed, which happens after each of the
	 * navigation buttons calls finish().
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (gunSound != null)
			gunSound.release();
	}
}
