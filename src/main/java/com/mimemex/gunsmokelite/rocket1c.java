/*
 * Runs one rocket-launcher screen that fires on a touch and then needs a reload before it can fire
 * again. The int loaded and loaded_or() hold the state. When loaded is 1 the reload button is
 * hidden, and a touch-down starts a four-step firing animation; its last step sets loaded to 0 and
 * shows the reload button. Pressing that button runs a frame-by-frame reload animation that ends
 * with loaded back at 1. Each animation runs a worker thread that posts one step at a time to the
 * UI thread through mHandler, and both share the counter x. On-screen buttons lead to the history
 * screen or back to rocketlc.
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

public class  rocket1c extends Activity {
	
	/**
	 * Consumes the hardware back key, so the screen can only be left through the Back and history
	 * buttons, each of which finishes this activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		  if (keyCode == KeyEvent.KEYCODE_BACK) {
		    // back button pressed    

		     return true;
		   }
		  return super.onKeyDown(keyCode, event);
		}
	
	ImageView imgview;
	ImageView imgview2;
	ImageView imgview4;
	
	Button launchButton;
    MediaPlayer gunSound;
    Button Back;
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rocket1c);	
        
        btnhistory= (Button)findViewById(R.id.historybtn);
        btnhistory.setOnClickListener(new historybtn());
        
        imgview=(ImageView)findViewById(R.id.imgview);
        imgview2=(ImageView)findViewById(R.id.imgview2);
        imgview4=(ImageView)findViewById(R.id.imgview4);
		launchButton = (Button)findViewById(R.id.b2);	
		launchButton.setOnClickListener(new clicker());
		// Reload animation frames, stepped through by x; the reload step reads indexes 0 to 8.
		slotViews[0]=(ImageView)findViewById(R.id.ib1);
		slotViews[1]=(ImageView)findViewById(R.id.ib2);
		slotViews[2]=(ImageView)findViewById(R.id.ib3);
		slotViews[3]=(ImageView)findViewById(R.id.ib4);
		slotViews[4]=(ImageView)findViewById(R.id.ib5);
		slotViews[5]=(ImageView)findViewById(R.id.ib6);
		slotViews[6]=(ImageView)findViewById(R.id.ib7);
		slotViews[7]=(ImageView)findViewById(R.id.ib8);
		slotViews[8]=(ImageView)findViewById(R.id.ib8);
		
		
		// Firing animation frames; the firing step reads indexes 0 to 3 only.
		slotViews2[0]=(ImageView)findViewById(R.id.ib21);
		slotViews2[1]=(ImageView)findViewById(R.id.ib22);
		slotViews2[2]=(ImageView)findViewById(R.id.ib23);
		slotViews2[3]=(ImageView)findViewById(R.id.ib24);
		slotViews2[5]=(ImageView)findViewById(R.id.ib24);
		
		
		// Player created up front; the first touch-down stops and releases it and builds a fresh
		// one before playing.
		gunSound =MediaPlayer.create(getBaseContext(), R.raw.rocket25);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE); 
		// Matches the views to the starting loaded value of 1: reload button hidden and the loaded
		// background shown.
		loaded_or();
		Back=(Button)findViewById(R.id.Back);
    	// Plays the fire sound if enabled, then opens rocketlc and finishes this screen.
    	Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
            	
            	    // The previous player is released before the new one replaces it.
            	    if(settings.sound_OnOff==1 && gunSound != null)
                	{
                		gunSound.release();
                		gunSound=MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
                		gunSound.start();
                	}
            	
            		
            		Intent intent= new Intent(rocket1c.this,  rocketlc.class);		
            		startActivity(intent);	
            		finish();
            }
    	});

    }	
	
	Vibrator vibrator;
	/**
	 * 1 means ready to fire and 0 means fired and waiting for reload; the last step of each
	 * animation sets it, on the UI thread.
	 */
	int loaded=1;
	ImageView slotViews[] = new ImageView[9];
	ImageView slotViews2[] = new ImageView[6];
	
    /**
     * Built during field initialisation on the UI thread, so the runnables it receives run where
     * views may be changed.
     */
    Handler mHandler = new Handler();
    
	 
    /**
     * Shared between worker threads and the UI thread, hence volatile: danceRunning keeps the
     * reload loop alive, idleReady blocks a second reload while one runs, and firstTouch blocks a
     * second shot until the current one ends.
     */
    volatile boolean danceRunning = false, idleReady = true, firstTouch = true;
    
	/**
	 * Shows or hides the reload button and swaps the launcher background to match loaded;
	 * slotViews[8] is hidden in both cases.
	 */
	void loaded_or()
	{
		if(loaded==1)
		 {
			launchButton.setVisibility(Button.INVISIBLE);
			slotViews[8].setVisibility(ImageView.INVISIBLE);
			imgview.setBackgroundResource(R.drawable.rock11a);
		 }
		else 
		 {
			launchButton.setVisibility(Button.VISIBLE);
			slotViews[8].setVisibility(ImageView.INVISIBLE);
			imgview.setBackgroundResource(R.drawable.rock13);
		 }
	}
	/**
	 * Keeps the firing loop alive; the last firing step clears it on the UI thread.
	 */
	volatile boolean chargeActive = false;
	
	
	// Reload: steps the frames across slotViews one at a time until loaded
	class clicker implements View.OnClickListener
    {
    	@Override
		public void onClick(View v) 
    	{
    		// Only one reload runs at a time, because idleReady stays false until the last frame
    		// sets it back.
    		if(idleReady)
			{	
    			launchButton.setVisibility(Button.INVISIBLE);
				idleReady = false;
    			danceRunning = true;
    			x=0;
    			Thread t1 = new Thread(new Runnable() 
				{
					public void run() {
						// Posts one step every 50 ms until a step clears danceRunning.
						while (danceRunning) {
							try {
								Thread.sleep(50);
								mHandler.post(new Runnable() {
									@Override
									public void run() 
									{
										if (danceRunning) smalldance1();
									}

									private void smalldance1() 
									{
										Log.d("ib[x]", "X = " + x);
										slotViews[x].setVisibility(View.VISIBLE);
										// Hides the previous frame, so only one frame shows at a
										// time.
										if (x > 0) {
											slotViews[x - 1].setVisibility(View.INVISIBLE);
											}
										// x stops at 8. Example: the step that starts with x at 7
										// shows frame 7, hides frame 6, moves x to 8 and then
										// finishes, so a reload takes eight steps, about 400 ms
										// plus posting delay.
										if (x < 8) {
											x++;
											}
										 
										// danceRunning is cleared on the UI thread, so the worker
										// may already have queued one more post; that post does
										// nothing, as danceRunning is then false.
										if (x == 8)
										  {
										   slotViews[x].setVisibility(View.VISIBLE);
										   // Reopens reload, stops the loop and marks the launcher
										   // loaded; loaded_or() then hides the reload button and
										   // slotViews[8].
										   idleReady = true;
										   danceRunning = false;
											slotViews[8].setVisibility(ImageView.VISIBLE);
											slotViews[7].setVisibility(ImageView.INVISIBLE);
											slotViews[6].setVisibility(ImageView.INVISIBLE);
											loaded=1;
											imgview.setBackgroundResource(R.drawable.rock11a);

										   loaded_or();
							
										  }
										
									}
								});
							} catch (Exception e) {
							}
						}
					}
				});

				t1.start();
				
				// Vibrates for 300 ms once per reload when the vibration setting is on.
				if(settings.vibration_OnOff==1)
				 vibrator.vibrate(300);
			}
    		
    		
    	} // On Click
    }      
	
    /**
     * Frame counter used by both animations; each resets it to 0 when it starts.
     */
    int x=0;
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Consumes every touch: only a press can start firing, and lifting the finger only hides
		// imgview2.
		switch(event.getAction())
		{	
		
		     //when u press ur finger on the screen
		     case MotionEvent.ACTION_DOWN:
		     {
		    	// Fires only when loaded and no reload is running.
		    	if(loaded==1 && !danceRunning)
		    	     {
				    	slotViews[8].setVisibility(ImageView.INVISIBLE);
	     	 
		    	// firstTouch stays false until the fourth firing step, so presses during a firing
		    	// sequence start nothing more.
		    	if (firstTouch)
			    	{
		    		firstTouch = false;
		    		    if(settings.sound_OnOff==1)
	                    {
	                		if(gunSound !=null )
	                		{
	                			// Stops and drops the old player, so the rocket sound starts from
	                			// the beginning on each shot.
	                			gunSound.stop();
	                			gunSound.release();
	                			gunSound= null;
	                		}
	                		
	                		gunSound=MediaPlayer.create(getBaseContext(), R.raw.rocket25);
	                		// Any exception from prepare() is ignored, and playback is still
	                		// attempted.
	                		try{
	                			    gunSound.prepare();
	                			}
		    	    	   catch(Exception e){
	                			}
	                        if(gunSound!=null && !gunSound.isPlaying())
	                        	gunSound.start();
	                        
	                      }
	                    
		    	chargeActive = true;
		    	
		    	x=0;
				
                // With shaking on, imgview4 stands in for imgview until the fourth step swaps them
                // back.
                if(settings.shaking==1)
                 {
		          imgview.setVisibility(ImageView.INVISIBLE); 
	              imgview4.setVisibility(ImageView.VISIBLE); 
	             } 
                // imgview2 shows during the shot and is hidden by the fourth step or by lifting
                // the finger.
                imgview2.setVisibility(ImageView.VISIBLE);
                
				    Thread t1 = new Thread(new Runnable() 
			    	{
		            public void run() {
		            
		            	// Posts one step every 130 ms while chargeActive holds.
		            	while (chargeActive) {
		            	try {
		            		Thread.sleep(130);
		            		mHandler.post(new Runnable() {
		            		
		            			
		            	@Override
		            	public void run() 
			            	{
		            		if (chargeActive) smalldance();
			            	}
		            	private void smalldance() 
		            		{
		            		  Log.d("ib[x]","X = "+x);
		            		  		            		  
		            		  slotViews2[x].setVisibility(View.VISIBLE);
		            		  		            		  
		            		  // Example: steps run with x at 0, 1, 2 and 3; the fourth, about 520
		            		  // ms in, restores the launcher images, hides the last frame and ends
		            		  // the firing.
		            		  if (x == 3) 	               
			            		  {		            		 
					            	   imgview.setVisibility(ImageView.VISIBLE);
					            	   imgview4.setVisibility(ImageView.INVISIBLE);
					            	   imgview2.setVisibility(ImageView.INVISIBLE);
		            		  		}
		            		   if (x > 0) 
		            		  {
		            		slotViews2[x - 1].setVisibility(View.INVISIBLE);
		            		  }

		            		if (x < 3)  x++;
		            		  
		            		else if (x == 3) 
		            		  {
		            		   slotViews2[x].setVisibility(View.INVISIBLE);
		            		   // Allows the next shot, stops the loop and marks the launcher
		            		   // empty, so loaded_or() shows the reload button and the empty
		            		   // background.
		            		   firstTouch = true;	 
		            		   chargeActive = false;	                     
		            		   
		            		   loaded=0;
		            		  imgview.setBackgroundResource(R.drawable.rock13);

		            		   loaded_or();
		            		  }
		     								
		            		}
		            	});
		            	} catch (Exception e) {
		            	}
		            }
		            } 
		            });
				    
		            t1.start();

			    	if(settings.vibration_OnOff==1)
			    	vibrator.vibrate(300);
			     	
			    	    }
		    	     }
			      break;
		      }
		     //when u lift your finger off the screen
		     case MotionEvent.ACTION_UP:
		     {
		    	  // Hides imgview2 on release, even mid-sequence; the firing animation keeps
		    	  // running.
		    	  imgview2.setVisibility(ImageView.INVISIBLE);
		    	break;
			 }
		} 
		 return true;
	}

	
	 /**
	  * Plays the fire sound when sound is enabled and a player exists, then opens rocket1historyc
	  * and finishes this screen.
	  */
	 class historybtn implements View.OnClickListener
     {
     	@Override
 		public void onClick(View v) 
     	{
     		 Log.d("GnS", "Rocket1 Back Clicked");
     		 
     		 if(settings.sound_OnOff==1 && gunSound !=null)
 			 {
 		         gunSound =MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
 		         gunSound.start();
 			 }
	 		
	 		Intent intent= new Intent(rocket1c.this, rocket1historyc.class);
	 		
	 		startActivity(intent);	
	 		
	 		finish();
      }
}

	 	Button btnhistory;
 	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases whichever player the screen last held.
		if (gunSound != null)
			gunSound.release();
	}
}
