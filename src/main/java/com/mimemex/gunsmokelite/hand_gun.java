/*
 * Shows one selected handgun full-screen and plays a shot with a fire sound, a picture swap and
 * optional vibration. The static back_code (1 to 13) picks the picture pair, title and fire clip
 * in onCreate, and every shot rebuilds the clip from it again. A shot starts from a tap in manual
 * mode, from a drag in auto mode, or from an accelerometer event in the inner sensor class. Each
 * shot sets flg, resets the tick counter x and starts a worker thread that posts a tick to the
 * main thread every 100 ms until the seventh tick re-arms firing. Mode, sound, vibration and
 * shaking are static fields of settings that are read on each event, and the Back and history
 * buttons leave by starting another activity and finishing this one.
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
 * All view and field changes run on the main thread. The only exception is each shot's worker
 * loop, which only sleeps, reads flg and shots, and posts ticks.
 */
public class hand_gun extends Activity{
    /**
     * imgview shows the gun at rest. imgview4 shows its alternate picture during a shaking shot.
     * imgview2 is made visible at the start of a shot and hidden again at the fourth tick.
     */
    ImageView imgview,imgview2,imgview4;
    TextView txt1;
    Button autob,Back,history;
    /**
     * Every shot path stops and releases the previous player before creating the next one. It
     * stays null when sound was off at creation and no shot has played yet.
     */
    MediaPlayer	gun1;
    /**
     * Counts ticks of the current shot from 0. The tick that reads 3 restores the resting views,
     * and reaching 7 ends the shot.
     */
    int x=0;
               
    /**
     * True while a shot animates. It is written on the main thread and read by the worker thread,
     * hence volatile. Clearing it stops the worker loop and makes any tick already posted do
     * nothing.
     */
    volatile boolean flg=false;
    /**
     * Shot generation counter. Each worker keeps the value it started with and leaves its loop
     * once a newer shot raises it. A worker still sleeping when that happens may post one more
     * tick first.
     */
    volatile int shots;
    /**
     * Gate for the manual paths (tap and sensor). It is cleared when a shot fires and set again on
     * that shot's seventh tick, so taps during a shot are ignored.
     */
    boolean snflg=true;
    /**
     * Same gate for the auto path driven by ACTION_MOVE. A continuous drag therefore fires a new
     * shot each time the previous one reaches its seventh tick, roughly every 700 ms.
     */
    boolean flg1=true;
    /**
     * Selected gun, 1 to 13, read in onCreate, on every shot and by the history button. Its
     * pictures are rifles[back_code - 1] and riflesr[back_code - 1]; for example 4 gives index 3.
     * Any other value leaves picture, title and clip unset.
     */
    public static int back_code;

    
    ImageView[] ib=new ImageView[9];
    ImageView[] ib2=new ImageView[9];
    
    /**
     * Created while the activity is constructed on the main thread. Runnables posted to it from
     * the worker threads therefore run where view changes are allowed.
     */
    Handler mHandler = new Handler();
    
    /**
     * Flips at the end of every shot, starting from 1. It is 0 after an odd number of finished
     * shots and 1 after an even number.
     */
    int count_bullet=1;
    /**
     * Fetched in onCreate only while vibration is on. Each shot path calls it under the same
     * setting.
     */
    Vibrator v;

    /**
     * Resting pictures in back_code order. riflesr must keep the same order and length, because
     * both arrays are indexed with the same value.
     */
    int[] rifles =
        {
                R.drawable.hg_beretta96_brigadier_inox,
                R.drawable.hg_colt_1911,
                R.drawable.hg_fn_five_seven,
                R.drawable.hg_glock_18,
                R.drawable.hg_sig_p228,
                R.drawable.hg_usp_45,
                R.drawable.hg_new_9mm,
                R.drawable.hg_new_fnx,
                R.drawable.hg_new_left4dead,
                R.drawable.hg_new_pistol44_tgbogt,
                R.drawable.hg_new_reversepistol,
                R.drawable.hg_new_usp45tactical,
                R.drawable.hg_fn_five_seven_pistol_76,
        };
        
        int[] riflesr =
            {
                    R.drawable.hg_beretta96_brigadier_inoxr,
                    R.drawable.hg_colt_1911r,
                    R.drawable.hg_fn_five_sevenr,
                    R.drawable.hg_glock_18r,
                    R.drawable.hg_sig_p228r,
                    R.drawable.hg_usp_45r,
                    R.drawable.hg_new_9mmr,
                    R.drawable.hg_new_fnxr,
                    R.drawable.hg_new_left4deadr,
                    R.drawable.hg_new_pistol44_tgbogtr,
                    R.drawable.hg_new_reversepistolr,
                    R.drawable.hg_new_usp45tacticalr,
                    R.drawable.hg_fn_five_seven_pistol_76r,
            };
/**
 * Index 0 is shown while auto_OnOff is 0 (manual), index 1 while it is 1.
 */
int[] auto =
{
	R.drawable.autob,
     R.drawable.manualb,
};

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Consuming the back key means it does not close this screen. The Back and history buttons are
	// the exits this code provides.
	if (keyCode == KeyEvent.KEYCODE_BACK)
		return true;
        else
        	return super.onKeyDown(keyCode, event); // be sure to return true when you handle KEYCODE_BACK   
}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The full-screen flag is set before the content view is attached.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		
		
		setContentView(R.layout.hand_gun);
		imgview = (ImageView)findViewById(R.id.imgview);
		imgview2 = (ImageView)findViewById(R.id.imgview2);
		imgview4 = (ImageView)findViewById(R.id.imgview4);
		txt1 = (TextView)findViewById(R.id.txt1);
		autob = (Button)findViewById(R.id.autob);
		history = (Button)findViewById(R.id.historybtn);
		// historyclicker is an inner class, so it reads back_code and calls finish() on this
		// activity.
		history.setOnClickListener(new historyclicker());
		
		// Slots follow the ids as written, not their numbers. Slot 1 takes ib3 and slot 2 takes
		// ib2, and slots 6 to 8 all hold the same ib7 view.
		ib[0]=(ImageView)findViewById(R.id.ib1);
		ib[1]=(ImageView)findViewById(R.id.ib3);
		ib[2]=(ImageView)findViewById(R.id.ib2);
		ib[3]=(ImageView)findViewById(R.id.ib4);
		ib[4]=(ImageView)findViewById(R.id.ib5);
		ib[5]=(ImageView)findViewById(R.id.ib6);
		ib[6]=(ImageView)findViewById(R.id.ib7);
		ib[7]=(ImageView)findViewById(R.id.ib7);
		ib[8]=(ImageView)findViewById(R.id.ib7);
		
		ib2[0]=(ImageView)findViewById(R.id.ib21);
		ib2[1]=(ImageView)findViewById(R.id.ib23);
		ib2[2]=(ImageView)findViewById(R.id.ib22);
		ib2[3]=(ImageView)findViewById(R.id.ib24);
		ib2[4]=(ImageView)findViewById(R.id.ib25);
		ib2[5]=(ImageView)findViewById(R.id.ib26);
		ib2[6]=(ImageView)findViewById(R.id.ib27);
		ib2[7]=(ImageView)findViewById(R.id.ib27);
		ib2[8]=(ImageView)findViewById(R.id.ib27);
	
		
		// Any value other than 1 shows the manual picture.
		if (settings.auto_OnOff == 1)
        {
			autob.setBackgroundResource(auto[1]);
        }
		else
        {
			autob.setBackgroundResource(auto[0]);
        }
		autob.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v) 
	    	{
	
				// Because of the else-if, a value other than 0 or 1 is left as it is and the
				// picture does not change.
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
		
		if (settings.vibration_OnOff == 1)
		{
			// Looked up once; later changes to the vibration setting do not fetch it again.
			v =(Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
		}
	
		// Chooses title, picture pair and clip by back_code; for example 2 sets rifles[1],
		// riflesr[1] and the title for code 2. Pictures and title are set whatever the sound
		// setting; only the player depends on sound_OnOff.
		if (back_code == 1) 
		{
			imgview.setBackgroundResource(rifles[0]);
			imgview4.setBackgroundResource(riflesr[0]);
			if (settings.sound_OnOff == 1)
			{
				// MediaPlayer.create returns a player ready to start, or null if the resource
				// cannot be opened.
				gun1 = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
			}
			txt1.setText("Beretta 96");
		} 
		else
		{
			if(back_code == 2)
			{
				if (settings.sound_OnOff == 1)
				{
					gun1 = MediaPlayer.create(getBaseContext(), R.raw.colt1911_fire);
				}
				imgview.setBackgroundResource(rifles[1]);
				imgview4.setBackgroundResource(riflesr[1]);
				txt1.setText("Colt");
			}
			else
			{
				if(back_code == 3)
				{
					if (settings.sound_OnOff == 1)
					{
						gun1 = MediaPlayer.create(getBaseContext(), R.raw.fn_five_seven_fire);
					}
					imgview.setBackgroundResource(rifles[2]);
					imgview4.setBackgroundResource(riflesr[2]);
					txt1.setText("FN 57");
				}
				else
				{
					if(back_code == 4)
					{
						if (settings.sound_OnOff == 1)
						{
							gun1 = MediaPlayer.create(getBaseContext(), R.raw.glock18_fire);
						}
						imgview.setBackgroundResource(rifles[3]);
						imgview4.setBackgroundResource(riflesr[3]);
						txt1.setText("Glock 18");
					
					}
					else
					{
						if(back_code == 5)
						{
							if (settings.sound_OnOff == 1)
							{
								gun1 = MediaPlayer.create(getBaseContext(), R.raw.sig_p228_fire);
							}
							imgview.setBackgroundResource(rifles[4]);
							imgview4.setBackgroundResource(riflesr[4]);
							txt1.setText("SIG P228");
						}
						else
						{
							if(back_code == 6)
							{
								if (settings.sound_OnOff == 1)
								{
									gun1 = MediaPlayer.create(getBaseContext(), R.raw.usp_fire);
								}
								imgview.setBackgroundResource(rifles[5]);
								imgview4.setBackgroundResource(riflesr[5]);
								txt1.setText("USP");
							}
							else
							{
								if(back_code == 7)
								{
									if (settings.sound_OnOff == 1)
									{
										gun1 = MediaPlayer.create(getBaseContext(), R.raw.hg_new_9mm);
									}
									imgview.setBackgroundResource(rifles[6]);
									imgview4.setBackgroundResource(riflesr[6]);
									txt1.setText("9mm Hand Gun With Scope Modification");
								}
								else
								{
									if(back_code == 8)
									{
										if (settings.sound_OnOff == 1)
										{
											gun1 = MediaPlayer.create(getBaseContext(), R.raw.sig_p228_fire);
										}
										imgview.setBackgroundResource(rifles[7]);
										imgview4.setBackgroundResource(riflesr[7]);
										txt1.setText("FNX Handgun");
									}
									else
									{
										if(back_code == 9)
										{
											if (settings.sound_OnOff == 1)
											{
												gun1 = MediaPlayer.create(getBaseContext(), R.raw.hg_new_left4dead);
											}
											imgview.setBackgroundResource(rifles[8]);
											imgview4.setBackgroundResource(riflesr[8]);
											txt1.setText("Left4Dead Pistol");
										}
										else
										{
											if(back_code == 10)
											{
												if (settings.sound_OnOff == 1)
												{
													gun1 = MediaPlayer.create(getBaseContext(), R.raw.hg_new_pistol44_tgbogt);
												}
												imgview.setBackgroundResource(rifles[9]);
												imgview4.setBackgroundResource(riflesr[9]);
												txt1.setText("Pistol44 TBOGT");
											}
											else
											{
												if(back_code == 11)
												{
													if (settings.sound_OnOff == 1)
													{
														gun1 = MediaPlayer.create(getBaseContext(), R.raw.hg_new_reversepistol);
													}
													imgview.setBackgroundResource(rifles[10]);
													imgview4.setBackgroundResource(riflesr[10]);
													txt1.setText("ReversePistol");
												}
												else
												{
													if(back_code == 12)
													{
														if (settings.sound_OnOff == 1)
														{
															gun1 = MediaPlayer.create(getBaseContext(), R.raw.hg_new_usp45tactical);
														}
														imgview.setBackgroundResource(rifles[11]);
														imgview4.setBackgroundResource(riflesr[11]);
														txt1.setText("USP45 Tactical Handgun");
													}
													else
			 										{
			 											// No branch for values above 13 or below 1, so the
			 											// screen keeps the layout's defaults for them.
			 											if(back_code == 13)
			 											{
			 												if (settings.sound_OnOff == 1)
			 												{
			 													gun1 = MediaPlayer.create(getBaseContext(), R.raw.fiveseven);
			 												}
			 												imgview.setBackgroundResource(rifles[12]);
			 												imgview4.setBackgroundResource(riflesr[12]);
			 												txt1.setText("Fn Five Seven Pistol 76");
			 											}
			 										}
												}
											
											}
										
										}
									
									}
								
								}
							
							}
						}
					}
				}
			}
		}
		Back=(Button)findViewById(R.id.Back);  	   
    Back.setOnClickListener(new View.OnClickListener() 
    	{
		public void onClick(View v) 
	    	{
 			// When sound is on and a player exists, plays the code-1 clip whatever gun is
 			// selected. It then opens HandGun.
 			if (settings.sound_OnOff == 1)
			{
 				if(settings.sound_OnOff == 1)
				{
					if(gun1 != null)
					{
						gun1=MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
            	    	gun1.start();                	     
					}
				} 					
			}
 			Intent intent = new Intent(hand_gun.this, HandGun.class);
			startActivity(intent);	
			// Finishing removes this screen from the back stack, so leaving HandGun does not
			// return here.
			finish();
	    	}
    	});
}

	/**
	 * Touch drives firing: ACTION_DOWN fires in manual mode and ACTION_MOVE fires in auto mode.
	 * Every event is reported as handled by returning true, including ACTION_UP.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) { 
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:                           
			// Manual mode fires one shot per tap, gated by snflg until that shot's seventh tick.
			if(settings.auto_OnOff == 0)
			{
				if(snflg)
				{
					snflg=false;
		    	if (settings.sound_OnOff == 1)
				{	
		    		// Releasing before creating means each shot plays its clip from the start and
		    		// only one player is held.
		    		if(gun1 != null)
			         {
		    			gun1.stop();	
		    			gun1.release();
		    			gun1=null;
			         }
		    		
		    		// Maps back_code to the fire clip, as in onCreate. Outside 1 to 13 no branch
		    		// matches and gun1 stays null.
		    		if (back_code == 1) 
		    		{
		    			gun1=MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
		    		} else
		    		{
		    			if(back_code == 2)
		    			{
		    				gun1=MediaPlayer.create(getBaseContext(), R.raw.colt1911_fire);
		    			} else
		    			{
		    				if(back_code == 3)
		    				{
		    					gun1=MediaPlayer.create(getBaseContext(), R.raw.fn_five_seven_fire);
		    				}else
		    				{
		    					if(back_code == 4)
		    					{
		    						gun1=MediaPlayer.create(getBaseContext(), R.raw.glock18_fire);
		    					}else
		    					{
		    						if(back_code == 5)
		    						{
		    							gun1=MediaPlayer.create(getBaseContext(), R.raw.sig_p228_fire);
		    						}else
		    						{
		    							if(back_code == 6)
		    							{
		    								gun1=MediaPlayer.create(getBaseContext(), R.raw.usp_fire);
		    							}else
		    							{
		    								if(back_code == 7)
		    								{
		    									gun1=MediaPlayer.create(getBaseContext(), R.raw.hg_new_9mm);
		    								}else
		    								{
		    									if(back_code == 8)
		    									{
		    										gun1=MediaPlayer.create(getBaseContext(), R.raw.hg_new_fnx);
		    									}else
		    									{
		    										if(back_code == 9)
		    										{
		    											gun1=MediaPlayer.create(getBaseContext(), R.raw.hg_new_left4dead);
		    										}else
		    										{
		    											if(back_code == 10)
		    											{
		    												gun1=MediaPlayer.create(getBaseContext(), R.raw.hg_new_pistol44_tgbogt);
		    											}else
		    											{
		    												if(back_code == 11)
		    												{
		    													gun1=MediaPlayer.create(getBaseContext(), R.raw.hg_new_reversepistol);
		    												}else
		    												{
		    													if(back_code == 12)
		    													{
		    														gun1=MediaPlayer.create(getBaseContext(), R.raw.hg_new_usp45tactical);
		    													}else
		    													{
		    														if(back_code == 13)
		    														{
		    															gun1=MediaPlayer.create(getBaseContext(), R.raw.fiveseven);
		    														}
		    													}
		    												}
		    											}
		    										}
		    									}
		    								}
		    							}
		    						}
		    					}
		    				}
		    			}
		    		}	
		    		// Any exception from prepare() is dropped, including the NullPointerException
		    		// when gun1 is null. The null check that follows then skips start().
		    		try{
		    			gun1.prepare();
		            } catch (Exception e) {		   	  	 
		            } if(gun1!=null){	    	  		
						if(!gun1.isPlaying()){
		    		gun1.start();
					}	    	  		
					}           	       
				}
					
					// Shot state must be set before the worker starts, because its loop exits at
					// once if flg is false.
					flg=true;
					x=0;
					// With shaking on, the alternate picture replaces the resting one until the
					// tick that reads x == 3 swaps them back.
					if(settings.shaking == 1)
					{
					imgview.setVisibility(View.INVISIBLE);			
					imgview4.setVisibility(View.VISIBLE);
					}
					imgview2.setVisibility(View.VISIBLE);
					// Captured for the worker, so a later shot raising shots ends this worker's
					// loop.
					final int shot = ++shots;
					// The worker only sleeps 100 ms per round and posts a tick. All counting and
					// view changes happen in the posted runnable on the main thread.
					new Thread(new Runnable() {
           public void run() {
            	while (flg && shot == shots) {
            		try {
		                	   Thread.sleep(100);
		                	   mHandler.post(new Runnable() {
		                		   public void run() {
		                			   // flg is checked again on the main thread, so a tick that
		                			   // arrives after the shot ended changes nothing.
		                			   if (flg) smalldance();
		                		   }
		                		   private void smalldance() {	
 
		                	 		   Log.d("ib[x]", "X = " + x);
		                	 		   // Trace: x starts at 0 and each tick adds one. The 4th tick
		                	 		   // sees 3 and restores the resting view, hiding imgview4 and
		                	 		   // imgview2. The 7th tick raises x to 7, about 700 ms after
		                	 		   // the tap plus posting delays.
		                	 		   if(x == 3)
		                	 		   {                	 			  
		                	 				imgview.setVisibility(View.VISIBLE);
				                	 			imgview4.setVisibility(View.INVISIBLE);			                	 			
				                	 			imgview2.setVisibility(View.INVISIBLE);
	                	 			   
		                	 		   }
		                	 		   if(x>0)
		                	 		   {
		                			  
		                	 		   }
		                			   // The cap of 9 is not reached here: flg clears at 7 and
		                			   // later ticks skip smalldance, and a new shot resets x to
		                			   // 0.
		                			   if(x<9)
		                				   x++;
		                			   
		                				
		                			   // End of shot. Re-arms snflg for the next tap and stops the
		                			   // loop. A tick the thread still posts after this does nothing.
		                			   if(x==7)
		                			   {
		                				   // Toggle: 1 becomes 0, and any other value becomes 1.
		                				   if(count_bullet==1)
		                				   {
		                					   count_bullet =0;
		                				   }
		                				   else
		                				   {
		                					   count_bullet=1;
		                				   }	
		                				   snflg=true;
		                				   flg = false;
		                				   
		                			   }
		                			  
		                		   }
		                	 
		                	   });
		                	  } catch (Exception e) {
		                	  }
		                	 
		                	  
		                 }
		              }
		           }).start();	
					if (settings.vibration_OnOff == 1)
					{
						// 300 ms buzz per shot, started on the main thread right after the worker.
						v.vibrate(300);
					}				 
				} 
			}			
				 break;
		// Auto mode fires on drag movement while flg1 is armed. Holding and moving the finger
		// repeats shots each time the previous one ends.
		case MotionEvent.ACTION_MOVE:
			if(settings.auto_OnOff == 1)
			{
				if(flg1)
				{
					flg1=false;
		    	if (settings.sound_OnOff == 1)
				{	
		    		// Same release-and-rebuild of the player as the tap path.
		    		if(gun1 != null)
			         {
		    			gun1.stop();	
		    			gun1.release();
		    			gun1=null;
			         }
		    		
		    		if (back_code == 1) 
		    		{
		    			gun1=MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
		    		} else
		    		{
		    			if(back_code == 2)
		    			{
		    				gun1=MediaPlayer.create(getBaseContext(), R.raw.colt1911_fire);
		    			} else
		    			{
		    				if(back_code == 3)
		    				{
		    					gun1=MediaPlayer.create(getBaseContext(), R.raw.fn_five_seven_fire);
		    				}else
		    				{
		    					if(back_code == 4)
		    					{
		    						gun1=MediaPlayer.create(getBaseContext(), R.raw.glock18_fire);
		    					}else
		    					{
		    						if(back_code == 5)
		    						{
		    							gun1=MediaPlayer.create(getBaseContext(), R.raw.sig_p228_fire);
		    						}else
		    						{
		    							if(back_code == 6)
		    							{
		    								gun1=MediaPlayer.create(getBaseContext(), R.raw.usp_fire);
		    							}else
		    							{
		    								if(back_code == 7)
		    								{
		    									gun1=MediaPlayer.create(getBaseContext(), R.raw.hg_new_9mm);
		    								}else
		    								{
		    									if(back_code == 8)
		    									{
		    										gun1=MediaPlayer.create(getBaseContext(), R.raw.hg_new_fnx);
		    									}else
		    									{
		    										if(back_code == 9)
		    										{
		    											gun1=MediaPlayer.create(getBaseContext(), R.raw.hg_new_left4dead);
		    										}else
		    										{
		    											if(back_code == 10)
		    											{
		    												gun1=MediaPlayer.create(getBaseContext(), R.raw.hg_new_pistol44_tgbogt);
		    											}else
		    											{
		    												if(back_code == 11)
		    												{
		    													gun1=MediaPlayer.create(getBaseContext(), R.raw.hg_new_reversepistol);
		    												}else
		    												{
		    													if(back_code == 12)
		    													{
		    														gun1=MediaPlayer.create(getBaseContext(), R.raw.hg_new_usp45tactical);
		    													}else
		    													{
		    														if(back_code == 13)
		    														{
		    															gun1=MediaPlayer.create(getBaseContext(), R.raw.fiveseven);
		    														}
		    													}
		    												}
		    											}
		    										}
		    									}
		    								}
		    							}
		    						}
		    					}
		    				}
		    			}
		    		}	
		    		// As on the tap path, prepare() failures are dropped and the null check guards
		    		// start().
		    		try{
		    			gun1.prepare();
		            } catch (Exception e) {		   	  	 
		            } if(gun1!=null){	    	  		
						if(!gun1.isPlaying()){
		    		gun1.start();
					}	    	  		
					}           	       
				}
					
					flg=true;
					x=0;
					if(settings.shaking == 1)
					{
						imgview.setVisibility(View.INVISIBLE);			
						imgview4.setVisibility(View.VISIBLE);			
					}
					imgview2.setVisibility(View.VISIBLE);
					// Shares the shots counter with tap and sensor shots, so a shot from any path
					// ends the loop of the worker before it.
					final int shot = ++shots;
					new Thread(new Runnable() {
           public void run() {
            	while (flg && shot == shots) {
            		try {
		                	   Thread.sleep(100);
		                	   mHandler.post(new Runnable() {
		                		   public void run() {
		                			   if (flg) smalldance();
		                		   }
		                		   private void smalldance() {	
 
		                	 		   // Same tick sequence as the tap path: restore at x == 3,
		                	 		   // end at x == 7.
		                	 		   Log.d("ib[x]", "X = " + x);
		                	 		   if(x == 3)
		                	 		   {                	 			  
		                	 				imgview.setVisibility(View.VISIBLE);
				                	 			imgview4.setVisibility(View.INVISIBLE);			                	 			
				                	 			imgview2.setVisibility(View.INVISIBLE);
	                	 			   
		                	 		   }
		                	 		   if(x>0)
		                	 		   {
		                			  
		                	 		   }
		                			   // Counting stops at 7. Together with the flg check, x on
		                			   // this path never goes past 7.
		                			   if(x<=6)
		                				   x++;
		                			   
		                				
		                			   if(x==7)
		                			   {
		                				   if(count_bullet==1)
		                				   {
		                					   count_bullet =0;
		                				   }
		                				   else
		                				   {
		                					   count_bullet=1;
		                				   }	
		                				   // Re-arms only the auto path. snflg is untouched, so
		                				   // tap and drag keep separate gates while sharing flg, x
		                				   // and shots.
		                				   flg1=true;
		                				   flg = false;
		                				   
		                			   }
		                			  
		                		   }
		                	 
		                	   });
		                	  } catch (Exception e) {
		                	  }
		                	 
		                	  
		                 }
		              }
		           }).start();	
					if (settings.vibration_OnOff == 1)
					{
						v.vibrate(300);
					}				 
				} 
			}			
				 break;
			}
		return true;	
	}
	
	/**
	 * Inner activity listening to the accelerometer. It registers in onResume and unregisters in
	 * onPause and again in onStop. While snflg is armed, each sensor event in manual mode fires
	 * the same shot sequence as a tap, using the outer activity's player, views, flags and
	 * counters, so touch and sensor shots share one gate.
	 */
	public class SensorActivity extends Activity implements SensorEventListener 
    {
		
		private final SensorManager mSensorManager;
	    private final Sensor mAccelerometer;
		public SensorActivity()
	    {
	        // Looked up in the constructor, so both final fields are fixed for the life of the
	        // object.
	        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
	        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	    }
       @Override
        protected void onResume()
        {
            super.onResume();
            // Registration is paired with unregisterListener in onPause, so events arrive only
            // between resume and pause.
            mSensorManager.registerListener(this, mAccelerometer , SensorManager.SENSOR_DELAY_NORMAL);
              }
 
            @Override
            protected void onPause()
            {
            super.onPause();
            mSensorManager.unregisterListener(this);
            }
 
            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy)
            {
 
            }
            @Override
        public void onSensorChanged(SensorEvent se) 
		{
        	// The SensorEvent values are not read. In manual mode any accelerometer event fires a
        	// shot while snflg is set, and the next one waits for the seventh tick.
        	if(settings.auto_OnOff == 0)
			{
				if(snflg)
				{
					snflg=false;
		    	if (settings.sound_OnOff == 1)
				{	
		    		// Same release-and-rebuild of the player as the touch paths, keyed on the
		    		// outer back_code.
		    		if(gun1 != null)
			         {
		    			gun1.stop();	
		    			gun1.release();
		    			gun1=null;
			         }
		    		
		    		if (back_code == 1) 
		    		{
		    			gun1=MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
		    		} else
		    		{
		    			if(back_code == 2)
		    			{
		    				gun1=MediaPlayer.create(getBaseContext(), R.raw.colt1911_fire);
		    			} else
		    			{
		    				if(back_code == 3)
		    				{
		    					gun1=MediaPlayer.create(getBaseContext(), R.raw.fn_five_seven_fire);
		    				}else
		    				{
		    					if(back_code == 4)
		    					{
		    						gun1=MediaPlayer.create(getBaseContext(), R.raw.glock18_fire);
		    					}else
		    					{
		    						if(back_code == 5)
		    						{
		    							gun1=MediaPlayer.create(getBaseContext(), R.raw.sig_p228_fire);
		    						}else
		    						{
		    							if(back_code == 6)
		    							{
		    								gun1=MediaPlayer.create(getBaseContext(), R.raw.usp_fire);
		    							}else
		    							{
		    								if(back_code == 7)
		    								{
		    									gun1=MediaPlayer.create(getBaseContext(), R.raw.hg_new_9mm);
		    								}else
		    								{
		    									if(back_code == 8)
		    									{
		    										gun1=MediaPlayer.create(getBaseContext(), R.raw.hg_new_fnx);
		    									}else
		    									{
		    										if(back_code == 9)
		    										{
		    											gun1=MediaPlayer.create(getBaseContext(), R.raw.hg_new_left4dead);
		    										}else
		    										{
		    											if(back_code == 10)
		    											{
		    												gun1=MediaPlayer.create(getBaseContext(), R.raw.hg_new_pistol44_tgbogt);
		    											}else
		    											{
		    												if(back_code == 11)
		    												{
		    													gun1=MediaPlayer.create(getBaseContext(), R.raw.hg_new_reversepistol);
		    												}else
		    												{
		    													if(back_code == 12)
		    													{
		    														gun1=MediaPlayer.create(getBaseContext(), R.raw.hg_new_usp45tactical);
		    													}else
		    													{
		    														if(back_code == 13)
		    														{
		    															gun1=MediaPlayer.create(getBaseContext(), R.raw.fiveseven);
		    														}
		    													}
		    												}
		    											}
		    										}
		    									}
		    								}
		    							}
		    						}
		    					}
		    				}
		    			}
		    		}	
		    		// Failures of prepare() are dropped, and a null player is skipped by the check
		    		// below.
		    		try{
		    			gun1.prepare();
		            } catch (Exception e) {		   	  	 
		            } if(gun1!=null){	    	  		
						if(!gun1.isPlaying()){
		    		gun1.start();
					}	    	  		
					}           	       
				}
					
					// Shot state is set before the worker starts, as on the touch paths.
					flg=true;
					x=0;
					if(settings.shaking == 1)
					{
						imgview.setVisibility(View.INVISIBLE);			
						imgview4.setVisibility(View.VISIBLE);
					}
					imgview2.setVisibility(View.VISIBLE);
					// Counter shared with the touch paths, so a sensor shot and a touch shot end
					// each other's workers.
					final int shot = ++shots;
					new Thread(new Runnable() {
           public void run() {
            	while (flg && shot == shots) {
            		try {
		                	   Thread.sleep(100);
		                	   mHandler.post(new Runnable() {
		                		   public void run() {
		                			   if (flg) smalldance();
		                		   }
		                		   private void smalldance() {	
 
		                	 		   Log.d("ib[x]", "X = " + x);
		                	 		   if(x == 3)
		                	 		   {                	 			  
		                	 				imgview.setVisibility(View.VISIBLE);
				                	 			imgview4.setVisibility(View.INVISIBLE);			                	 			
				                	 			imgview2.setVisibility(View.INVISIBLE);
	                	 			   
		                	 		   }
		                	 		   if(x>0)
		                	 		   {
		                			  
		                	 		   }
		                			   // Same sequence as the tap path; the seventh tick re-arms
		                			   // snflg, which also re-enables taps.
		                			   if(x<9)
		                				   x++;
		                			   
		                				
		                			   if(x==7)
		                			   {
		                				   if(count_bullet==1)
		                				   {
		                					   count_bullet =0;
		                				   }
		                				   else
		                				   {
		                					   count_bullet=1;
		                				   }	
		                				   snflg=true;
		                				   flg = false;
		                				   
		                			   }
		                			  
		                		   }
		                	 
		                	   });
		                	  } catch (Exception e) {
		                	  }
		                	 
		                	  
		                 }
		              }
		           }).start();	
					// Uses the outer v under the same vibration setting as the touch paths.
					if (settings.vibration_OnOff == 1)
					{
						v.vibrate(300);
					}				 
				} 
			}			
			
 
   }
    
          @Override
      protected void onStop()
      {
          // Both calls sit in one try that drops any exception. If unregistering throws,
          // super.onStop is not reached.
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
 * Opens the history screen for the selected gun. It copies back_code (1 to 13) into
 * handgunhistory.history_code, starts handgunhistory and finishes this screen. Any other value
 * makes a click do nothing.
 */
class historyclicker implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		if(back_code == 1)
        {
        	handgunhistory.history_code = 1;
			// hand_gun.this is needed because this inside the listener refers to the listener, not
			// to a Context.
			Intent intent = new Intent(hand_gun.this, handgunhistory.class);
			startActivity(intent);
			// Finishing here means history is reached as a replacement for this screen rather than
			// on top of it.
			finish();
        }
		else if(back_code == 2)
        {
        	handgunhistory.history_code = 2;
			Intent intent = new Intent(hand_gun.this, handgunhistory.class);
			startActivity(intent);
			finish();
        }
		else if(back_code == 3)
        {
        	handgunhistory.history_code = 3;
			Intent intent = new Intent(hand_gun.this, handgunhistory.class);
			startActivity(intent);
			finish();
        }
		else if(back_code == 4)
        {
        	handgunhistory.history_code = 4;
			Intent intent = new Intent(hand_gun.this, handgunhistory.class);
			startActivity(intent);
			finish();
        }
		else if(back_code == 5)
        {
        	handgunhistory.history_code = 5;
			Intent intent = new Intent(hand_gun.this, handgunhistory.class);
			startActivity(intent);
			finish();
        }
		else if(back_code == 6)
        {
        	handgunhistory.history_code = 6;
			Intent intent = new Intent(hand_gun.this, handgunhistory.class);
			startActivity(intent);
			finish();
        }
	else if(back_code == 7)
        {
        	handgunhistory.history_code = 7;
			Intent intent = new Intent(hand_gun.this, handgunhistory.class);
			startActivity(intent);
			finish();
        }
	else if(back_code == 8)
        {
        	handgunhistory.history_code = 8;
			Intent intent = new Intent(hand_gun.this, handgunhistory.class);
			startActivity(intent);
			finish();
        }
	else if(back_code == 9)
        {
        	handgunhistory.history_code = 9;
			Intent intent = new Intent(hand_gun.this, handgunhistory.class);
			startActivity(intent);
			finish();
        }
	else if(back_code == 10)
        {
        	handgunhistory.history_code = 10;
			Intent intent = new Intent(hand_gun.this, handgunhistory.class);
			startActivity(intent);
			finish();
        }
	else if(back_code == 11)
        {
        	handgunhistory.history_code = 11;
			Intent intent = new Intent(hand_gun.this, handgunhistory.class);
			startActivity(intent);
			finish();
        }
	else if(back_code == 12)
        {
        	handgunhistory.history_code = 12;
			Intent intent = new Intent(hand_gun.this, handgunhistory.class);
			startActivity(intent);
			finish();
        }
	else if(back_code == 13)
        {
        	handgunhistory.history_code = 13;
			Intent intent = new Intent(hand_gun.this, handgunhistory.class);
			startActivity(intent);
			finish();
        }
		}

	   
	}
  }
