/*
 * Runs one launcher screen as a fire-then-reload cycle driven by shared fields. A touch while
 * loaded is 1 and no reload is running plays the shot sound, shows the fire images and vibrates.
 * It also starts a thread that posts a frame step to the UI handler every 130 ms, and the last
 * step sets loaded to 0. The reload button starts a second thread that posts steps every 50 ms
 * until loaded is back to 1. Both loops move the same index x and finish by calling loaded_or.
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

public class rocket4c extends Activity {

	Button Back;
	Vibrator vibrator;
	MediaPlayer gunSound;
	/**
	 * 1 means a shot may be fired and 0 means a reload is needed; only the last step of each
	 * animation changes it.
	 */
	int loaded=1;								//gun is reloaded
	ImageView imgview,imgview2,imgview3,imgview4;
	ImageView[] bulletViews = new ImageView[9];
	ImageView[] loadedBulletViews = new ImageView[6];
	Button reloadButton,btnhistory;
	Handler mHandler = new Handler(); 
	/**
	 * shooting is true while the reload animation runs, and firing is refused then. canReload
	 * blocks a second reload thread, readyToFire blocks a second shot until the fire animation
	 * ends, and animating keeps the fire thread looping. They are volatile because the worker
	 * threads read them in their loop conditions.
	 */
	volatile boolean shooting = false,canReload = true,readyToFire = true,animating = false;
	/**
	 * Frame index shared by both animations, each of which resets it to 0. Firing is refused
	 * during a reload, and the reload button stays hidden until a shot has finished, so the two do
	 * not step it at once.
	 */
	int x=0;	
	
	/* handle back key */
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		// disable back button
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Consuming the back key leaves the on-screen Back button as the only way out of this
			// screen.
			return true;
		}
		
		return super.onKeyDown(keyCode, event); 
	} 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// full screen
		getWindow().setFlags(
		         WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		         WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rocket4c);
		btnhistory = (Button) findViewById(R.id.historybtn);
		btnhistory.setOnClickListener(new historybtn());
		
		imgview = (ImageView) findViewById(R.id.imgview);			//origin gun
		imgview2 = (ImageView) findViewById(R.id.imgview2);			//effect when fire
		imgview3 = (ImageView) findViewById(R.id.imgview3);			//effect when fire
		imgview4 = (ImageView) findViewById(R.id.imgview4);			//effect when fire
		reloadButton = (Button) findViewById(R.id.b2);				//reload
		reloadButton.setOnClickListener(new clicker());
		bulletViews[0] = (ImageView) findViewById(R.id.ib1);		//reload animation frames
		bulletViews[1] = (ImageView) findViewById(R.id.ib2);		
		bulletViews[2] = (ImageView) findViewById(R.id.ib3);		
		bulletViews[3] = (ImageView) findViewById(R.id.ib4);		
		bulletViews[4] = (ImageView) findViewById(R.id.ib5);		
		bulletViews[5] = (ImageView) findViewById(R.id.ib6);		
		bulletViews[6] = (ImageView) findViewById(R.id.ib7);		
		bulletViews[7] = (ImageView) findViewById(R.id.ib8);		
		bulletViews[8] = (ImageView) findViewById(R.id.ib8);		
		
		
		loadedBulletViews[0] = (ImageView) findViewById(R.id.ib21);		//fire animation frames
		loadedBulletViews[1] = (ImageView) findViewById(R.id.ib23);
		loadedBulletViews[2] = (ImageView) findViewById(R.id.ib22);
		loadedBulletViews[3] = (ImageView) findViewById(R.id.ib24);
		loadedBulletViews[5] = (ImageView) findViewById(R.id.ib24);
		
		// Made up front so that the Back and history listeners, which check for a non-null player,
		// can play their sound.
		gunSound = MediaPlayer.create(getBaseContext(), R.raw.rocket25);
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		loaded_or();	
		
		Back = (Button)findViewById(R.id.Back);
		Back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Back.setBackgroundResource(R.drawable.backon);
				if (settings.sound_OnOff == 1) {
					if (gunSound != null) {
						gunSound = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
						gunSound.start();
					}
				}
				Intent intent = new Intent(rocket4c.this, rocketlc.class);
				startActivity(intent);
				finish();
			}
		});
	}
	
	
	//:::::::::::::::::::::::::::::CHECK EVERYTIME AFTER RELOAD OR FIRE::::::::::::::::::://
	void loaded_or(){
		// Keeps the screen matched to loaded: with 1 the reload button is hidden and the loaded
		// image shown, and with any other value it is the reverse.
		if(loaded==1){
			reloadButton.setVisibility(View.INVISIBLE);
			bulletViews[8].setVisibility(View.VISIBLE);
		}
		else
		{
			reloadButton.setVisibility(View.VISIBLE);
			bulletViews[8].setVisibility(View.INVISIBLE);
		}
	}
	
	
	//:::::::::::::::::::::::::::::::::::::TOUCH GUN ::::::::::::::::::::::::::::::::://
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: 
		 {
			//can fire when loaded and gun's not reloading; select signal image base on settings when fire
			if (loaded == 1 && shooting == false) {
				bulletViews[8].setVisibility(View.INVISIBLE);		//hide loaded image

				// readyToFire stays false until the fire animation's last step, so touches during
				// those four steps of about 520 ms do nothing.
				if (readyToFire) {
					readyToFire = false;	//have to wait
					
					// This screen reads its sound, shaking and vibration switches from settings.
					if (settings.sound_OnOff == 1) {
						// The previous player is stopped and released before a new one is made, so
						// each shot restarts the sound instead of piling up players.
						if (gunSound != null) {
							gunSound.stop();
							gunSound.release();
							gunSound = null;
						}
						
						gunSound = MediaPlayer.create(getBaseContext(), R.raw.rocket25);

						try {
							gunSound.prepare();
						} catch (Exception e) {
						}

						if (gunSound != null)
							if (!gunSound.isPlaying())
								gunSound.start();
					}
					animating = true;		//starting to fire -> not stop
					x = 0;
					
					if (settings.shaking == 1) {
						imgview.setVisibility(View.INVISIBLE);
						imgview4.setVisibility(View.VISIBLE);
					}

					imgview2.setVisibility(View.VISIBLE);	//set effect when fire
					imgview3.setVisibility(View.VISIBLE);	//set effect when fire
					new Thread(new Runnable() {
						public void run() {

							// The loop checks animating only after each sleep, so one more step
							// may already be queued when the last step ends. The check inside the
							// posted runnable drops that extra step.
							while (animating) {
								try {
									Thread.sleep(130);

									mHandler.post(new Runnable() {
										public void run() {
											if (animating) smalldance();
										}

										// Trace from x at 0: the steps at x 0, 1 and 2 each show
										// frame x, hide frame x-1 and advance x. The step at x 3
										// restores the normal gun image, hides the effects and
										// frame 3, clears the flags and sets loaded to 0.
										private void smalldance() {
											Log.d("ib[x]", "X = " +  x);
											loadedBulletViews[x].setVisibility(View.VISIBLE);
											
											if(x==3)
											{
												imgview.setVisibility(View.VISIBLE);
												imgview4.setVisibility(View.INVISIBLE);
												imgview3.setVisibility(View.INVISIBLE);
												imgview2.setVisibility(View.INVISIBLE);
											}
											
											if (x > 0)
												loadedBulletViews[x - 1].setVisibility(View.INVISIBLE);
											if (x < 3)
											{
												x++;
											}
											else if(x == 3){
												loadedBulletViews[x].setVisibility(View.INVISIBLE);
												readyToFire = true;
												animating = false;
												loaded = 0;
												loaded_or();
											}
										}
									});
								} catch (Exception e) {
								}
							}
						}
					}).start();
					
					if (settings.vibration_OnOff == 1) {
						vibrator.vibrate(300);
					}
				}
			}
			
		 }
			
		break; 
		
		// Lifting the finger hides only the first effect image; the second one stays until the
		// animation's last step.
		case MotionEvent.ACTION_UP: {
			imgview2.setVisibility(View.INVISIBLE);
		}
		break;

		} 

		return true;
	}
	
	//::::::::::::::::::::EVENT WHEN PRESS RELOAD:::::::::::::::://
	class clicker implements View.OnClickListener{
		public void onClick(View v){
			// canReload stays false for the whole animation, so a second tap cannot start a
			// parallel thread.
			if(canReload){	//can reload
				reloadButton.setVisibility(View.INVISIBLE);	//hide reload button while reloading
				
				canReload = false;	//have to wait
				shooting = true;
				x=0;
				new Thread(new Runnable() {					
					public void run() 
		               {
						while (shooting) {
								try {
									Thread.sleep(50);

									mHandler.post(new Runnable() {
										public void run() {
											if (shooting) smalldance1();
										}

										// Trace from x at 0: each step shows frame x and hides
										// frame x-1. On the step at x 7, x rises to 8, so the end
										// branch runs, which shows frame 8, hides frames 6 and 7,
										// clears the flags and sets loaded to 1. That takes eight
										// steps, about 400 ms.
										private void smalldance1() {
											Log.d("ib[x]", "X = " + x);
											bulletViews[x].setVisibility(View.VISIBLE);
											if (x > 0)
												bulletViews[x - 1].setVisibility(View.INVISIBLE);
											if (x < 8)
												x++;
											if(x==8){
												bulletViews[x].setVisibility(View.VISIBLE);
												canReload = true;
												shooting = false;
												bulletViews[8].setVisibility(View.VISIBLE);
												bulletViews[7].setVisibility(View.INVISIBLE);
												bulletViews[6].setVisibility(View.INVISIBLE);
												loaded = 1;
												loaded_or();
											}
										}
									});
								} catch (Exception e) {
								}
						}
					}
				}).start();
			
				// Vibration runs once, when the reload starts, not when it ends.
				if(settings.vibration_OnOff==1){
					vibrator.vibrate(300);
				}
			}
		}	
	}
	
	class historybtn implements View.OnClickListener{
		public void onClick(View v){
			// A player must already exist for the
			// click sound to play.
			if (settings.sound_OnOff == 1 && gunSound != null) {
				gunSound = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
				gunSound.start();
			}
			Log.d("back click", "back click rocket4");
			Intent intent = new Intent(rocket4c.this, rocket4historyc.class);
			startActivity(intent);
			finish();
		}
	}

}
