/*
 * Runs a rocket-launcher screen that fires on a touch and then must be reloaded. loaded and
 * loaded_or() decide whether the reload button b2 shows and which launcher background is drawn. A
 * touch-down while loaded runs a four-step firing animation over ib2, and b2 runs a reload
 * animation over ib. Each animation is driven by a worker thread that posts steps to the UI thread
 * through mHandler, and both share the counter x. Buttons lead to rocket2history or back to
 * rocketl.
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

public class  rocket2 extends Activity {
	
	/**
	 * Consumes the back key, so leaving goes only through the Back and history buttons.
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
	
    MediaPlayer gun1;
    Button Back;
    
@Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rocket2);
        
        btnhistory= (Button)findViewById(R.id.historybtn);
        btnhistory.setOnClickListener(new historybtn());
        
        imgview=(ImageView)findViewById(R.id.imgview);
        imgview2=(ImageView)findViewById(R.id.imgview2);
        imgview4=(ImageView)findViewById(R.id.imgview4);
		// Reload button; loaded_or() shows it only when loaded is 0.
		b2 = (Button)findViewById(R.id.b2);	
		b2.setOnClickListener(new clicker());
		
		// Reload frames; the reload step walks x from 0 to 8.
		ib[0]=(ImageView)findViewById(R.id.ib1);
		ib[1]=(ImageView)findViewById(R.id.ib2);
		ib[2]=(ImageView)findViewById(R.id.ib3);
		ib[3]=(ImageView)findViewById(R.id.ib4);
		ib[4]=(ImageView)findViewById(R.id.ib5);
		ib[5]=(ImageView)findViewById(R.id.ib6);
		ib[6]=(ImageView)findViewById(R.id.ib7);
		ib[7]=(ImageView)findViewById(R.id.ib8);
		ib[8]=(ImageView)findViewById(R.id.ib8);
		
		// Firing frames; the firing step reads indexes 0 to 3 only.
		ib2[0]=(ImageView)findViewById(R.id.ib21);
		ib2[1]=(ImageView)findViewById(R.id.ib22);
		ib2[2]=(ImageView)findViewById(R.id.ib23);
		ib2[3]=(ImageView)findViewById(R.id.ib24);
		ib2[5]=(ImageView)findViewById(R.id.ib24);
		gun1=MediaPlayer.create(getBaseContext(), R.raw.rocket25);
		vb = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE); 
		loaded_or();
		Back=(Button)findViewById(R.id.Back);
    	Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
            	
            	    // Sound plays only when it is enabled and a player already exists; a new fire
            	    // player replaces gun1 before rocketl opens.
            	    if(settings.sound_OnOff==1 && gun1 != null)
                	{
                		gun1=MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
                		gun1.start();
                	}
            	
            		
            		Intent intent= new Intent(rocket2.this,  rocketl.class);		
            		startActivity(intent);	
            		finish();
            }
    	});

    }	
	
	Vibrator vb;
	/**
	 * 1 means ready to fire and 0 means empty; the last step of each animation sets it.
	 */
	int loaded=1;
	ImageView ib[] = new ImageView[9];
	ImageView []ib2=new ImageView[6];
    Button b2;
    Handler mHandler = new Handler();
    /**
     * Written on the UI thread and read by worker loops: flg keeps the reload loop going, snflg
     * allows a reload to start, and flg1 allows the next shot.
     */
    volatile boolean flg=false,snflg=true,flg1=true;
    /**
     * Syncs b2 and the background with loaded, and hides ib[8] either way.
     */
    void loaded_or()
	{
		if(loaded==1)
		 {
			b2.setVisibility(Button.INVISIBLE);
			ib[8].setVisibility(ImageView.INVISIBLE);
			imgview.setBackgroundResource(R.drawable.rock22a);
		 }
		else {
			b2.setVisibility(Button.VISIBLE);
			ib[8].setVisibility(ImageView.INVISIBLE);
			imgview.setBackgroundResource(R.drawable.rock2);
		 }
		
	}
	
	/**
	 * Keeps the firing loop alive until the fourth firing step clears it.
	 */
	volatile boolean flg3=false;
	
	
	// Reload: steps the frames across ib one at a time until loaded
	class clicker implements View.OnClickListener
    {
    	@Override
		public void onClick(View v) 
    	{
    		// Ignores presses while a reload is running, because snflg is false until the last
    		// frame.
    		if(snflg)
			{
    			b2.setVisibility(Button.INVISIBLE);
				snflg=false;
				flg=true;
				x=0;
    			Thread t1 = new Thread(new Runnable() {
				public void run() {
					// Posts one step every 50 ms until a step clears flg; exceptions are swallowed
					// and the loop continues.
					while (flg) {
						try {
						Thread.sleep(50);
						mHandler.post(new Runnable() {
							@Override
							public void run() {
							if (flg) smalldance1();
							}
						private void smalldance1() {
							Log.d("ib[x]", "X = " + x);
							ib[x].setVisibility(View.VISIBLE);
							if (x > 0)
								{
								ib[x - 1].setVisibility(View.INVISIBLE);
								}
							// Example: the step starting at x = 7 shows frame 7, hides frame 6 and
							// raises x to 8, which ends the reload after eight steps, about 400
							// ms.
							if (x < 8)
								{
								x++;
								}
							if (x == 8) {
							  ib[x].setVisibility(View.VISIBLE);
							  // Reopens reload, stops the loop and marks the launcher loaded,
							  // after which loaded_or() hides b2.
							  snflg = true;
							  flg=false;
							  ib[8].setVisibility(ImageView.VISIBLE);
							  ib[7].setVisibility(ImageView.INVISIBLE);
							  ib[6].setVisibility(ImageView.INVISIBLE);
							  	
							  loaded=1;
							  imgview.setBackgroundResource(R.drawable.rock22a);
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
				 vb.vibrate(300);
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
		switch(event.getAction())
		{	
		
		     //when u press ur finger on the screen
		     case MotionEvent.ACTION_DOWN:
		     {
		    	// Fires only when loaded and no reload is running.
		    	if(loaded==1 && !flg)
		    	     {
				    	ib[8].setVisibility(ImageView.INVISIBLE);

		    		    // flg1 stays false until the fourth firing step, so extra presses mid-shot
		    		    // start nothing.
		    		    if(flg1)
	                    {
		    		    	flg1=false;
	                        if(settings.sound_OnOff==1)
	                        {
	                		// Drops the old player, so each shot's sound starts fresh.
	                		if(gun1 !=null )
	                		{
	                			gun1.stop();
	                			gun1.release();
	                			gun1= null;
	                		}
	                		
	                		gun1=MediaPlayer.create(getBaseContext(), R.raw.rocket25);
	                		// Any exception from prepare() is swallowed, and playback is still
	                		// attempted.
	                		try{
	                			    gun1.prepare();
	                			}
		    	    	catch(Exception e){
	                			}
	                       if(gun1!=null && !gun1.isPlaying())
	                        	gun1.start();
	                      }
				    	flg3=true;
				    	x=0;
						
				    	//Shaking the gun

		                if(settings.shaking==1)
		                {
		              		  // imgview4 replaces imgview while the shot runs and is swapped back
		              		  // at the fourth step.
		              		  imgview.setVisibility(ImageView.INVISIBLE); 
		              		  imgview4.setVisibility(ImageView.VISIBLE);
	                   } 

                       imgview2.setVisibility(ImageView.VISIBLE);
                
				    Thread t1 = new Thread(new Runnable() {
		            public void run() {
		            
		            	// Posts one step every 130 ms while flg3 holds.
		            	while (flg3) {
		            	try {
		            		Thread.sleep(130);
		            		mHandler.post(new Runnable() {
					            	@Override
					            	public void run() {
					            		if (flg3) smalldance();
					            	}
		            				private void smalldance() 
		            				{
		            				  Log.d("ib[x]", "X = " + x);
		            				  ib2[x].setVisibility(View.VISIBLE);
		            				      
		            				// Example: steps run with x at 0, 1, 2 and 3; the fourth,
		            				// about 520 ms in, restores the launcher images and then ends
		            				// the shot.
		            				if (x == 3)
		            				{
		            					imgview.setVisibility(ImageView.VISIBLE);
				            	  		imgview4.setVisibility(ImageView.INVISIBLE);
				            	  		imgview2.setVisibility(ImageView.INVISIBLE);
		            				}
		            				if (x > 0) 	ib2[x - 1].setVisibility(View.INVISIBLE);
		            				
		            				if (x < 3)  x++; 
		            				else if (x == 3)
		            				{
		            			    ib2[x].setVisibility(View.INVISIBLE);
		            			    // Allows the next shot, stops the loop and marks the launcher
		            			    // empty, so loaded_or() shows b2 and the empty background.
		            			    flg1=true;
		            			    flg3=false;
		            			    loaded=0;
		            			    imgview.setBackgroundResource(R.drawable.rock2);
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
			    	vb.vibrate(300);
			     	
			    	    }
		    	     }
			      break;
		      }
		     //when u lift your finger off the screen
		     case MotionEvent.ACTION_UP:
		     {
		    	  // Lifting the finger hides only imgview2; the firing animation carries on.
		    	  imgview2.setVisibility(ImageView.INVISIBLE);
		    	  break;
			 }
		} 
		 return true;
	}

	
	 /**
	  * Plays the fire sound if enabled, then opens rocket2history and finishes this screen.
	  */
	 class historybtn implements View.OnClickListener
     {
     	@Override
 		public void onClick(View v) 
     	{
     		 Log.d("GnS", "Rocket1 Back Clicked");
     		
     		 if(settings.sound_OnOff==1)
 			 {
 		         gun1 =MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
 		         if(gun1 !=null)
 		         gun1.start();
 			 }
	 		
	 		Intent intent= new Intent(rocket2.this, rocket2history.class);
	 		
	 		startActivity(intent);	
	 		
	 		finish();
      }
}
	 	Button btnhistory;
}
