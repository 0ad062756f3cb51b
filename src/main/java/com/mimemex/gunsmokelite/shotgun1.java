/*
 * Shows one of eight shotguns, picked by the static back_code, and turns user input into shots. A
 * tap fires when the auto setting is 0, and a drag fires when it is 1. Each shot rebuilds a
 * MediaPlayer for the gun's sound, swaps imgview for imgview4 and shows imgview2, may vibrate, and
 * starts a worker thread that posts a step to the main thread every 100 ms. Those steps hide the
 * ib and ib2 views one by one and then rearm firing through snflg or flg1. The volatile flg and
 * shots fields let the thread stop when the burst ends or a newer shot replaces it. An inner
 * SensorActivity fires the same burst from accelerometer events.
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
 * The Activity reads its state from static fields that other screens set (back_code, the settings
 * flags, shotgunhistory.historycode_code), not from Intent extras.
 */
public class shotgun1 extends Activity{
/**
 * This holds the one live sound player. Each fire path stops and releases it before building a new
 * one, so only one player is kept at a time. It stays null when sound is off.
 */
MediaPlayer gun1;
ImageView imgview;
ImageView imgview2;
ImageView imgview4;
/**
 * The two arrays have seven entries each, but the bursts only touch indices 0 to 5, because x
 * never goes above 5.
 */
ImageView ib[]=new ImageView[7];
ImageView ib2[]=new ImageView[7];
/**
 * This Handler is created on the main thread. Worker threads use it to post UI steps, because only
 * the main thread may change view visibility.
 */
Handler mHandler = new Handler();
/**
 * This is the step index of the current burst. It is reset to 0 on each shot and advanced by
 * smalldance up to 5. It is read and written only inside main-thread code.
 */
int x=0;
/**
 * This is true while a burst runs. It is volatile because the worker thread reads it in its loop
 * condition while the main thread clears it at the last step.
 */
volatile boolean flg=false;
/**
 * This counts shots. Each burst captures its own number, so an older thread sees a mismatch and
 * exits once a newer shot has started.
 */
volatile int shots;
/**
 * Manual-mode guard shared by taps and sensor events. Clearing it blocks new shots until the last
 * burst step sets it back.
 */
boolean snflg=true;
/**
 * Auto-mode guard, used the same way as snflg but only for the drag path.
 */
boolean flg1=true;

TextView txt1;
Button autob,Back,history;
/**
 * This toggles between 1 and 0 at the end of each burst. It picks whether ib[5] or ib2[5] is
 * hidden on that shot.
 */
int count_bullet=1;
Vibrator v;
/**
 * The expected values are 1 to 8. With any other value, onCreate sets no image, title or sound.
 */
public static int back_code; // To Go On Desired Guns

/**
 * These are indexed by back_code minus 1. For example, back_code 4 selects index 3 in both this
 * array and riflesr.
 */
int rifles[] = {R.drawable.new_shotgun114,R.drawable.srmshotgun,R.drawable.sgcaravanshotgun,R.drawable.sgpumpshotgun,R.drawable.sgrawnoffshotgun,R.drawable.sgriotshotgun,R.drawable.sgtacticalshotgun,R.drawable.sg_franchi_spas};
int riflesr[] = {R.drawable.new_shotgun114r,R.drawable.srmshotgunr,R.drawable.sgcaravanshotgunr,R.drawable.sgpumpshotgunr,R.drawable.sgrawnsffshotgunr,R.drawable.sgriotshotgunr,R.drawable.sgtacticalshotgunr,R.drawable.sg_franchi_spasr};
/**
 * Index 1 is shown while settings.auto_OnOff is 1, and index 0 while it is 0.
 */
int auto[] = {R.drawable.autob,R.drawable.manualb};

	/**
	 * Returning true marks the event as handled, so the system back action does not run. The Back
	 * button is then the only way out besides history.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	                if ((keyCode == KeyEvent.KEYCODE_BACK)) //The back key is swallowed.
	                {
	                        return true;
	                }
	                return super.onKeyDown(keyCode, event);
	}
	
	
@Override
public void onCreate(Bundle savedInstanceState) {
// The fullscreen flag is set before setContentView, so the window is laid out without the status
// bar.
getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
super.onCreate(savedInstanceState);
setContentView(R.layout.shotgun1);
history = (Button)findViewById(R.id.historybtn);
history.setOnClickListener(new historyclicker());
imgview = (ImageView)findViewById(R.id.imgview);
imgview2 =(ImageView)findViewById(R.id.imgview2);
imgview4 =(ImageView)findViewById(R.id.imgview4);
txt1 = (TextView)findViewById(R.id.txt1);
ib[0] = (ImageView)findViewById(R.id.ib1);
ib[1] = (ImageView)findViewById(R.id.ib2);
ib[2] = (ImageView)findViewById(R.id.ib3);
ib[3] = (ImageView)findViewById(R.id.ib4);
ib[4] = (ImageView)findViewById(R.id.ib5);
ib[5] = (ImageView)findViewById(R.id.ib6);
ib[6] = (ImageView)findViewById(R.id.ib7);
ib2[0] = (ImageView)findViewById(R.id.ib21);
ib2[1] = (ImageView)findViewById(R.id.ib23);
ib2[2] = (ImageView)findViewById(R.id.ib22);
ib2[3] = (ImageView)findViewById(R.id.ib24);
ib2[4] = (ImageView)findViewById(R.id.ib25);
ib2[5] = (ImageView)findViewById(R.id.ib26);
ib2[6] = (ImageView)findViewById(R.id.ib27);
autob = (Button)findViewById(R.id.autob);
// Each branch sets the idle image (rifles), the alternate image (riflesr), the title and, if sound
// is on, a player. The touch and sensor paths later rebuild that player with the same raw resource
// for the same back_code.
if(back_code==1)
{
	
	imgview.setBackgroundResource(rifles[0]);
	imgview4.setBackgroundResource(riflesr[0]);
	if(settings.sound_OnOff == 1)
	{
	gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot114);
	}
	txt1.setText("Shot Gun 114");
}

else if(back_code==2)
{
	if(settings.sound_OnOff == 1)
	{
	gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot2);
	}
	imgview.setBackgroundResource(rifles[1]);
	imgview4.setBackgroundResource(riflesr[1]);
	txt1.setText("SRMS Shot Gun");
}

else if(back_code==3)
{
	if(settings.sound_OnOff == 1)
	{
	gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot_2);
	}
	imgview.setBackgroundResource(rifles[2]);
	imgview4.setBackgroundResource(riflesr[2]);
	txt1.setText("Caravan Shot Gun");
}

else if(back_code==4)
{
	if(settings.sound_OnOff == 1)
	{
	gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot);
	}
	imgview.setBackgroundResource(rifles[3]);
	imgview4.setBackgroundResource(riflesr[3]);
	txt1.setText("Pump Shot Gun ithaka model shakeout");
}
else if(back_code==5)
{
	if(settings.sound_OnOff == 1)
	{
	gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot2);
	}
	imgview.setBackgroundResource(rifles[4]);
	imgview4.setBackgroundResource(riflesr[4]);
	txt1.setText("sawnoff Shot Gun");
}
else if(back_code==6)
{
	if(settings.sound_OnOff == 1)
	{
	gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot_2);
	}
	imgview.setBackgroundResource(rifles[5]);
	imgview4.setBackgroundResource(riflesr[5]);
	txt1.setText("Riot Shot Gun");
}

else if(back_code==7)
{
	if(settings.sound_OnOff == 1)
	{
	gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot2);
	}
	imgview.setBackgroundResource(rifles[6]);
	imgview4.setBackgroundResource(riflesr[6]);
	txt1.setText("Tactical Shot Gun");
}
else if(back_code==8)
{
	if(settings.sound_OnOff == 1)
	{
	gun1 = MediaPlayer.create(getBaseContext(), R.raw.franchi_spas_12);
	}
	imgview.setBackgroundResource(rifles[7]);
	imgview4.setBackgroundResource(riflesr[7]);
	txt1.setText("Franchi SPAS-12");
}
// This makes the button reflect the current static setting, which may have been changed on an
// earlier visit.
if(settings.auto_OnOff == 1)
{
	autob.setBackgroundResource(auto[1]);
}
else
{
	autob.setBackgroundResource(auto[0]);
}

// Flipping settings.auto_OnOff here takes effect at once. onTouchEvent reads it on every event,
// choosing between the tap path and the drag path.
autob.setOnClickListener(new OnClickListener()
{


	@Override
	public void onClick(View v) {
		
		if(settings.auto_OnOff == 1)
		{
			settings.auto_OnOff=0;
			autob.setBackgroundResource(auto[0]);
		}
		else if(settings.auto_OnOff == 0)
		{
			settings.auto_OnOff=1;
			autob.setBackgroundResource(auto[1]);
		}
		
	}
	
		
	
	
});


// The Vibrator is fetched only when vibration is on at creation time. The fire paths check the
// same setting before calling vibrate.
if(settings.vibration_OnOff == 1)
{
v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
}

Back = (Button)findViewById(R.id.Back);
Back.setOnClickListener(new OnClickListener()
{

	@Override
	public void onClick(View v) {
		
		// Sound plays only when a player already exists, which is the case when sound was on in
		// onCreate. The field is then replaced by a new player for this click sound.
		if(settings.sound_OnOff == 1)
		{
			if(gun1!=null)
			{
			gun1= MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
			gun1.start();
			}
		}
		 
		// finish() removes this screen from the back stack. Returning here means starting a new
		// instance, which reads back_code again in onCreate.
		Intent intent = new Intent(shotgun1.this,Shotgun.class);
		startActivity(intent);
		finish();
		
	}
	
		
	
	
});
}
///////////////////////////////////////////////////////////////Start Class histoy Listener///////////////////////////////////
class historyclicker implements OnClickListener
{

	/**
	 * This passes the current gun to the history screen through the static
	 * shotgunhistory.historycode_code, copying back_code one to one. It then finishes this screen.
	 */
	@Override
	public void onClick(View v) {
		if(settings.sound_OnOff == 1)
		{
			if(gun1!=null)
			{
			gun1= MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
			gun1.start();
			}
		}
			// The eight branches differ only in the code they store. With a back_code outside 1 to
			// 8, nothing happens beyond the optional click sound.
			if(back_code==1)
			{
				
				
				shotgunhistory.historycode_code = 1;
				
				
				Intent intent = new Intent(shotgun1.this,shotgunhistory.class);
				startActivity(intent);
				finish();
				
			}
			
			else if(back_code==2)
			{
				shotgunhistory.historycode_code = 2;
				
					Intent intent = new Intent(shotgun1.this,shotgunhistory.class);
				startActivity(intent);
				finish();
				
			}
			
			else if(back_code==3)
			{
				shotgunhistory.historycode_code = 3;
				
					Intent intent = new Intent(shotgun1.this,shotgunhistory.class);
				startActivity(intent);
				finish();
				
			}
			
			else if(back_code==4)
			{
				shotgunhistory.historycode_code = 4;
				
					Intent intent = new Intent(shotgun1.this,shotgunhistory.class);
				startActivity(intent);
				finish();
				
			}
			else if(back_code==5)
			{
				shotgunhistory.historycode_code = 5;
				
					Intent intent = new Intent(shotgun1.this,shotgunhistory.class);
				startActivity(intent);
				finish();
				
			}
			else if(back_code==6)
			{
				shotgunhistory.historycode_code = 6;
				
					Intent intent = new Intent(shotgun1.this,shotgunhistory.class);
				startActivity(intent);
				finish();
				
			}

			else if(back_code==7)
			{
				shotgunhistory.historycode_code = 7;
				
					Intent intent = new Intent(shotgun1.this,shotgunhistory.class);
				startActivity(intent);
				finish();
				
			}
			
			else if(back_code==8)
			{
				shotgunhistory.historycode_code = 8;
				
					Intent intent = new Intent(shotgun1.this,shotgunhistory.class);
				startActivity(intent);
				finish();
				
			}
			
		}
		
}
////////////////////////////////////////////////////////////////End Class History Listener////////////////////////////////////

@Override
public boolean onTouchEvent(MotionEvent event) 
{
    
    // Only ACTION_DOWN and ACTION_MOVE are handled. All events are still consumed by the final
    // return true.
    switch (event.getAction()) //switch-case for user touch events.
    {
    

    
        case MotionEvent.ACTION_DOWN:
            

                    // The tap path runs only in manual mode. In auto mode, taps do nothing and
                    // firing comes from ACTION_MOVE instead.
                    if((settings.auto_OnOff == 0))
                    {

                    	// While a burst is running, snflg is false, so extra taps are ignored
                    	// until the fifth step sets it back to true.
                    	if(snflg){
                    	snflg=false;
                    	if(settings.sound_OnOff == 1)
                    	{
                    		// The old player is stopped and released before a new one is created,
                    		// so the sound restarts from the beginning and the old player's
                    		// resources are freed.
                    		if(gun1!=null){
                    		gun1.stop();
                    		gun1.release();
                    		gun1=null;
                    		}
                    		// MediaPlayer.create below makes the player whenever back_code is 1
                    		// to 8.
                    		if(back_code==1)
                    		{
                    		gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot114);
                    		}
                    	else if(back_code==2)
                    		{
                    		gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot2);
                    		}
                    
                    else if(back_code==3)
                    	{
                    	gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot_2);
                    	}
                    
                    else if(back_code==4)
                    	{
                    	gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot);
                    	}
                   
                else if(back_code==5)
                   {
                	   gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot2);
                   }
               else if(back_code==6)
                   {
                	   gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot_2);
                   }
           
              else if(back_code==7)
                   {
                	   gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot2);
                   }
                    else if(back_code==8)
                   {
                    	gun1 = MediaPlayer.create(getBaseContext(), R.raw.franchi_spas_12);
                    }
                		// Any exception thrown here is swallowed, so playback is still attempted
                		// below.
                		try{
                        gun1.prepare();
                    	}
                    	catch(Exception e)
                    	{
                    	}
                    	// The null check covers the case where MediaPlayer.create returned null,
                    	// so start is skipped instead of failing.
                    	if ((gun1 != null) && (!gun1.isPlaying())) {
                            gun1.start();
                             }	
                    	
                    }
                    // A new burst starts at step 0. When settings.shaking is 1, imgview4 replaces
                    // imgview until step 3 restores them.
                    flg=true;
                	x=0;
                	if(settings.shaking == 1)
                	{
                	imgview.setVisibility(View.INVISIBLE);
                	imgview4.setVisibility(View.VISIBLE);
                	}
                	imgview2.setVisibility(View.VISIBLE);
           		 // The local copy of the incremented counter identifies this burst. If another
           		 // shot increments shots, the loop condition fails and this thread ends.
           		 final int shot = ++shots;
           		 new Thread(new Runnable() {
         			    public void run() {
         			    	// Each pass sleeps 100 ms and then queues one step. A burst takes five
         			    	// steps, about half a second, before flg turns false.
         			    	while (flg && shot == shots)
         			    	{
         			    	
         			    try {
         			        Thread.sleep(100);
         			        mHandler.post(new Runnable() {
          		        	   public void run() {
          		        		// flg is checked again on the main thread because a step may have
          		        		// been queued during the sleep just before the burst ended.
          		        		// Without this check, that step would advance x past the finished
          		        		// burst.
          		        		if (flg) smalldance();
          		        		
          		        	}
        		        	
          		        	private void smalldance() {
          		        		
          		        		Log.d("ib[x]","X = " + x);
          		        		// With back_code 1 the ib views are used, and with every other gun
          		        		// the ib2 views are used.
          		        		if(back_code==1)
				       				ib[x].setVisibility(View.INVISIBLE);
				       			else
				       				ib2[x].setVisibility(View.INVISIBLE);
          		        		
          		        		// At step 3, imgview is shown again and imgview4 and imgview2 are
          		        		// hidden, which ends the shot visuals before the burst finishes.
          		        		if(x==3)
          		        		{
          		        			imgview.setVisibility(View.VISIBLE);
          		                	imgview4.setVisibility(View.INVISIBLE);
          		                	imgview2.setVisibility(View.INVISIBLE);
          		        		}
          		        		// The previous index is hidden as well, so earlier views stay
          		        		// hidden even if something showed them again.
          		        		if(x>0)
          		        		{
          		        			if(back_code==1)
          		        			ib[x-1].setVisibility(View.INVISIBLE);
          		        			else
          		        			ib2[x-1].setVisibility(View.INVISIBLE);
          		        		}
          		        	
          		        		// Trace: the steps move x from 0 to 1, 1 to 2, 2 to 3, 3 to 4 and
          		        		// 4 to 5. The last step then runs the x==5 block in the same call,
          		        		// so x never goes above 5.
          		        		if(x<5)
          		        		x++;
          		        		
          		        		if(x==5)
          		        		{
          		        			// This alternates between shots regardless of back_code. One
          		        			// shot hides ib[5], the next hides ib2[5], and so on.
          		        			if(count_bullet==1)
          		        			{
          		        				ib[x].setVisibility(View.INVISIBLE);
          		        				count_bullet=0;
          		        			}
          		        		
          		        		else
          		        		{
          		        				ib2[x].setVisibility(View.INVISIBLE);
					       				count_bullet=1;
          		        		}
          		        			
          		        			// Rearming firing and clearing flg in the same step ends the
          		        			// worker loop on its next check and accepts the next tap.
          		        			snflg=true;
          		        			flg=false;
          		        			
          		        		}
          		        		
          		        	 }	       		     });
         			    }
         			      catch (Exception e) {
         		        }
      				}
         			    }
         			}).start();
                 	// This uses the v fetched in onCreate. The 300 ms buzz starts right after the
                 	// burst thread is launched.
                 	if(settings.vibration_OnOff == 1)
                 	{
                 	v.vibrate(300);
                 	}
                }
         
              }
                    
          break;
        case MotionEvent.ACTION_MOVE:
        	
        	
      	// In auto mode, every move event can fire. flg1 limits this to one burst at a time, so
      	// holding and dragging repeats shots about every half second.
      	if((settings.auto_OnOff == 1))
        {
      		
      		
      		if(flg1){
            	flg1=false;

            	
            	// The sound selection is the same as in the tap path, keyed on back_code.
            	if(settings.sound_OnOff == 1)
            	{
            		if(gun1!=null){
            		gun1.stop();
            		gun1.release();
            		gun1=null;
            		}
            		if(back_code==1)
            		{
            		gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot114);
            		}
            	else if(back_code==2)
            		{
            		gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot2);
            		}
            	
            else if(back_code==3)
            	{
            	gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot_2);
            	}
            
            else if(back_code==4)
            	{
            	gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot);
            	}
           
        else if(back_code==5)
           {
        	   gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot2);
           }
       else if(back_code==6)
           {
        	   gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot_2);
           }
   
      else if(back_code==7)
           {
        	   gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot2);
           }
         else if(back_code==8)
        {
        	 gun1 = MediaPlayer.create(getBaseContext(), R.raw.franchi_spas_12);
        }
            		try{
                        gun1.prepare();
                    	}
                    	catch(Exception e)
                    	{
                    	}
                     if ((gun1 != null) && (!gun1.isPlaying())) {
                            gun1.start();
                    	 	}
                    	
                    }
                    
                    // The burst setup below is the same as in the tap path, except that the last
                    // step rearms flg1 instead of snflg.
                    flg=true;
                	x=0;
                	if(settings.shaking == 1)
                	{
                	imgview.setVisibility(View.INVISIBLE);
                	imgview4.setVisibility(View.VISIBLE);
                	}
                	imgview2.setVisibility(View.VISIBLE);
           		 final int shot = ++shots;
           		 new Thread(new Runnable() {
           			    public void run() {
           			    	// Each thread captures its own shot number, so a drag that starts a
           			    	// new burst makes any older thread exit.
           			    	while (flg && shot == shots)
           			    	{
           			    	
           			    try {
           			        Thread.sleep(100);
           			        mHandler.post(new Runnable() {
       	        	public void run() {
       	        		// This is the same stale-step guard as in the tap path.
       	        		if (flg) smalldance();
       	        		
        	}
        	
        	private void smalldance() {
        		Log.d("ib[x]","X = " + x);
   
        		// In this path only back_code 1 and 2 hide the current index. For guns 3 to 8,
        		// only the previous index is hidden in the block below.
        		if(back_code==1)
       				ib[x].setVisibility(View.INVISIBLE);
       			else if(back_code==2)
       				ib2[x].setVisibility(View.INVISIBLE);
              		if(x==3)
              		{
              			imgview.setVisibility(View.VISIBLE);
              			imgview4.setVisibility(View.INVISIBLE);
              			imgview2.setVisibility(View.INVISIBLE);
              		}
              		// Every back_code other than 1 uses ib2 for the previous index, so each gun
              		// from 2 to 8 hides ib2[x-1].
              		if(x>0)
              		{
              			if(back_code==1)
          
              				ib[x-1].setVisibility(View.INVISIBLE);
          		
              			else if(back_code==2)
              				ib2[x-1].setVisibility(View.INVISIBLE);
              			else if(back_code==3)
              			ib2[x-1].setVisibility(View.INVISIBLE);
              			else if(back_code==4)
              			ib2[x-1].setVisibility(View.INVISIBLE);
              		
              			else if(back_code==5)
              			ib2[x-1].setVisibility(View.INVISIBLE);
              			else if(back_code==6)
              			ib2[x-1].setVisibility(View.INVISIBLE);
              			else if(back_code==7)
              		
              			ib2[x-1].setVisibility(View.INVISIBLE);
              		 
              			else if(back_code==8)
              			ib2[x-1].setVisibility(View.INVISIBLE);
              			
              		
        			}
              		// x advances as in the tap path, so the fifth step reaches 5 and runs the
              		// final block at once.
              		if(x<5)
              		x++;
              		
              		if(x==5)
              		{
              		
              			// The count_bullet toggle is shared with the tap and sensor paths, so
              			// alternation continues across modes.
              			if(count_bullet==1)
              			{
              				ib[x].setVisibility(View.INVISIBLE);
              				count_bullet=0;
              			}
              		
              		else
              		{
              				ib2[x].setVisibility(View.INVISIBLE);
			       				count_bullet=1;
              		}
              			// Clearing flg1 here lets the next move event start a new burst. Clearing
              			// flg stops this thread and any steps still queued.
              			flg1=true;
              			flg=false;
              			
              		}
              	
        }
	});
			    }
			      catch (Exception e) {
		        }
				}
			    }
			}).start();
        	if(settings.vibration_OnOff == 1)
        	{
        	v.vibrate(300);
        	}
    }
        }  
        
       
            
        break;
    }
    
    // Returning true for every action keeps the touch stream coming, so later ACTION_MOVE events
    // arrive after the down.
    return true;
}

/**
 * This inner Activity subclass repeats the manual-mode fire path for accelerometer events. It
 * shares this screen's fields: gun1, flg, snflg, x, shots and count_bullet.
 */
public  class SensorActivity extends Activity implements SensorEventListener {
private final SensorManager mSensorManager;
private final Sensor mAccelerometer;

/**
 * The sensor manager and accelerometer are fetched in the constructor and kept in final fields for
 * the register and unregister calls.
 */
public SensorActivity() {
mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
}

@Override
protected void onResume()
{
super.onResume();
// The listener is active only between onResume and onPause.
mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
}

protected void onPause()
{
super.onPause();
// Unregistering here pairs with the registration in onResume, so no events arrive while the
// Activity is paused.
mSensorManager.unregisterListener(this);
}
public void onAccuracyChanged(Sensor sensor, int accuracy)
{

}

/**
 * In manual mode, any accelerometer reading fires a shot when snflg allows it. Since taps use the
 * same flag, the sensor and touch paths cannot overlap bursts.
 */
public void onSensorChanged(SensorEvent event)
{
	
	if(settings.auto_OnOff == 0)
	   {

           	if(snflg){
           		snflg=false;
           	if(settings.sound_OnOff == 1)
           	{
          	if(gun1!=null){
       		gun1.stop();
       		gun1.release();
       		gun1=null;
       		}
       		if(back_code==1)
       		{
       		gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot114);
       		}
       	else if(back_code==2)
       		{
       		gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot2);
       		}
       
       else if(back_code==3)
       	{
       	gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot_2);
       	}
       
       else if(back_code==4)
       	{
       	gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot);
       	}
      
   else if(back_code==5)
      {
   	   gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot2);
      }
  else if(back_code==6)
      {
   	   gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot_2);
      }
  
 else if(back_code==7)
      {
   	   gun1 = MediaPlayer.create(getBaseContext(), R.raw.shot2);
      }
   else if(back_code==8)
   {
  	 gun1 = MediaPlayer.create(getBaseContext(), R.raw.franchi_spas_12);
   }
           		try{
                       gun1.prepare();
                   	}
                   	catch(Exception e)
                   	{
                   	}
                    if ((gun1 != null) && (!gun1.isPlaying())) {
                           gun1.start();
                   	 	}
                   	
                   }
                   
                   // The burst steps below follow the tap path: ib for back_code 1, ib2 otherwise,
                   // images restored at step 3, and the final step at x==5.
                   flg=true;
               	x=0;
               	if(settings.shaking == 1)
               	{
               	imgview.setVisibility(View.INVISIBLE);
               	imgview4.setVisibility(View.VISIBLE);
               	}
               	imgview2.setVisibility(View.VISIBLE);
          		 // This shares the shots counter with the touch paths, so a tap or drag shot also
          		 // ends this thread.
          		 final int shot = ++shots;
          		 new Thread(new Runnable() {
          			    public void run() {
          			    	while (flg && shot == shots)
          			    	{
          			    	
          			    try {
          			        Thread.sleep(100);
          			        mHandler.post(new Runnable() {
      	        	public void run() {
      	        		if (flg) smalldance();
      	        		
       	}
       	
       	private void smalldance() {
       		Log.d("ib[x]","X = " + x);
       		if(back_code==1)
      				ib[x].setVisibility(View.INVISIBLE);
      			else
      				ib2[x].setVisibility(View.INVISIBLE);
             		if(x==3)
             		{
             			imgview.setVisibility(View.VISIBLE);
             			imgview4.setVisibility(View.INVISIBLE);
             			imgview2.setVisibility(View.INVISIBLE);
             		}
             		if(x>0)
             		{
             			if(back_code==1)
         
             				ib[x-1].setVisibility(View.INVISIBLE);
         		
             			else
             				ib2[x-1].setVisibility(View.INVISIBLE);
       			}
             		if(x<5)
             		x++;
             		
             		if(x==5)
             		{
             			if(count_bullet==1)
             			{
             				ib[x].setVisibility(View.INVISIBLE);
             				count_bullet=0;
             			}
             		
             		else
             		{
             				ib2[x].setVisibility(View.INVISIBLE);
			       				count_bullet=1;
             		}
             			// Setting snflg back to true rearms both sensor-driven and tap-driven
             			// shots, because the two paths use the same flag.
             			snflg=true;
             			flg=false;
             			
             		}
             		
       }
       });
          			    }
          			      catch (Exception e) {
          		        }
         				}
          			    }
          			}).start();
                	if(settings.vibration_OnOff == 1)
                	{
                	v.vibrate(300);
                	}
           }	
   }
 
}

/**
 * This unregisters again as a second stop point. Any exception from it or from super.onStop() is
 * caught and ignored.
 */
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

}
