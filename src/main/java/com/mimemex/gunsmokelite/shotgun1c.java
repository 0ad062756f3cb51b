/*
 * Shows one shotgun, picked by the static back_code (1 to 8), with its picture, name and firing
 * sound, and plays a short firing animation whenever the user shoots. In manual mode a touch-down
 * fires once; in auto mode a drag fires. Each mode has its own gate flag, so a new shot waits
 * until the previous animation ends. A shot recreates the MediaPlayer for the selected sound,
 * swaps in the second picture, and starts a worker thread that posts a step to the main-thread
 * Handler every 100 ms. Those steps hide bullet images, restore the pictures at the fourth step
 * and clear the flags at the fifth. The Back and history buttons leave for other activities, and
 * the history button passes back_code on as the history code.
 */
package com.mimemex.gunsmokelite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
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
import android.widget.TextView;

/**
 * Every branch reads the static back_code to choose the picture, the sound and the bullet row. It
 * must be set before this activity starts, because onCreate reads it straight away.
 */
public class shotgun1c extends Activity {
	
	
	/**
	 * First row of seven bullet images from the layout. The steps hide entries 0 to 5 of it when
	 * back_code is 1, and they also hide entry 5 on alternate shots.
	 */
	ImageView ib[] = new ImageView[7];
	/**
	 * Second row of seven bullet images. The manual and sensor steps use it for every back_code
	 * other than 1, and entry 5 is hidden from it on the other alternate shots.
	 */
	ImageView ib2[] = new ImageView[7];
	/**
	 * The Handler is created while the activity is built on the main thread, so runnables posted
	 * to it from the worker threads run on the UI thread, where changing views is allowed.
	 */
	Handler mHandler = new Handler();
	/**
	 * Step index of the running animation, from 0 to 5. Each shot resets it to 0, and only the
	 * posted steps advance it, always on the main thread.
	 */
	int x = 0;
	/**
	 * flg is true while an animation runs and is checked by both the worker loop and each posted
	 * step. snflg lets a manual or sensor shot start, and flg1 lets an auto shot start; each is
	 * set false when its shot begins and true again at the fifth step. volatile makes the main
	 * thread's writes visible to the worker threads.
	 */
	volatile boolean flg = false, snflg = true, flg1 = true;
	/**
	 * Shot counter. Each shot increments it and its worker keeps that value, so an older worker
	 * stops looping once a newer shot begins. Example: the first shot makes it 1 and a second shot
	 * makes it 2, so the first worker's check 1 == 2 fails and its loop ends.
	 */
	volatile int shots;
	/**
	 * Player for the current sound. Every shot replaces it after stopping and releasing the old
	 * one. It stays null when sound is off or when back_code is outside 1 to 8.
	 */
	MediaPlayer gun1;
	/**
	 * Fetched in onCreate only when vibration is on; the shot handlers also use it only under that
	 * setting.
	 */
	Vibrator vibrator;
	
	
	/**
	 * Selected shotgun, from 1 to 8. It is static so it can be set before this activity starts;
	 * onCreate, the shot handlers, the steps and the history button all read it.
	 */
	public static int back_code;
	/**
	 * Flips between 1 and 0 at each fifth step to choose whether entry 5 of ib or of ib2 is
	 * hidden. It starts at 1, so the first shot hides ib[5] and the second hides ib2[5].
	 */
	int count_bullet = 1;
	
	Button Back, history;
	
	
	Button autob;
	/**
	 * Main pictures, indexed by back_code minus 1; for example, back_code 3 shows entry 2. The
	 * order must match riflesr and the sound chosen for each back_code below.
	 */
	int[] rifles = {R.drawable.new_shotgun114,  
			R.drawable.srmshotgun, 
			R.drawable.sgcaravanshotgun,
			R.drawable.sgpumpshotgun, 
			R.drawable.sgrawnoffshotgun,
			R.drawable.sgriotshotgun,
			R.drawable.sgtacticalshotgun,
			R.drawable.sg_franchi_spas};	
	
	/**
	 * Second picture for each shotgun, in the same order as rifles. It replaces the main picture
	 * during a shot when shaking is on.
	 */
	int[] riflesr = {R.drawable.new_shotgun114r,  
			R.drawable.srmshotgunr, 
			R.drawable.sgcaravanshotgunr,
			R.drawable.sgpumpshotgunr, 
			R.drawable.sgrawnsffshotgunr, 
			R.drawable.sgriotshotgunr,
			R.drawable.sgtacticalshotgunr,
			R.drawable.sg_franchi_spasr};	
	
	/**
	 * Images for the auto toggle button: entry 1 is shown while auto_OnOff is 1, and entry 0
	 * otherwise.
	 */
	int[] auto = {R.drawable.auto, R.drawable.manual};
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // The back key is swallowed; leaving is done through the Back button
	    if (keyCode==KeyEvent.KEYCODE_BACK)
	    {
	        return true;
	    }
	    	        
	    else {
	        return super.onKeyDown(keyCode, event);
	    }
	}
	  @Override
	  public void onCreate(Bundle savedInstanceState) {
		  
		
		  // Fullscreen is requested before the content view is set, so this screen is laid out
		  // without the status bar.
		  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.shotgun1c);
	    
	    
	    // All views are looked up before the back_code branches below, which write to imgview,
	    // imgview4 and txt1.
	    history = (Button) this.findViewById(R.id.historybtn);
	    history.setOnClickListener(new historyclicker());
	    
	    imgview = (ImageView) findViewById(R.id.imgview);
	    imgview2 = (ImageView)findViewById(R.id.imgview2);
	    imgview4 = (ImageView)findViewById(R.id.imgview4);
	    txt1 = (TextView)findViewById(R.id.txt1);
	    ib[0] = (ImageView)findViewById(R.id.ib1);
	    ib[1] = (ImageView)findViewById(R.id.ib2);
	    ib[2] = (ImageView)findViewById(R.id.ib3);
	    ib[3] = (ImageView)findViewById(R.id.ib4);
	    ib[4] = (ImageView)findViewById(R.id.ib5);
	    ib[5] = (ImageView)findViewById(R.id.ib6);
	    ib[6] = (ImageView)findViewById(R.id.ib7);
	    
	    // The ib2 entries follow the layout ids in order, except entries 1 and 2, which take ib23
	    // and ib22 in that order.
	    ib2[0] = (ImageView)findViewById(R.id.ib21);
	    ib2[1] = (ImageView)findViewById(R.id.ib23);
	    ib2[2] = (ImageView)findViewById(R.id.ib22);
	    ib2[3] = (ImageView)findViewById(R.id.ib24);
	    ib2[4] = (ImageView)findViewById(R.id.ib25);
	    ib2[5] = (ImageView)findViewById(R.id.ib26);
	    ib2[6] = (ImageView)findViewById(R.id.ib27);
	    
	    autob = (Button)findViewById(R.id.autob);
	    
	    
	    // Picks the main picture, second picture, title and sound for back_code 1 to 8. Any other
	    // value leaves the views as the layout defines them and gun1 null. The player is only
	    // created when sound is on.
	    if(back_code == 1)
	    {
	    	imgview.setBackgroundResource(rifles[0]);
	   	    imgview4.setBackgroundResource(riflesr[0]);
	   	  if(settings.sound_OnOff == 1)
	   	  {
	   	    gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot114);
	   	  }
	    	txt1.setText("Shot Gun 114");
	    	
	    }
	    
	    else if (back_code == 2)
		{
			if(settings.sound_OnOff == 1)
			{
			  gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot2);
			}
			imgview.setBackgroundResource(rifles[1]);
		    imgview4.setBackgroundResource(riflesr[1]);
		    txt1.setText("SRMS Shot Gun");	
			
		}
	   
	   
	    
	    
	    else if (back_code == 3)
	 	{
	    	if(settings.sound_OnOff == 1)
	 	   {
	    	  gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot_2);
	 	   }
	    	imgview.setBackgroundResource(rifles[2]);
	 	    imgview4.setBackgroundResource(riflesr[2]);
	 	    txt1.setText("Caravan Shot Gun");	
	 		
	 	}
	    else if (back_code == 4)
		{
	    	if(settings.sound_OnOff == 1)
		     {
	    	    gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot);
		     }
	    	    imgview.setBackgroundResource(rifles[3]);
		    	imgview4.setBackgroundResource(riflesr[3]);
		    	txt1.setText("Pump Shot Gun ithaka model shakeout");	
			
		}
	    else if (back_code == 5)
		{
	    	
	    	if(settings.sound_OnOff == 1)
		    {
	    	 gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot2);
		    }
	    	imgview.setBackgroundResource(rifles[4]);
	    	imgview4.setBackgroundResource(riflesr[4]);
	    	
	    	txt1.setText("sawnoff Shot Gun");	
			
		}
	    else if (back_code == 6)
		{
	    	if(settings.sound_OnOff == 1)
	 	   {
	 	    gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot_2);
	 	   }
	    	imgview.setBackgroundResource(rifles[5]);
	    	imgview4.setBackgroundResource(riflesr[5]);
	    	txt1.setText("Riot Shot Gun");	
			
		}
	  
	    else if (back_code == 7)
		{
	    	if(settings.sound_OnOff == 1)
		    {
	    	 gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot2);
		    }
	    	imgview.setBackgroundResource(rifles[6]);
	    	imgview4.setBackgroundResource(riflesr[6]);
	    	
	    	txt1.setText("Tactical Shot Gun");	
			
		}
	    else if (back_code == 8)
		{
	    	if(settings.sound_OnOff == 1)
		   {
	    	  gun1 = MediaPlayer.create(getBaseContext(), R.raw.franchi_spas_12);
		   }
	    	imgview.setBackgroundResource(rifles[7]);
	    	imgview4.setBackgroundResource(riflesr[7]);
	    	
	    	txt1.setText("Franchi SPAS-12");	
			
		}
	    
	    
	    // Shows the toggle image that matches the current setting before any click.
	    if(settings.auto_OnOff == 1)
	    {
	    	autob.setBackgroundResource(auto[1]);
	    }
	    else
	    {
	    	autob.setBackgroundResource(auto[0]);
	    }
	    
	    autob.setOnClickListener(new View.OnClickListener() {
	   	    public void onClick(View v) {
	   	    	
	   	    	// Flips auto_OnOff between 0 and 1 and updates the image to match. A value other
	   	    	// than 0 or 1 matches neither branch, so both the setting and the image stay
	   	    	// unchanged.
	   	    	if(settings.auto_OnOff == 1)
	   	    	{
	   	    		settings.auto_OnOff = 0;	
	   	    		autob.setBackgroundResource(auto[0]);
	   	    	}
	   	    	else if(settings.auto_OnOff == 0)
	   	    	{
	   	    		settings.auto_OnOff = 1;
	   	    		autob.setBackgroundResource(auto[1]);
	   	    	}
	   	    
	   	    }
	   	  });
	    
	    
	    
	    // The vibrator is only looked up under this setting, so the shot handlers check the same
	    // setting before they use it.
	    if(settings.vibration_OnOff == 1)
	    {
	     vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
	    }
	    
	    
	    Back = (Button)findViewById(R.id.Back);

         //Back
	     Back.setOnClickListener(new View.OnClickListener() {
     	    // Shows the pressed image, plays the fire sound when sound is on and a player exists,
     	    // then starts Shotgunc and finishes this activity so it leaves the back stack.
     	    public void onClick(View v) {
     	    	Back.setBackgroundResource(R.drawable.backon);
     	    	
     	    	
     	    	// Checking gun1 skips the sound when no player was ever made, for example when
     	    	// sound was off at start or back_code is outside 1 to 8.
     	    	if (settings.sound_OnOff == 1 && gun1 != null )
     	    	{ 	    		
     	    		gun1 = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
     	    		gun1.start();
     	    	}
     	    		     	    	    	
     	    	Intent i = new Intent(shotgun1c.this,
     			Shotgunc.class);
     			startActivity(i);
     			finish();
     	    	
     	    }
     	  });
         
        
       
	  }
	  
	  

	  /**
	   * Only ACTION_DOWN in manual mode and ACTION_MOVE in auto mode fire a shot; every other
	   * action falls through. All events, handled or not, are reported as consumed.
	   */
	  @Override
	  public boolean onTouchEvent(MotionEvent event) {
		  
		  switch(event.getAction()){
	      case MotionEvent.ACTION_DOWN:
			  // Manual mode allows one shot per touch-down, and only while snflg shows that no
			  // manual or sensor animation is running.
			  if(settings.auto_OnOff == 0)
			  {
			  if (snflg)
			  {
		          // Cleared at once so that further touch-downs and sensor events are ignored
		          // until the fifth step sets it back.
		          snflg = false;

		        	  if(settings.sound_OnOff == 1)
		        	  {  
		        	  
		        	  
		        	    // The old player is stopped and released before a new one is made, so each
		        	    // shot plays its sound from the start with only this one player held in
		        	    // gun1.
		        	    if (gun1 != null){
		      	          gun1.stop();
		      	          gun1.release();
		      	          gun1 = null;      	    
		      	       }
		                
		                // Uses the same back_code to sound mapping as onCreate; several shotguns
		                // share a sound.
		                if(back_code == 1)
		            	{
		    	    	gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot114);
		            	}
		                
		                else if (back_code == 2)
		            	{
		        	    gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot2);
		            	}
		               		                
		                else if (back_code == 3)
		        	    {
		        	    gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot_2);
		        	    }
		                else if (back_code == 4)
		            	{
		        	    gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot);
		            	}		                
		                else if (back_code == 5)
		            	{
		        	    gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot2);
		            	}
		                else if (back_code == 6)
		            	{
		        	    gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot_2);
		            	}
		                else if (back_code == 7)
		            	{
		        	    gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot2);
		            	}
		                else if (back_code == 8)
		            	{
		        	    gun1 = MediaPlayer.create(getBaseContext(), R.raw.franchi_spas_12);
		            	}
		                
		      	        // Any exception here is swallowed. A player from MediaPlayer.create is
		      	        // already prepared, so prepare can throw IllegalStateException. When
		      	        // back_code is outside 1 to 8, gun1 is null and the NullPointerException
		      	        // is swallowed too, and the null check below then skips playback.
		      	        try {
		      	             gun1.prepare();
		      	            } catch (Exception e) {
		      	           }
		      	        if(gun1 != null)
		      	         if (!gun1.isPlaying())
		      	          {
		      	           gun1.start();
		              	  }
		                }   
		              
		              
	              
		          // Starts the animation: flg lets the worker loop and its steps run, and x
		          // restarts at step 0.
		          flg = true;
	              x = 0;
	              
	              // With shaking on, the main picture is swapped for the second picture until step
	              // 3 swaps them back.
	              if (settings.shaking == 1)
	              {
	               imgview.setVisibility(View.INVISIBLE);
	               imgview4.setVisibility(View.VISIBLE);
	              }
	              // imgview2 is shown for every shot and hidden again at step 3.
	              imgview2.setVisibility(View.VISIBLE);

	            // Copied into a final local so the worker can compare it with the shared counter
	            // and stop once a newer shot increments it.
	            final int shot = ++shots;
	            new Thread(new Runnable() {
	                @Override
	                    public void run() { 
	                    // Sleeps 100 ms, then posts one step. The loop ends when flg goes false or
	                    // a newer shot starts. Because the fifth step runs later on the main
	                    // thread, the loop may post one more step after it; that extra step finds
	                    // flg false and does nothing. An interruption is swallowed and the loop
	                    // goes on.
	                    while (flg && shot == shots) {
	                        try {
	                            Thread.sleep(100);
	                            mHandler.post(new Runnable() {                          	                                
	                                public void run() {
	                                   // The flg check drops any step that arrives after the
	                                   // animation has ended.
	                                   if (flg) smalldance();
	                                }

	                                // Each step hides bullet x and bullet x-1, restores the
	                                // pictures when x is 3, and advances x to at most 5. Trace:
	                                // steps run with x at 0, 1, 2, 3 and 4; the fifth step raises
	                                // x to 5, hides entry 5 and ends the shot about 500 ms after
	                                // it started.
	                                private void smalldance() {
	                                	Log.d("ib[x]", "X = " + x );
	                                	
	                                	// back_code 1 uses the first bullet row; every other value
	                                	// uses the second.
	                                	if(back_code == 1)
	                                	{
	                                	 ib[x].setVisibility(View.INVISIBLE);                                	     
	                                	}
	                                	else
	                                	{
	                                	 ib2[x].setVisibility(View.INVISIBLE);  	
	                                	}
	                                	
	                                	
	                                	// At the fourth step, about 400 ms in, the main picture
	                                	// comes back and the second picture and imgview2 are
	                                	// hidden.
	                                	if (x == 3)
	                                	{
	                                	imgview.setVisibility(View.VISIBLE);
	                                	imgview4.setVisibility(View.INVISIBLE);
	                                	imgview2.setVisibility(View.INVISIBLE);
	                                	}
	                                	
	                                	
	                                	// Also hides the previous bullet, so by the fifth step
	                                	// entries 0 to 4 of the row are hidden.
	                                	if(x > 0)
	                                	{
	                                		if(back_code == 1)
		                                	{
		                                	 ib[x-1].setVisibility(View.INVISIBLE);
		                                	}
		                                	else
		                                	{
		                                	 ib2[x-1].setVisibility(View.INVISIBLE);  	
		                                	}
		                                	 
	                                	}
	                                	if (x < 5)
	                                	{
	                                	x = x + 1; 
	                                	}
	                                	
	                                	// x only reaches 5 during the fifth step. Entry 5 is taken
	                                	// from ib or ib2 in turn by count_bullet, whatever
	                                	// back_code is. Then snflg re-enables manual and sensor
	                                	// shots, and clearing flg ends the worker.
	                                	if(x == 5)
	                                	{
	                                		if (count_bullet == 1)
	                                		{
	                                		ib[x].setVisibility(View.INVISIBLE);
	                                		count_bullet = 0;
	                                		}
	                                		else 
	                                		{
		                                	ib2[x].setVisibility(View.INVISIBLE);
		                                	count_bullet = 1;
	                                		}
	                                		snflg = true;
	                                		flg = false;
	                                	}
	                                	
	                                	
	                                	
	                                }
	                              });
	                            } catch (Exception e) {
	                            }
	                    }
	                }
	                }).start();
	            // Vibrates for 300 ms per shot while the animation steps run from the worker
	            // thread.
	            if(settings.vibration_OnOff == 1)
	            {
	              vibrator.vibrate(300);
	            }
	              
			  }
			  }
		          break;
		          
	      // In auto mode any move event can fire while flg1 is true. Holding and dragging a finger
	      // therefore fires a new shot as soon as the previous one finishes, about every 500 ms.
	      case MotionEvent.ACTION_MOVE:
	    	  
	    	  if(settings.auto_OnOff == 1)
			  {
	    	  if (flg1)
			  {
		          // flg1 gates this path on its own; snflg is neither checked nor changed here.
		          flg1 = false;

		        	  if(settings.sound_OnOff == 1)
		        	  {  
		        	  
		        	  
		        	    if (gun1 != null){
		      	          gun1.stop();
		      	          gun1.release();
		      	          gun1 = null;      	    
		      	       }
		                
		                if(back_code == 1)
		            	{
		    	    	gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot114);
		            	}
		                
		                else if (back_code == 2)
		            	{
		        	    gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot2);
		            	}
		               		                
		                else if (back_code == 3)
		        	    {
		        	    gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot_2);
		        	    }
		                else if (back_code == 4)
		            	{
		        	    gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot);
		            	}		                
		                else if (back_code == 5)
		            	{
		        	    gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot2);
		            	}
		                else if (back_code == 6)
		            	{
		        	    gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot_2);
		            	}
		                else if (back_code == 7)
		            	{
		        	    gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot2);
		            	}
		                else if (back_code == 8)
		            	{
		        	    gun1 = MediaPlayer.create(getBaseContext(), R.raw.franchi_spas_12);
		            	}
		                
		      	        try {
		      	             gun1.prepare();
		      	            } catch (Exception e) {
		      	           }
		      	        if(gun1 != null)
		      	         if (!gun1.isPlaying())
		      	          {
		      	           gun1.start();
		              	  }
		                }   
		              
		              
	              
		          flg = true;
	              x = 0;
	              
	              if (settings.shaking == 1)
	              {
	               imgview.setVisibility(View.INVISIBLE);
	               imgview4.setVisibility(View.VISIBLE);
	              }
	              imgview2.setVisibility(View.VISIBLE);

	            // Shares the shots counter with the manual and sensor paths, so a shot here also
	            // stops any older worker.
	            final int shot = ++shots;
	            new Thread(new Runnable() {
	                @Override
	                    public void run() { 
	                    while (flg && shot == shots) {
	                        try {
	                            Thread.sleep(100);
	                            mHandler.post(new Runnable() {                          	                                
	                                public void run() {
	                                   if (flg) smalldance();
	                                }

	                                private void smalldance() {
	                                	Log.d("ib[x]", "X = " + x );
	                                	
	                                	// On this path the current bullet is hidden only for
	                                	// back_code 1 (first row) or 2 (second row); for values 3
	                                	// to 8 only the previous bullet below is hidden.
	                                	if(back_code == 1)
	                                	{
	                                	 ib[x].setVisibility(View.INVISIBLE);                                	     
	                                	}
	                                	else if(back_code == 2)
	                                	{
	                                	 ib2[x].setVisibility(View.INVISIBLE);  	
	                                	}                                	
	                                	if (x == 3)
	                                	{
	                                	imgview.setVisibility(View.VISIBLE);
	                                	imgview4.setVisibility(View.INVISIBLE);
	                                	imgview2.setVisibility(View.INVISIBLE);
	                                	}
	                                	
	                                	
	                                	if(x > 0)
	                                	{
	                                		// Previous bullet: the first row for back_code 1 and
	                                		// the second row for 2 to 8.
	                                		if(back_code == 1)
		                                	{
		                                	 ib[x-1].setVisibility(View.INVISIBLE);
		                                	}
	                                		else if (back_code == 2)
				                            {
				                             ib2[x-1].setVisibility(View.INVISIBLE);
				                            }
	                                		else if (back_code == 3)
				                            {
				                             ib2[x-1].setVisibility(View.INVISIBLE);
				                            }
	                                		else if (back_code == 4)
				                            {
				                             ib2[x-1].setVisibility(View.INVISIBLE);
				                            }
	                                		else if (back_code == 5)
				                            {
				                             ib2[x-1].setVisibility(View.INVISIBLE);
				                            }
	                                		else if (back_code == 6)
				                            {
				                             ib2[x-1].setVisibility(View.INVISIBLE);
				                            }
	                                		else if (back_code == 7)
				                            {
				                             ib2[x-1].setVisibility(View.INVISIBLE);
				                            }
	                                		else if (back_code == 8)
				                            {
				                             ib2[x-1].setVisibility(View.INVISIBLE);
				                            }
	                                		
	                                	}
	                                	if (x < 5)
	                                	{
	                                	x = x + 1; 
	                                	}
	                                	
	                                	if(x == 5)
	                                	{
	                                		if (count_bullet == 1)
	                                		{
	                                			ib[x].setVisibility(View.INVISIBLE);
	                                		    count_bullet = 0;
	                                		}
	                                		else 
	                                		{
	                                	     ib2[x].setVisibility(View.INVISIBLE);
		                                	 count_bullet = 1;
	                                		}
	                                		// Re-enables auto shots rather than manual ones;
	                                		// clearing flg ends this worker.
	                                		flg1 = true;
	                                		flg = false;
	                                	}
	                                	
	                                	
	                                	
	                                }
	                              });
	                            } catch (Exception e) {
	                            }
	                    }
	                }
	                }).start();
	            if(settings.vibration_OnOff == 1)
	            {
	              vibrator.vibrate(300);
	            }
	              
	    	  }
	    	  }
	    	  
	              		    	  
	              
		 break;  
	      }
		  
		  return true;
	  }
	  
	  
	  /**
	   * Inner activity that fires the same manual shot as a touch-down whenever the accelerometer
	   * reports a change. It reads and writes the outer activity's fields and flags. The listener
	   * is registered in onResume and removed in onPause and again in onStop.
	   */
	  public class SensorActivity extends Activity implements SensorEventListener{
			
		    private final SensorManager mSensorManager;
		    private final Sensor mAccelerometer;
		    
		    
		    /**
		     * Looks up the sensor service and the default accelerometer when the object is built;
		     * the lifecycle methods below use both final fields.
		     */
		    public SensorActivity()
		    {
		    	mSensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
		        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		        		        
		    }
                     
		    @Override 
		    protected void onResume() {
			super.onResume();
			// SENSOR_DELAY_NORMAL sets how often onSensorChanged is called, and each call can fire
			// a shot while snflg is true.
			mSensorManager.registerListener(this, mAccelerometer , SensorManager.SENSOR_DELAY_NORMAL);
		    }
		 
		    @Override 
		    protected void onPause() {
			super.onPause();
			mSensorManager.unregisterListener(this);
		    }
		 
		    /**
		     * Accuracy changes are ignored.
		     */
		    @Override
		    public void onAccuracyChanged(Sensor sensor, int accuracy) {
		 
		    }
		 
		    @Override
		    public void onSensorChanged(SensorEvent event) {
		    	// Every accelerometer reading counts as a trigger, with no threshold on its
		    	// values. Only manual mode and the snflg gate limit it to one shot per animation,
		    	// so sensor shots and touch-down shots also block each other.
		    	if(settings.auto_OnOff == 0)
		    	{
		    	
		    	if (snflg)
		    	{ 
		          snflg = false;
		          if(settings.sound_OnOff == 1)
	        	  {  
	        	  
	                if (gun1 != null){
	                   gun1.stop();
	                   gun1.release();
	                   gun1 = null;      	    
	                }
	                
	                if(back_code == 1)
	            	{
	    	    	gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot114);
	            	}
	                
	                else if (back_code == 2)
	            	{
	        	    gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot2);
	            	}
	               		                
	                else if (back_code == 3)
	        	    {
	        	    gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot_2);
	        	    }
	                else if (back_code == 4)
	            	{
	        	    gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot);
	            	}		                
	                else if (back_code == 5)
	            	{
	        	    gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot2);
	            	}
	                else if (back_code == 6)
	            	{
	        	    gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot_2);
	            	}
	                else if (back_code == 7)
	            	{
	        	    gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot2);
	            	}
	                else if (back_code == 8)
	            	{
	        	    gun1 = MediaPlayer.create(getBaseContext(), R.raw.franchi_spas_12);
	            	}
	                
	                // Exceptions are swallowed here just as in the touch paths.
	                try {
	                     gun1.prepare();
	                    } catch (Exception e) {
	                   }
	                if(gun1 != null)
	                 if (!gun1.isPlaying())
	                  {
	                   gun1.start();
	                  }		       		                
	                
	        	  }
		          
		          flg = true;
		          x = 0;
		          
		          if (settings.shaking == 1)
	              {
		           imgview.setVisibility(View.INVISIBLE);
		           imgview4.setVisibility(View.VISIBLE);
	              }
		          imgview2.setVisibility(View.VISIBLE);


		         
		          
		        // Uses the same worker and step sequence as the touch-down path and shares the
		        // shots counter, so a sensor shot also stops any older worker.
		        final int shot = ++shots;
		        new Thread(new Runnable() {
		            @Override
		                public void run() { 
		                while (flg && shot == shots) {
		                    try {
		                        Thread.sleep(100);
		                        mHandler.post(new Runnable() {                          	                                
		                            public void run() {
		                               if (flg) smalldance();
		                            }

		                            private void smalldance() {
		                            	Log.d("ib[x]", "X = " + x );
		                            	
		                            	if(back_code == 1)
	                                	{
	                                	 ib[x].setVisibility(View.INVISIBLE);                                	     
	                                	}
	                                	else
	                                	{
	                                	 ib2[x].setVisibility(View.INVISIBLE);  	
	                                	}
		                            	 	                            	
		                                if (x == 3)
		                                {
		                                imgview.setVisibility(View.VISIBLE);
		                                imgview4.setVisibility(View.INVISIBLE);
		                                imgview2.setVisibility(View.INVISIBLE);
		                                }
		                            	
		                                
		                                if(x > 0)
		                                {
		                                	if(back_code == 1)
		                                	{
		                                	 ib[x-1].setVisibility(View.INVISIBLE);
		                                	}
		                                	else
		                                	{
		                                	 ib2[x-1].setVisibility(View.INVISIBLE);  	
		                                	}
		                                	
	                                	}
		                                
		                                	
		                            	 if (x < 5)
		                                	{
		                                	x = x + 1; 
		                                	}
		                                 
		                                 if (x == 5)
		                                 {
		                                	 if (count_bullet == 1)
	                                		{
	                                		ib[x].setVisibility(View.INVISIBLE);
	                                		count_bullet = 0;
	                                		}
	                                		else 
	                                		{
		                                	ib2[x].setVisibility(View.INVISIBLE);
		                                	count_bullet = 1;
	                                		}
		                                	snflg = true;
		                                    flg = false; 
		                                 }
		                                
		                                	                                
		                            }
		                          });
		                        } catch (Exception e) {
		                        
		                        }
		                }
		            }
		            }).start();
		        
		          // Vibration depends on the vibrator fetched in the outer onCreate under this
		          // same setting.
		          if(settings.vibration_OnOff == 1)
		          {
		            vibrator.vibrate(300);
		          }
		             
		    	}
		            }
		    	}
		    
		    @Override
		    protected void onStop() {
		        // Unregisters again here as well as in onPause. Any exception is swallowed, and if
		        // unregistering throws, super.onStop is skipped.
		        try { 
		            mSensorManager.unregisterListener(this);
		            super.onStop();
		        } catch (Exception e) {
		        }     
		    }
		    
		} 
	  
	
	
	 /**
	  * Main picture, a picture shown only while a shot runs, and the second picture; onCreate
	  * assigns them and the shots and steps toggle their visibility.
	  */
	 ImageView imgview;
	 ImageView imgview2;
	 ImageView imgview4;
	 
	 /**
	  * Title set in onCreate from back_code.
	  */
	 TextView txt1;
	 
	 
		
		 /**
		  * Click listener for the history button. It plays the fire sound the same way Back does,
		  * copies back_code into shotgunhistoryc.historycode_code, then opens shotgunhistoryc and
		  * finishes this activity.
		  */
		 class historyclicker implements View.OnClickListener{
				public void onClick(View v) {
					
					
					
					// The new player replaces gun1 and starts at once; the check skips it when no
					// player was made in onCreate or by a shot.
					if (settings.sound_OnOff == 1 && gun1 != null )
	     	    	{ 	    		
	     	    		gun1 = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
	     	    		gun1.start();
	     	    	}
					
					
					// Each branch copies the same number it tests. A back_code outside 1 to 8
					// matches none of them, so the click only plays the sound and the screen stays
					// open.
					if(back_code == 1)
					{
						shotgunhistoryc.historycode_code = 1;
						Intent i = new Intent(shotgun1c.this,
	            		shotgunhistoryc.class);
	            	    startActivity(i);
	            	    finish();
		           	}
					
					else if(back_code == 2)
					{
						shotgunhistoryc.historycode_code = 2;
						Intent i = new Intent(shotgun1c.this,
	            		shotgunhistoryc.class);
	            	    startActivity(i);
	            	    finish();
					}
					
					else if(back_code == 3)
					{
						shotgunhistoryc.historycode_code = 3;
						Intent i = new Intent(shotgun1c.this,
	            		shotgunhistoryc.class);
	            	    startActivity(i);
	            	    finish();
					}
					else if(back_code == 4)
					{
						shotgunhistoryc.historycode_code = 4;
						Intent i = new Intent(shotgun1c.this,
	            		shotgunhistoryc.class);
	            	    startActivity(i);
	            	    finish();
					}
					else if(back_code == 5)
					{
						shotgunhistoryc.historycode_code = 5;
						Intent i = new Intent(shotgun1c.this,
	            		shotgunhistoryc.class);
	            	    startActivity(i);
	            	    finish();
					}
					else if(back_code == 6)
					{
						shotgunhistoryc.historycode_code = 6;
						Intent i = new Intent(shotgun1c.this,
	            		shotgunhistoryc.class);
	            	    startActivity(i);
	            	    finish();
					}
					else if(back_code == 7)
					{
						shotgunhistoryc.historycode_code = 7;
						Intent i = new Intent(shotgun1c.this,
	            		shotgunhistoryc.class);
	            	    startActivity(i);
	            	    finish();
					}
					else if(back_code == 8)
					{
						shotgunhistoryc.historycode_code = 8;
						Intent i = new Intent(shotgun1c.this,
	            		shotgunhistoryc.class);
	            	    startActivity(i);
	            	    finish();
					}
					
					
										
				}
			}
	     
	    	
	

}
