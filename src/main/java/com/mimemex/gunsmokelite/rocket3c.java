/*
 * Runs a rocket launcher screen where a touch fires the rocket and a button reloads it. A touch
 * while loaded plays a sound, vibrates, shows flame images and starts a background thread that
 * posts one fire frame every 130 ms to the main thread through mHandler. The last fire frame sets
 * loaded to 0 and loaded_or shows the reload button b2. Pressing b2 runs a second thread posting
 * reload frames every 50 ms, and its last frame sets loaded back to 1. Both animations share the
 * frame index x, and the flags flg, flg1, flg3 and snflg stop either one from restarting while it
 * runs.
 */
package com.mimemex.gunsmokelite;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

public class rocket3c extends Activity {

	/**
	 * loaded is 1 when the rocket can fire and 0 after it has fired; onTouchEvent reads it, and
	 * the last frame of each animation sets it and calls loaded_or.
	 */
	int loaded=1;
	ImageView imgview,imgview2,imgview4;
	/**
	 * ib holds the reload frames, stepped through by x from 0 to 8; ib2 holds the fire frames,
	 * stepped through from 0 to 3.
	 */
	ImageView []ib=new ImageView [9];
	ImageView []ib2=new ImageView [6];
	
	Handler mHandler = new Handler();
	/**
	 * flg is true while the reload animation runs and flg3 while the fire animation runs; they are
	 * volatile because the background loops read them while main-thread frame steps clear them.
	 * flg1 and snflg stop a second fire or reload from starting during the current one.
	 */
	volatile boolean flg=false;
	boolean snflg=true;
	boolean flg1=true;
	volatile boolean flg3=false;
	
	Vibrator vibrationService;
	MediaPlayer  gun1;
	/**
	 * Current frame index shared by both animations; each start resets it to 0 before its thread
	 * begins.
	 */
	int x=0;
	Button Back,b2;
	Button btnhistory;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		/** Limit the Back Button Functionality */
		Boolean result = false;
		// Returning true consumes the system Back key so nothing happens; the screen is left only
		// through the on-screen Back or history buttons.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // Handling Back Button Clicks
			result = true;

		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rocket3c);
		btnhistory=(Button)findViewById(R.id.historybtn);
		btnhistory.setOnClickListener(new historybtn());
			
		
		imgview=(ImageView)findViewById(R.id.imgview);
		imgview2=(ImageView)findViewById(R.id.imgview2);
		imgview4=(ImageView)findViewById(R.id.imgview4);
		
		b2=(Button)findViewById(R.id.b2);
		b2.setOnClickListener(new clicker());		
		ib[0]=(ImageView)findViewById(R.id.ib1);
		ib[1]=(ImageView)findViewById(R.id.ib2);
		ib[2]=(ImageView)findViewById(R.id.ib3);
		ib[3]=(ImageView)findViewById(R.id.ib4);
		ib[4]=(ImageView)findViewById(R.id.ib5);
		ib[5]=(ImageView)findViewById(R.id.ib6);
		ib[6]=(ImageView)findViewById(R.id.ib7);
		ib[7]=(ImageView)findViewById(R.id.ib8);
		ib[8]=(ImageView)findViewById(R.id.ib8);
		
		ib2[0]=(ImageView)findViewById(R.id.ib21);
		ib2[1]=(ImageView)findViewById(R.id.ib22);
		ib2[2]=(ImageView)findViewById(R.id.ib23);
		ib2[3]=(ImageView)findViewById(R.id.ib24);
		ib2[5]=(ImageView)findViewById(R.id.ib24);
		
		// This player is stopped and released on the first fire, which creates a fresh one.
		gun1 = MediaPlayer.create(getBaseContext(),R.raw.rocket25);
		vibrationService = (Vibrator) getSystemService(rocket3c.VIBRATOR_SERVICE); 
		
		// With loaded still 1 this hides the reload button and sets the loaded rocket image.
		loaded_or();
		Back=(Button)findViewById(R.id.Back);
		Back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) { /** Back Button leaves this screen */
				// Plays a fire sound when sound is on, then opens rocketlc and finishes so this
				// screen does not stay on the back stack.
				if(settings.sound_OnOff==1 && gun1!=null)
				{
					
					gun1 = MediaPlayer.create(getBaseContext(),
							R.raw.beretta96_fire);
					gun1.start();
							
				}
				
				Intent intent = new Intent(rocket3c.this,rocketlc.class);
				startActivity(intent);
				finish();/** Finish the Activity */
			
			}
		});
	}
	
	
	/** Shows the reload button only when the rocket has been fired */
	void loaded_or()
	{	
		if(loaded==1)
		{
			b2.setVisibility(View.INVISIBLE);
			ib[8].setVisibility(View.INVISIBLE);
			
		imgview.setBackgroundResource(R.drawable.rock33a);
		}
		
		else
			{
			b2.setVisibility(View.VISIBLE);
			ib[8].setVisibility(View.INVISIBLE);
			
			imgview.setBackgroundResource(R.drawable.rock3);
			}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
	
		switch (event.getAction()) {
		
		case MotionEvent.ACTION_DOWN:

			// A fire starts only when the rocket is loaded and no reload is running; flg1 then
			// ignores further touches until the fire animation clears it.
			if(loaded==1 && flg==false)
			{
				ib[8].setVisibility(View.INVISIBLE);
				if(flg1==true)
				{					
					flg1=false;
					
					if(settings.sound_OnOff==1)
					{
						// The earlier player is stopped and released before a new one is made, so
						// gun1 holds one player at a time.
						if (gun1 != null) {
							gun1.stop();
							gun1.release();
							gun1 = null;
						}
						gun1 = MediaPlayer.create(getBaseContext(),
								R.raw.rocket25);
						// Any exception from prepare is ignored; playback still starts when the
						// player exists and is not already playing.
						try {
							gun1.prepare();
						} catch (Exception e) {
						}
						if(gun1 != null && gun1.isPlaying()==false)
							gun1.start();
					}
					flg3=true;
					x=0;
					
					// With shaking on, imgview4 stands in for imgview until the last fire frame
					// swaps them back.
					if(settings.shaking==1)
					{
						imgview.setVisibility(View.INVISIBLE);
						imgview4.setVisibility(View.VISIBLE);
					}
					imgview2.setVisibility(View.VISIBLE);		
					
				    // The loop sleeps 130 ms and then posts one frame step to the main thread,
				    // because views may only be changed there; it ends once a step clears flg3.
				    new Thread(new Runnable() {
				        public void run() { 
				            while (flg3) {
				                try {
				                    Thread.sleep(130); 
				                    mHandler.post(new Runnable() {
								        public void run() {
				                    	    // flg3 is checked again so that steps still queued
				                    	    // when the animation ended do nothing.
				                    	    if (flg3) smalldance();
			                      	        } 
			                        	 	private void smalldance() {
				                             Log.d("ib[x]", "X = "+ x);
				                             
				                             ib2[x].setVisibility(View.VISIBLE);
				                             // Trace: x runs 0, 1, 2, 3 over four ticks (about 520
				                             // ms). Each tick shows ib2[x] and hides ib2[x-1]. At
				                             // x==3 the normal rocket view returns, ib2[3] is
				                             // hidden, flg1 re-enables firing and loaded becomes 0
				                             // so the reload button appears.
				                             if(x==3)
				                             {
				                            	 imgview.setVisibility(View.VISIBLE);
												 imgview4.setVisibility(View.INVISIBLE);
												 imgview2.setVisibility(View.INVISIBLE);
											 }
											 if(x>0)
												ib2[x-1].setVisibility(View.INVISIBLE);
											 if(x<3)
											    x++;
											 else if(x==3)
											 {
												ib2[x].setVisibility(View.INVISIBLE);
												 flg1=true;
												 flg3=false;
												 loaded=0;
												 imgview.setBackgroundResource(R.drawable.rock3);
												 loaded_or();
											 }
				                          }
								        });
				                } catch (Exception e) {
				                }
				            }
				        }
				    }).start();

					if(settings.vibration_OnOff==1)
						vibrationService.vibrate(300);
				}
			}// if loaded
			break;

			} // switch
		
		// This second switch handles ACTION_UP: lifting the finger hides the imgview2 flame even
		// while frames are still stepping.
		switch (event.getAction()) {

		case MotionEvent.ACTION_UP:

			imgview2.setVisibility(View.INVISIBLE);
		break;
		}
		// Returning true consumes every touch, so this activity keeps receiving the rest of the
		// gesture, including ACTION_UP.
		return true;
	}

	/**
	 * Reload button handler that runs the reload animation and marks the rocket loaded at its end.
	 */
	class clicker implements OnClickListener {

		public void onClick(View v) {
			// snflg blocks a second reload during this one, and hiding b2 at once keeps it from
			// being pressed again.
			if(snflg==true) 
			{
				b2.setVisibility(View.INVISIBLE);
				snflg=false;
				flg=true;
				x=0;
				 new Thread(new Runnable() {
				     public void run() { 
				            while (flg) {
				                try {
				                    // Same post-to-main-thread loop as the fire animation, at 50
				                    // ms per step and controlled by flg.
				                    Thread.sleep(50); 
				                    mHandler.post(new Runnable() {
								        public void run() {
				                    	    if (flg) smalldance1();
			                      	        } 
			                        	 	private void smalldance1() {
				                             Log.d("ib[x]", "X = "+ x);
				                             ib[x].setVisibility(View.VISIBLE);
				                             				                             
											 if(x>0)
												ib[x-1].setVisibility(View.INVISIBLE);
											 // Trace: from x=0 each tick shows ib[x], hides
											 // ib[x-1] and increments x. On the eighth tick x goes
											 // from 7 to 8, which stops the loop, re-enables
											 // reload and sets loaded to 1, about 400 ms after the
											 // press.
											 if(x<8)
											    x++;
											 if(x==8)
											 {
												 ib[x].setVisibility(View.VISIBLE);
												 snflg=true;
												 flg=false;
												 
												 ib[8].setVisibility(View.VISIBLE);
												 
												 ib[7].setVisibility(View.INVISIBLE);
												 ib[6].setVisibility(View.INVISIBLE);
												 

												 loaded=1;
												 imgview.setBackgroundResource(R.drawable.rock33a);
												 loaded_or();
												 
											 }
				                          }
								        });
				                } catch (Exception e) {
				                }
				            }
				        }
				    }).start();
				if(settings.vibration_OnOff==1)
				vibrationService.vibrate(300);
			} // if snflg==true
			
		}

	} // class clicker

	
	
	/**
	 * Plays a fire sound when sound is on and a player is created, then opens rockethistory3c and
	 * finishes this screen.
	 */
	class historybtn implements OnClickListener {

		public void onClick(View v) {
			Log.d("GnS", "Rocket1 Back Clicked");
			if (settings.sound_OnOff == 1) {
				gun1 = MediaPlayer.create(getBaseContext(),
						R.raw.beretta96_fire);
				if (gun1 != null)
					gun1.start();
				}
			Intent i = new Intent(rocket3c.this, rockethistory3c.class);
			startActivity(i);
			finish();
		}
	}
	
	
	}
