/*
 * Shows one weapon, chosen by the static back_code that other screens set before this one opens,
 * and plays a short firing animation with optional sound and vibration. onCreate maps back_code to
 * an image pair, a sound and a caption. It also wires the Back, history and autob buttons, and the
 * history button passes back_code on as machinegunhistoryc.history_code. A burst starts from a tap
 * when settings.auto_OnOff is 0, from a drag when it is 1, or from an accelerometer event in the
 * nested SensorActivity. Each burst recreates gun1, resets x and starts a thread that posts one
 * animation step to the UI thread every 50 ms. The volatile flg and shots let the last step, or a
 * newer burst, stop an older thread.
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
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * All fields live on the UI thread, except that flg and shots are also read by each burst's
 * background thread.
 */
public class machine_gunc extends Activity {
	 /**
	  * Fetched only in onCreate, and only when vibration is on; each burst checks the same setting
	  * before calling vibrate.
	  */
	 Vibrator v;
	 /**
	  * The current sound player. Each burst stops and releases the old one before creating a new
	  * one for back_code. It stays null when sound is off or back_code matches no branch.
	  */
	 MediaPlayer gun1;
	 /**
	  * Created during field initialisation on the main thread, so Runnables that burst threads
	  * post through it run on the UI thread, where view visibility may be changed.
	  */
	 Handler mHandler = new Handler();
	 /**
	  * Static, so other screens can set it before starting this one. Values 1 to 16 select a
	  * weapon here, and historyclicker handles 1 to 14.
	  */
	 public static int back_code;

      public boolean onKeyDown(int keyCode, KeyEvent event) 
	        { 
	                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
	                	// the back key is ignored on this screen
	                    return true;
	                 }
	 
	                // Every key other than back gets the default Activity handling.
	                return super.onKeyDown(keyCode, event);  
	        }

	 /**
	  * First row of bullet frames, used while count_bullet is 1. A burst walks x from 0 upward,
	  * showing ib[x] and hiding ib[x-1].
	  */
	 ImageView []ib = new ImageView[9];
	 /**
	  * Second row of frames, used only while count_bullet is 0, which happens on the final step at
	  * x = 7.
	  */
	 ImageView []ib2 = new ImageView[9];
	 /**
	  * imgview holds the image from machine_guns and imgview4 the one from machine_gunsr; steps
	  * switch their visibility, and imgview2 is shown at burst start and x = 3 and hidden at x = 2
	  * and x = 6.
	  */
	 ImageView imgview, imgview4, imgview2;
	 Button Back;
	 TextView txt1;
	 /**
	  * x is the step index shared by every burst and reset to 0 when one starts; again is set to 0
	  * at a burst's start and incremented at its last step.
	  */
	 int x = 0, again;
	 
	 /**
	  * Builds the screen once from back_code. The player created here is used only by the Back
	  * click, because each burst releases and replaces gun1.
	  */
	 @Override
	    public void onCreate(Bundle savedInstanceState) 
	    {
		
			 // The full-screen flag is set before super.onCreate and setContentView, so the window
			 // is laid out without the status bar.
			 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			 super.onCreate(savedInstanceState);
			 setContentView(R.layout.machine_gunc);
			 
			 imgview = (ImageView)findViewById(R.id.imgview);
				imgview2 = (ImageView)findViewById(R.id.imgview2);
				imgview = (ImageView)findViewById(R.id.imgview);
				imgview2 = (ImageView)findViewById(R.id.imgview2);
				imgview4 = (ImageView)findViewById(R.id.imgview4);
				
				txt1 = (TextView)findViewById(R.id.txt1);
				 
			 // Array order does not follow the id numbers: ib[1] is ib3 and ib[2] is ib2, so the
			 // bullet visits the views in this array order.
			 ib[0] = (ImageView)findViewById(R.id.ib1);
			 ib[1] = (ImageView)findViewById(R.id.ib3);
			 ib[2] = (ImageView)findViewById(R.id.ib2);
			 ib[3] = (ImageView)findViewById(R.id.ib4);
			 ib[4] = (ImageView)findViewById(R.id.ib5);
			 ib[5] = (ImageView)findViewById(R.id.ib6);
			 ib[6] = (ImageView)findViewById(R.id.ib7);
			 ib[7] = (ImageView)findViewById(R.id.ib7);
			 ib[8] = (ImageView)findViewById(R.id.ib7);
			 
			 // Same ordering as ib, so ib2[x] and ib[x] stand at matching positions in the walk.
			 ib2[0] = (ImageView)findViewById(R.id.ib21);
			 ib2[1] = (ImageView)findViewById(R.id.ib23);
			 ib2[2] = (ImageView)findViewById(R.id.ib22);
			 ib2[3] = (ImageView)findViewById(R.id.ib24);
			 ib2[4] = (ImageView)findViewById(R.id.ib25);
			 ib2[5] = (ImageView)findViewById(R.id.ib26);
			 ib2[6] = (ImageView)findViewById(R.id.ib27);
			 ib2[7] = (ImageView)findViewById(R.id.ib27);
			 ib2[8] = (ImageView)findViewById(R.id.ib27);
			 
			 // historyclicker reads back_code only when the button is clicked, not here.
			 history = (Button)findViewById(R.id.historybtn);
			 history.setOnClickListener(new historyclicker());
			 autob = (Button)findViewById(R.id.autob);
			 
	       	// The drawable mirrors the shared setting: auto[1] when auto_OnOff is 1, and auto[0]
	       	// for any other value, including 0.
	       	if(settings.auto_OnOff==1)
	       	{	
	       		autob.setBackgroundResource(auto[1]);
	           
	       	}
	       	else
	       	{
	       		autob.setBackgroundResource(auto[0]);
	       	}
	       
	       autob.setOnClickListener(new OnClickListener(){
	       	public void onClick(View v)
	       	{
	       		
	       		// Flips only between 0 and 1; any other stored value leaves both the setting and
	       		// the drawable unchanged. onTouchEvent reads the new value on the next touch,
	       		// using taps for 0 and drags for 1.
	       		if(settings.auto_OnOff==1)
	   			{
	   				settings.auto_OnOff=0;
	   				autob.setBackgroundResource(auto[0]);
	   			}
	   			else if(settings.auto_OnOff==0)
	   			{
	   				settings.auto_OnOff=1;
	   				autob.setBackgroundResource(auto[1]);
	   			}
	       	}
	       });

		  Log.d("Value of code", "" + back_code);
		 
		 // Each back_code n from 1 to 16 uses index n - 1 of both image arrays. For example,
		 // back_code 3 shows R.drawable.m3a and R.drawable.m3ar with the caption M3A Machine Gun.
		 // Any other value sets no image, caption or player.
		 if(back_code==1)
		 {
			 imgview.setBackgroundResource(machine_guns[0]);
			 imgview4.setBackgroundResource(machine_gunsr[0]);
		 	 
		 	if(settings.sound_OnOff==1)
			{
				// Created only when sound is on, so gun1 stays null otherwise and the Back click
				// then plays nothing.
				gun1 = MediaPlayer.create(getBaseContext(),R.raw.mk2);
			}
		 	txt1.setText("MK2 Machine Gun");
		 }
		 else if(back_code==2)
		 {
			if(settings.sound_OnOff==1)
			{
				gun1 = MediaPlayer.create(getBaseContext(),R.raw.h3);
			}
			imgview.setBackgroundResource(machine_guns[1]);
			imgview4.setBackgroundResource(machine_gunsr[1]);
			txt1.setText("H3 Machine Gun");
		 }
		 else if(back_code==3)
		 {
			 if(settings.sound_OnOff==1)
			{
				gun1 = MediaPlayer.create(getBaseContext(),R.raw.m3a);
			}
			imgview.setBackgroundResource(machine_guns[2]);
			imgview4.setBackgroundResource(machine_gunsr[2]);
			txt1.setText("M3A Machine Gun");
		 }
		 else if(back_code==4)
		 {
			 if(settings.sound_OnOff==1)
			{
				gun1 = MediaPlayer.create(getBaseContext(),R.raw.bren);
			}
			imgview.setBackgroundResource(machine_guns[3]);
			imgview4.setBackgroundResource(machine_gunsr[3]);
			txt1.setText("Bren light machine gun");
		 }
		 else if(back_code==5)
		 {
			 
			 if(settings.sound_OnOff==1)
			{
			gun1 = MediaPlayer.create(getBaseContext(),R.raw.machine_gun);
		    }
		 	imgview.setBackgroundResource(machine_guns[4]);
		 	imgview4.setBackgroundResource(machine_gunsr[4]);
		 	txt1.setText("MPG Machine Gun");
		 }
		 else if(back_code==6)
		 {
			 if(settings.sound_OnOff==1)
			{
				gun1 = MediaPlayer.create(getBaseContext(),R.raw.mp5);
			}
			imgview.setBackgroundResource(machine_guns[5]);
			imgview4.setBackgroundResource(machine_gunsr[5]);
			txt1.setText("MP5 Machine Gun");
		 }
		 else if(back_code==7)
		 {
			 if(settings.sound_OnOff==1)
			{
				gun1 = MediaPlayer.create(getBaseContext(),R.raw.mp5t);
			}
			imgview.setBackgroundResource(machine_guns[6]);
			imgview4.setBackgroundResource(machine_gunsr[6]);
			txt1.setText("MP5T Machine Gun");
		 }
		 else if(back_code==8)
		 {
			 if(settings.sound_OnOff==1)
			{
				 gun1 = MediaPlayer.create(getBaseContext(),R.raw.negev_1);
			}
			imgview.setBackgroundResource(machine_guns[7]);
			imgview4.setBackgroundResource(machine_gunsr[7]);
			txt1.setText("Negev 1 Machine Gun");
		 }
		 else if(back_code==9)
		 {
			 if(settings.sound_OnOff==1)
			{
				 gun1 = MediaPlayer.create(getBaseContext(),R.raw.negev_1);
			}
			imgview.setBackgroundResource(machine_guns[8]);
			imgview4.setBackgroundResource(machine_gunsr[8]);
			txt1.setText("SMG Machine Gun");
		 }
		 else if(back_code==10)
		 {
			 if(settings.sound_OnOff==1)
			{
				 gun1 = MediaPlayer.create(getBaseContext(),R.raw.negev_1);
			}
			imgview.setBackgroundResource(machine_guns[9]);
			imgview4.setBackgroundResource(machine_gunsr[9]);
			txt1.setText("XM8B Machine Gun");
		 }
		 else if(back_code==11)
		 {
			 if(settings.sound_OnOff==1)
			{
				 gun1 = MediaPlayer.create(getBaseContext(),R.raw.mg_475px);
			}
			imgview.setBackgroundResource(machine_guns[10]);
			imgview4.setBackgroundResource(machine_gunsr[10]);
			txt1.setText("475px H&K G36K");
		 }
		 else if(back_code==12)
		 {
			 if(settings.sound_OnOff==1)
			{
				 gun1= MediaPlayer.create(getBaseContext(),R.raw.negev_1);   
			}
			imgview.setBackgroundResource(machine_guns[11]);
			imgview4.setBackgroundResource(machine_gunsr[11]);
			txt1.setText("Mac M11 Cob");
		 }
		 else if(back_code==13)
		 {
			 if(settings.sound_OnOff==1)
			{
				 gun1= MediaPlayer.create(getBaseContext(),R.raw.mg_m134);   
			}
			imgview.setBackgroundResource(machine_guns[12]);
			imgview4.setBackgroundResource(machine_gunsr[12]);
			txt1.setText("M134 Gatling Machine Guns");
		 }
		 else if(back_code==14)
		 {
			 if(settings.sound_OnOff==1)
			{
				 gun1= MediaPlayer.create(getBaseContext(),R.raw.mg_sig_sg551);   
			}
			imgview.setBackgroundResource(machine_guns[13]);
			imgview4.setBackgroundResource(machine_gunsr[13]);
			txt1.setText("Sig Sg551 Swat");
		 }
		 else if(back_code==15)
		 {
			 if(settings.sound_OnOff==1)
			{
				 gun1= MediaPlayer.create(getBaseContext(),R.raw.m16_fire);   
			}
			imgview.setBackgroundResource(machine_guns[14]);
			imgview4.setBackgroundResource(machine_gunsr[14]);
			txt1.setText("M16 Machine Gun");
		 }
		 else if(back_code==16)
		 {
			 if(settings.sound_OnOff==1)
			{
				 gun1= MediaPlayer.create(getBaseContext(),R.raw.m4a1_fire);   
			}
			imgview.setBackgroundResource(machine_guns[15]);
			imgview4.setBackgroundResource(machine_gunsr[15]);
			txt1.setText("M4A1 Machine Gun");
		 }
		 
		 // Each burst vibrates for 300 ms after the same check, so v is used only under the
		 // setting that caused it to be fetched.
		 if(settings.vibration_OnOff==1)
		 {
			 v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		 }
		  
		 Back = (Button)findViewById(R.id.Back);
			 Back.setOnClickListener(new OnClickListener(){
  				 public void onClick(View v)
  				 {
  				     // Shows the pressed drawable before the screen is left.
  				     Back.setBackgroundResource(R.drawable.backon);
  				     
  				     // The click sound only plays if a gun
  				     // player already exists.
  				     if(settings.sound_OnOff==1)
			           	{
			           		if(gun1!=null)
			           		{
			           		   gun1 = MediaPlayer.create(getBaseContext(),R.raw.beretta96_fire);
			           		   gun1.start();
			           		}
			           	}
  				     
  				     // finish closes this screen after the selection screen starts, so this screen
  				     // is not left on the back stack beneath it.
  				     Intent intent = new Intent(machine_gunc.this,select_machine_gunc.class);
  	    			 startActivity(intent);
  	    			 finish();
  				 }
  				 
  			 });
		  
	 }
     
     /*Add Sensor Method*/
    
     
     public class SensorActivity extends Activity implements SensorEventListener {
         /**
          * Non-static nested Activity that fires bursts from accelerometer events. Through the
          * enclosing instance it shares gun1, flg, x, shots and the views of the outer screen.
          */
         private final SensorManager mSensorManager;
         private final Sensor mAccelerometer;

         /**
          * Looks up the sensor service during construction, so both final fields are set before
          * onResume registers the listener.
          */
         public SensorActivity() {
             mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
             mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
         }

         @Override
         protected void onResume() {
             super.onResume();
             // Registered in onResume and unregistered in onPause, so events arrive only while
             // this activity is in the foreground.
             mSensorManager.registerListener(this, mAccelerometer , SensorManager.SENSOR_DELAY_NORMAL);
         }

         @Override
         protected void onPause() {
             super.onPause();
             mSensorManager.unregisterListener(this);
         }

         /**
          * Accuracy changes need no response.
          */
         public void onAccuracyChanged(Sensor sensor, int accuracy) 
         {
         }

         /**
          * Any accelerometer event counts, whatever its values, because event is never read.
          */
         public void onSensorChanged(SensorEvent event) 
         {
        	 // Reacts only in manual mode. The first event with snflg true starts a burst, and
        	 // snflg stays false until that burst's last step, so events during a burst are
        	 // dropped.
        	 if(settings.auto_OnOff==0)
          {
          
          if(snflg)
        		  
          {
          
          snflg=false;
	      again =0;
	      if(settings.sound_OnOff==1)
	      {
				 if(gun1!=null)
			 	 {
					 
					  // Nulling gun1 after release means a released player is never started if no
					  // branch below assigns a new one.
					  gun1.stop();
					  gun1.release();
					  gun1 = null;
					  
			 	 }
					
				 
				 // Here back_code 15, 16 and 17 map to mg_m1928_thompson2, m16_fire and m4a1_fire;
				 // 1 to 14 match the other mappings.
				 if(back_code==1)
				 {
					 gun1 = MediaPlayer.create(getBaseContext(),R.raw.mk2);
				 }
				 else if(back_code==2)
				 {
					 gun1 = MediaPlayer.create(getBaseContext(),R.raw.h3);
				 }
				 else if(back_code==3)
				 {
					 gun1 = MediaPlayer.create(getBaseContext(),R.raw.m3a);
				 }
				 else if(back_code==4)
				 {
					 gun1 = MediaPlayer.create(getBaseContext(),R.raw.bren);
				 }
				 else if(back_code==5)
				 {
			    	gun1 = MediaPlayer.create(getBaseContext(),R.raw.machine_gun);
				 }
				 else if(back_code==6)
				 {
					 gun1 = MediaPlayer.create(getBaseContext(),R.raw.mp5);
				 }
				 else if(back_code==7)
				 {
					 gun1 = MediaPlayer.create(getBaseContext(),R.raw.mp5t);
				 }
				 else if(back_code==8)
				 {
					 gun1 = MediaPlayer.create(getBaseContext(),R.raw.negev_1);
				 }
				 else if(back_code==9)
				 {
					 gun1 = MediaPlayer.create(getBaseContext(),R.raw.negev_1);
				 }
				 else if(back_code==10)
				 {
					 gun1 = MediaPlayer.create(getBaseContext(),R.raw.negev_1);
				 }
				 else if(back_code==11)
				 {
					 gun1 = MediaPlayer.create(getBaseContext(),R.raw.mg_475px);
				 }
				 else if(back_code==12)
				 {
					 gun1 = MediaPlayer.create(getBaseContext(),R.raw.negev_1);
				 }
				 else if(back_code==13)
				 {
					 gun1 = MediaPlayer.create(getBaseContext(),R.raw.mg_m134);
				 }
				 else if(back_code==14)
				 {
					 gun1 = MediaPlayer.create(getBaseContext(),R.raw.mg_sig_sg551);
				 }
				 else if(back_code==15)
				 {
					 gun1 = MediaPlayer.create(getBaseContext(),R.raw.mg_m1928_thompson2);
				 }
				 else if(back_code==16)
				 {
					 gun1 = MediaPlayer.create(getBaseContext(),R.raw.m16_fire);
				 }
				 else if(back_code==17)
				 {
					 gun1 = MediaPlayer.create(getBaseContext(),R.raw.m4a1_fire);
				 }
					// prepare sits in an empty catch, so any exception is ignored, including a
					// NullPointerException when no branch set gun1. The null check below then
					// decides whether playback starts.
					try
					{
				        gun1.prepare();
				    } catch (Exception e) { }
					if(gun1!=null)
					{
					   if(gun1.isPlaying()==false)
					   {
						  gun1.start();
					   }
					}
	      }
	                // flg is set before the thread starts so its loop condition holds on the first
	                // check, and x = 0 places the bullet at ib[0].
	                flg=true;
	                x=0;
					// With shaking off, imgview stays visible through the burst and only imgview2
					// and the bullet frames change.
					if(settings.shaking==1)
   	                {
	               imgview.setVisibility(View.INVISIBLE);
	               imgview4.setVisibility(View.VISIBLE);
   	                }
	               imgview2.setVisibility(View.VISIBLE);
	               // shots is incremented and captured for each burst. An older thread whose shot
	               // no longer equals shots leaves its loop, so only the newest burst keeps
	               // posting steps.
	               final int shot = ++shots;
	               // The background thread only sleeps and posts steps; every view change runs in
	               // the posted Runnable on the UI thread through mHandler.
	               new Thread(new Runnable() {
						public void run() {
							while (flg && shot == shots)
							{
							try {
							// The thread reads flg after each sleep. It may post one or two extra
							// steps before it sees the reset. Those extra steps do nothing, as flg is
							// then false.
							Thread.sleep(50);
							
							mHandler.post(new Runnable() {
									public void run() {
									if (flg) smalldance();	
									}
									// One animation step. Starting at x = 0 with count_bullet 1,
									// steps 1 to 7 show ib[0] to ib[6], each hiding the previous
									// frame, and raise x to 7; step 7 also hides ib[7] and sets
									// count_bullet to 0. Step 8 shows ib2[7], hides ib2[6], hides
									// ib2[7] again and ends the burst, so a burst takes eight
									// steps, about 400 ms.
									private void smalldance() 
								{
		    							 Log.d("ib[x]", "X = "+x);
		    							 if(count_bullet==1)
		    							 {
		    							 ib[x].setVisibility(View.VISIBLE);
		    							 }
		    							 else
		    							 {
		    							 ib2[x].setVisibility(View.VISIBLE);
		    							 }
		    							 // x = 2 returns the view to imgview and hides imgview2, x
		    							 // = 3 repeats the burst-start swap, and x = 6 returns it
		    							 // once more, giving two swaps per burst.
		    							 if(x==2)
		    		    	             {
		    		    	               imgview.setVisibility(View.VISIBLE);
		    		    	               imgview4.setVisibility(View.INVISIBLE);
		    		    	               imgview2.setVisibility(View.INVISIBLE);
		    		    	               
		    		    	             }   	
						    		    	 if(x==3)
						    		    	 {
						    		    		
						    		    	if(settings.shaking==1)
						    		    	{
						    		        imgview.setVisibility(View.INVISIBLE);
						    		    	imgview4.setVisibility(View.VISIBLE);
						    		    	}
						    		        imgview2.setVisibility(View.VISIBLE);
						    		    	 }    	
		    		    	             // At x = 0 there is no earlier frame to hide, so ib[x-1]
		    		    	             // is touched only from x = 1 on.
		    		    	             if (x > 0)
						    		         {
						    		    	 if(count_bullet==1)
		    		    	             {
		    		    	             ib[x-1].setVisibility(View.INVISIBLE);
		    		    	             }
		    		    	             else
		    		    	             {
		    		    	             ib2[x-1].setVisibility(View.INVISIBLE);
		    		    	             }
						    		     }
						    		     if(x==6)
		    		    	             {
		    		    	               imgview.setVisibility(View.VISIBLE);
		    		    	               imgview4.setVisibility(View.INVISIBLE);
		    		    	               imgview2.setVisibility(View.INVISIBLE);
		    		    	             }
		    							 // x stops at 7, so the x == 7 block below runs both on
		    							 // the step that reaches 7 and on the step after it.
		    							 if(x<=6)
		    		                     x++;
	                                     
	                                     // The first pass through this block switches rows by
	                                     // setting count_bullet to 0. The second restores
	                                     // count_bullet to 1, clears flg so the thread loop ends,
	                                     // and sets snflg so a new burst may start.
	                                     if(x==7)
	                                     {
	                                    	 if(count_bullet==1)
	                                    	 {
	                                    	  ib[x].setVisibility(View.INVISIBLE);
	                                    	  count_bullet=0;
	                                    	 }
	                                    	 else
	                                    	 {
	                                    		  ib2[x].setVisibility(View.INVISIBLE);                               
	                                    		  snflg=true;
	                                    		  flg = false;
	                                    		  count_bullet=1;
	                                    		  again++;
	                                    	 }
	                                     }
	                                     
		             }
	             });
					}catch (Exception e){}
				}                   
	   }
	   }).start();
   	   if(settings.vibration_OnOff==1)
   	   {
      	// One 300 ms vibration per burst, issued right after its thread starts.
      	v.vibrate(300);
   	   }
			}  
		  }
		}
	     /**
	      * Unregisters the listener when the activity stops. The try ignores any exception from
	      * unregistering or from super.onStop.
	      */
	     @Override
		  protected void onStop() 
	     {
			 try
			 {
			  mSensorManager.unregisterListener(this);
			  super.onStop();
			 }
			 catch(Exception e)
			 {
				 
			 }
				 
		  }
     }
     
     /**
      * volatile because the burst thread reads it in its loop while the UI thread writes it; it
      * stays true while a burst is running.
      */
     volatile boolean flg=false;
     /**
      * Burst counter, compared against each thread's captured value; volatile for the same
      * cross-thread read.
      */
     volatile int shots;
     /**
      * 1 selects ib and 0 selects ib2. It is 1 between bursts and drops to 0 only for a burst's
      * last step.
      */
     int count_bullet=1;
	 /**
	  * Returns true for every event, so this screen consumes all touches. ACTION_DOWN fires in
	  * manual mode, ACTION_MOVE in auto mode, and other actions do nothing.
	  */
	 public boolean onTouchEvent(MotionEvent event){
		 
		 switch(event.getAction()){
		 
		 case MotionEvent.ACTION_DOWN:
	          if(settings.auto_OnOff==0)
	          {
			  // A tap starts a burst only while snflg is true, that is, when no manual burst is
			  // running; taps during a burst are ignored.
			  if(snflg)
			  {
				   
				    snflg=false;
			        again = 0;
			        //play sound
                    if(settings.sound_OnOff==1)
                    {
	      				if(gun1!=null)
	      				{
	      					gun1.stop();
					  		gun1.release();
					  		gun1 = null;
	      				}
				    // Maps back_code 1 to 16 to the same sounds that onCreate uses; any other
				    // value leaves gun1 null.
				    if(back_code==1)
				    {
				    	gun1 = MediaPlayer.create(getBaseContext(),R.raw.mk2);
				    }
				    else if(back_code==2)
				    {
				    	 gun1 = MediaPlayer.create(getBaseContext(),R.raw.h3);
				    }
				    else if(back_code==3)
				    {
				    	 gun1 = MediaPlayer.create(getBaseContext(),R.raw.m3a);
				    }
				    else if(back_code==4)
				    {
				    	 gun1 = MediaPlayer.create(getBaseContext(),R.raw.bren);
				    }
				    else if(back_code==5)
				    {
				    	gun1 = MediaPlayer.create(getBaseContext(),R.raw.machine_gun);
				    }
				    else if(back_code==6)
				    {
				    	 gun1 = MediaPlayer.create(getBaseContext(),R.raw.mp5);
				    }
				    else if(back_code==7)
				    {
				    	 gun1 = MediaPlayer.create(getBaseContext(),R.raw.mp5t);
				    }
				    else if(back_code==8)
				    {
				    	 gun1 = MediaPlayer.create(getBaseContext(),R.raw.negev_1);
				    }
				    else if(back_code==9)
				    {
				    	 gun1 = MediaPlayer.create(getBaseContext(),R.raw.negev_1);
				    }
				    else if(back_code==10)
				    {
				    	 gun1 = MediaPlayer.create(getBaseContext(),R.raw.negev_1);
				    }
				    else if(back_code==11)
				    {
				    	gun1 = MediaPlayer.create(getBaseContext(),R.raw.mg_475px);
				    }
				    else if(back_code==12)
				    {
				    	gun1 = MediaPlayer.create(getBaseContext(),R.raw.negev_1);   
				    }
				    else if(back_code==13)
					{
				    	gun1 = MediaPlayer.create(getBaseContext(),R.raw.mg_m134);   
					}
				    else if(back_code==14)
					{
				    	gun1 = MediaPlayer.create(getBaseContext(),R.raw.mg_sig_sg551);   
					}
				    else if(back_code==15)
					{
				    	gun1 = MediaPlayer.create(getBaseContext(),R.raw.m16_fire);   
					}
				    else if(back_code==16)
					{
				    	gun1 = MediaPlayer.create(getBaseContext(),R.raw.m4a1_fire);   
					}
						// Same ignored-exception pattern as the sensor path: the null check alone
						// decides whether playback starts.
						try
						{
					        gun1.prepare();
					    } catch (Exception e) { }
						if(gun1!=null)
						{
						   if(gun1.isPlaying()==false)
						   {
							  gun1.start();
						   }
						}
                    }
                    // Set before the thread starts, as in the sensor path, so the first loop check
                    // passes.
                    flg=true;
                    x=0;
		    		if(settings.shaking==1)
	                {
	  	              imgview.setVisibility(View.INVISIBLE);
	                  imgview4.setVisibility(View.VISIBLE);
				    }
						 imgview2.setVisibility(View.VISIBLE);
				         final int shot = ++shots;
				         new Thread(new Runnable() {
							public void run() {
								while (flg && shot == shots)
								{
								try {
								Thread.sleep(50);
								
				                		 mHandler.post(new Runnable() {
										public void run() {
										if (flg) smalldance();	
										}
										private void smalldance() 
									{
			    							 Log.d("ib[x]", "X = "+x);
			    							 if(count_bullet==1)
			    							 {
			    							 ib[x].setVisibility(View.VISIBLE);
			    							 }
			    							 else
			    							 {
			    							 ib2[x].setVisibility(View.VISIBLE);
			    							 }
			    							 if(x==2)
					    		    	     {
					    		    	       imgview.setVisibility(View.VISIBLE);
					    		    	       imgview4.setVisibility(View.INVISIBLE);
					    		    	       imgview2.setVisibility(View.INVISIBLE);
					    		    	     }   	
							    		    	 if(x==3)
							    		    	 {
							    		    		
							    		    	if(settings.shaking==1)
							    		    	{
							    		        imgview.setVisibility(View.INVISIBLE);
							    		    	imgview4.setVisibility(View.VISIBLE);
							    		    	}
							    		        imgview2.setVisibility(View.VISIBLE);
							    		    	 }    	
							    		    	 
			    							 
	  		    	             if (x > 0)
							     {
							    		 if(count_bullet==1)
		    		    	             {
		    		    	             ib[x-1].setVisibility(View.INVISIBLE);
		    		    	             }
		    		    	             else
		    		    	             {
		    		    	             ib2[x-1].setVisibility(View.INVISIBLE);
		    		    	             }
							    		     }
							             if(x==6)
					    		    	     {
					    		    	       imgview.setVisibility(View.VISIBLE);
					    		    	       imgview4.setVisibility(View.INVISIBLE);
					    		    	       imgview2.setVisibility(View.INVISIBLE);
					    		    	     }
			    							 if(x<=6)
			    		                     x++;
	  		                                     
		                                     if(x==7)
		                                     {
		                                    	 if(count_bullet==1)
		                                    	 {
		                                    	  ib[x].setVisibility(View.INVISIBLE);
		                                    	  count_bullet=0;
		                                    	 }
		                                    	 else
		                                    	 {
		                                    		  ib2[x].setVisibility(View.INVISIBLE);           
		                                    		  snflg=true;
		                                    		  flg = false;
		                                    		  count_bullet=1;
		                                    		  again++;
		                                    	 }
		                                     }
			    							 
				             }
				             
	  		            });
								}catch (Exception e){}
								
							}
	  		            
	  		   }
	  		   }).start();
           
	     // Vibrates for 300 ms once per tap burst.
	     if(settings.vibration_OnOff==1)
	     {
	    	v.vibrate(300);
	     }
		}  
          }
           break; 
           
	 case MotionEvent.ACTION_MOVE:
				   // Holding a drag fires bursts back to back. flg1 returns to true when a burst
				   // ends, so the next ACTION_MOVE can start another.
				   if(settings.auto_OnOff==1)
				  {
					 if(flg1)
					 {
	    				// Cleared at once, so the many ACTION_MOVE events of one drag start only a
	    				// single burst until it finishes.
	    				flg1=false;
	    			    again = 0;
	    				//play sound
	                    if(settings.sound_OnOff==1)
	                    {
	      				if(gun1!=null)
	      				{
							  gun1.stop();
							  gun1.release();
							  gun1 = null;
	      				}
					    if(back_code==1)
					    {
					    	gun1 = MediaPlayer.create(getBaseContext(),R.raw.mk2);
					    }
					    else if(back_code==2)
					    {
					    	 gun1 = MediaPlayer.create(getBaseContext(),R.raw.h3);
					    }
					    else if(back_code==3)
					    {
					    	 gun1 = MediaPlayer.create(getBaseContext(),R.raw.m3a);
					    }
					    else if(back_code==4)
					    {
					    	 gun1 = MediaPlayer.create(getBaseContext(),R.raw.bren);
					    }
					    else if(back_code==5)
					    {
					    	gun1 = MediaPlayer.create(getBaseContext(),R.raw.machine_gun);
					    }
					    else if(back_code==6)
					    {
					    	 gun1 = MediaPlayer.create(getBaseContext(),R.raw.mp5);
					    }
					    else if(back_code==7)
					    {
					    	 gun1 = MediaPlayer.create(getBaseContext(),R.raw.mp5t);
					    }
					    else if(back_code==8)
					    {
					    	 gun1 = MediaPlayer.create(getBaseContext(),R.raw.negev_1);
					    }
					    else if(back_code==9)
					    {
					    	 gun1 = MediaPlayer.create(getBaseContext(),R.raw.negev_1);
					    }
					    else if(back_code==10)
					    {
					    	 gun1 = MediaPlayer.create(getBaseContext(),R.raw.negev_1);
					    }
					    else if(back_code==11)
					    {
					    	gun1 = MediaPlayer.create(getBaseContext(),R.raw.mg_475px);
					    }
					    else if(back_code==12)
					    {
					    	gun1 = MediaPlayer.create(getBaseContext(),R.raw.negev_1);   
					    }
					    else if(back_code==13)
						{
					    	gun1 = MediaPlayer.create(getBaseContext(),R.raw.mg_m134);   
						}
					    else if(back_code==14)
						{
					    	gun1 = MediaPlayer.create(getBaseContext(),R.raw.mg_sig_sg551);   
						}
					    else if(back_code==15)
						{
					    	gun1 = MediaPlayer.create(getBaseContext(),R.raw.m16_fire);   
						}
					    else if(back_code==16)
						{
					    	gun1 = MediaPlayer.create(getBaseContext(),R.raw.m4a1_fire);   
						}
							try
							{
						        gun1.prepare();
						    } catch (Exception e) { }
							if(gun1!=null)
							{
							   if(gun1.isPlaying()==false)
							   {
								  gun1.start();
							   }
							}
	                    }
	                    flg=true;
	                    x=0;
	    				if(settings.shaking==1)
		                {
		  	              imgview.setVisibility(View.INVISIBLE);
		                  imgview4.setVisibility(View.VISIBLE);
				}
							 imgview2.setVisibility(View.VISIBLE);
					         final int shot = ++shots;
					         new Thread(new Runnable() {
								public void run() {
									while (flg && shot == shots)
									{
									try {
									Thread.sleep(50);
									
									    mHandler.post(new Runnable() {
											public void run() {
											if (flg) smalldance();	
											}
											// Same step sequence as the tap burst, except for the
											// flag handling at x = 3 and at the burst's end.
											private void smalldance() 
										{
				    							 Log.d("ib[x]", "X = "+x);
				    							 if(count_bullet==1)
				    							 {
				    							 ib[x].setVisibility(View.VISIBLE);
				    							 }
				    							 else
				    							 {
				    							 ib2[x].setVisibility(View.VISIBLE);
				    							 }
		    		    	                     
				    							 if(x==2)
    		    	                             {
    		    	                               imgview.setVisibility(View.VISIBLE);
    		    	                               imgview4.setVisibility(View.INVISIBLE);
    		    	                               imgview2.setVisibility(View.INVISIBLE);
    		    	                             }
								    		    	 if(x==3)
								    		    	 {
								    		    		
								    		    	if(settings.shaking==1)
								    		    	{
								    		        imgview.setVisibility(View.INVISIBLE);
								    		    	imgview4.setVisibility(View.VISIBLE);
								    		    	}
								    		        // Sets the running state again at x = 3: flg1 false
								    		        // keeps new drag bursts blocked and flg true keeps
								    		        // the loop going.
								    		        flg1=false;
								    		        flg=true;
								    		        imgview2.setVisibility(View.VISIBLE);
								    		    	 }
				    							 
		    		    	             if (x > 0)
								    		     {
								    		 if(count_bullet==1)
		    		    	             {
		    		    	             ib[x-1].setVisibility(View.INVISIBLE);
		    		    	             }
		    		    	             else
		    		    	             {
		    		    	             ib2[x-1].setVisibility(View.INVISIBLE);
		    		    	             }
								    		     }
								             if(x==6)
		    		    	                 {
		    		    	                   imgview.setVisibility(View.VISIBLE);
		    		    	                   imgview4.setVisibility(View.INVISIBLE);
		    		    	                   imgview2.setVisibility(View.INVISIBLE);
		    		    	                 }
		    							     if(x<=6)
				    		                 x++;
		                                     
		                                     // The end sets flg1 rather than snflg, so only
		                                     // another drag in auto mode can start the next burst
		                                     // from here.
		                                     if(x==7)
		                                     {
		                                    	 if(count_bullet==1)
		                                    	 {
		                                    	  ib[x].setVisibility(View.INVISIBLE);
		                                    	  count_bullet=0;
		                                    	 }
		                                    	 else
		                                    	 {
		                                    		  ib2[x].setVisibility(View.INVISIBLE);              
		                                    		  flg1 = true;
		                                    		  flg = false;
		                                    		  count_bullet=1;
		                                    		  again++;
		                                    	 }
		                                     }
		                                     
				             }
		    		        });
								}catch (Exception e){}
								
							}
		    		        
		    		   }
		    		   }).start();
		    		   
		           
		    		   // Vibrates for 300 ms once per drag burst.
		    		   if(settings.vibration_OnOff==1)
		    			   {
				    			v.vibrate(300);
		    			   }
					 }
				}
				 break;
				 }
		          return true;
	 }
	 
	 Button autob, history;
	 /**
	  * Index 1 is shown when auto_OnOff is 1 and index 0 otherwise.
	  */
	 int []auto = {R.drawable.auto,R.drawable.manual};
	 /**
	  * Ready flag for drag bursts in auto mode: cleared when a burst starts and set again at its
	  * last step.
	  */
	 boolean flg1 = true;
	 /**
	  * Ready flag for tap and sensor bursts in manual mode: cleared when a burst starts and set
	  * again at its last step.
	  */
	 boolean snflg = true;
	 
	 /**
	  * Sixteen entries, indexed by back_code - 1. machine_gunsr keeps the same order for the
	  * alternate image of each weapon.
	  */
	 int [] machine_guns = {R.drawable.mk2,R.drawable.h3,R.drawable.m3a,R.drawable.m4a,R.drawable.mg,R.drawable.mp5,R.drawable.mp5t,R.drawable.negev_1,R.drawable.smg,R.drawable.xm8b,R.drawable.mg_475px,R.drawable.mg_franchi_spas12,R.drawable.mg_m134,R.drawable.mg_sig_sg551,R.drawable.ar_m16,R.drawable.ar_m4a1};
	int [] machine_gunsr = {R.drawable.mk2r,R.drawable.h3r,R.drawable.m3ar,R.drawable.m4ar,R.drawable.mgr,R.drawable.mp5r,R.drawable.mp5tr,R.drawable.negev_1r,R.drawable.smgr,R.drawable.xm8br,R.drawable.mg_475pxr,R.drawable.mg_franchi_spas12r,R.drawable.mg_m134r,R.drawable.mg_sig_sg551r,R.drawable.ar_m16r,R.drawable.ar_m4a1r};
	/**
	 * Passes back_code 1 to 14 unchanged as machinegunhistoryc.history_code, opens that screen and
	 * closes this one. For any other back_code, such as 15 or 16, the click does nothing.
	 */
	class historyclicker implements OnClickListener
	{

		@Override
		public void onClick(View v) 
		{
			if(back_code==1) 
			{
				 machinegunhistoryc.history_code = 1;
				 Intent intent = new Intent(machine_gunc.this,machinegunhistoryc.class);
	  	    			 startActivity(intent);
	  	    			 finish();
			}
			 else if(back_code==2)
			{
					 machinegunhistoryc.history_code = 2;
					 Intent intent = new Intent(machine_gunc.this,machinegunhistoryc.class);
		  	    	 startActivity(intent);
		  	    	 finish();
			}	
            else if(machine_gunc.back_code==3)
			{
					 machinegunhistoryc.history_code = 3;
					 Intent intent = new Intent(machine_gunc.this,machinegunhistoryc.class);
		  	    	 startActivity(intent);
		  	    	 finish();
			}
            else if(machine_gunc.back_code==4)
            {
					 machinegunhistoryc.history_code = 4;
					 Intent intent = new Intent(machine_gunc.this,machinegunhistoryc.class);
		  	    	 startActivity(intent);
		  	         finish();
            }
            else if(machine_gunc.back_code==5)
    		{
    				 machinegunhistoryc.history_code = 5;
    				 Intent intent = new Intent(machine_gunc.this,machinegunhistoryc.class);
    	  	    	 startActivity(intent);
    	  	    	 finish();
    		}
            else if(back_code==6)
    		{
    				 machinegunhistoryc.history_code = 6;
    				 Intent intent = new Intent(machine_gunc.this,machinegunhistoryc.class);
    	  	    	 startActivity(intent);
    	  	    	 finish();
    		}
            else if(back_code==7)
    		{
    				 machinegunhistoryc.history_code = 7;
    				 Intent intent = new Intent(machine_gunc.this,machinegunhistoryc.class);
    	  	    	 startActivity(intent);
    	  	    	 finish();
    		}
            else if(back_code==8)
    		{
    				 machinegunhistoryc.history_code = 8;
    				 Intent intent = new Intent(machine_gunc.this,machinegunhistoryc.class);
    	  	    	 startActivity(intent);
    	  	    	 finish();
    		}
            else if(back_code==9)
    		{
    				 machinegunhistoryc.history_code = 9;
    				 Intent intent = new Intent(machine_gunc.this,machinegunhistoryc.class);
    	  	    	 startActivity(intent);
    	  	    	 finish();
    		}
            else if(back_code==10)
    		{
    				 machinegunhistoryc.history_code = 10;
    				 Intent intent = new Intent(machine_gunc.this,machinegunhistoryc.class);
    	  	    	 startActivity(intent);
    	  	    	 finish();
    		}
            else if(machine_gunc.back_code==11)
    		{
    				 machinegunhistoryc.history_code = 11;
    				 Intent intent = new Intent(machine_gunc.this,machinegunhistoryc.class);
    	  	    	 startActivity(intent);
    	  	    	 finish();
    		}
            else if(machine_gunc.back_code==12)
    		{
    				 machinegunhistoryc.history_code = 12;
    				 Intent intent = new Intent(machine_gunc.this,machinegunhistoryc.class);
    	  	    	 startActivity(intent);
    	  	    	 finish();
    		}
            else if(back_code==13)
    		{
    				 machinegunhistoryc.history_code = 13;
    				 Intent intent = new Intent(machine_gunc.this,machinegunhistoryc.class);
    	  	    	 startActivity(intent);
    	  	    	 finish();
    		}
            else if(back_code==14)
    		{
    				 machinegunhistoryc.history_code = 14;
    				 Intent intent = new Intent(machine_gunc.this,machinegunhistoryc.class);
    	  	    	 startActivity(intent);
    	  	    	 finish();
    		}
		}
		
	}
}
