/*
 * Handgun picker screen. It shows thirteen gun buttons two at a time across seven pages, numbered
 * 0 to 6. The page is held in lft_rght_count and changed by the lft and rght arrows or by a
 * horizontal swipe, and every change calls lft_right to redraw. The sound and vibration buttons
 * flip the shared settings.sound_OnOff and settings.vibration_OnOff flags. Picking a gun plays a
 * shot, stores the gun's number in the static hand_gun.back_code, opens hand_gun and finishes this
 * screen.
 */
package com.mimemex.gunsmokelite;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;

public class HandGun extends Activity {

	/**
	 * Gun1 to Gun13 follow page order: page n shows Gun(2n+1) and Gun(2n+2), and page 6 shows only
	 * Gun13.
	 */
	Button Gun1,Gun2,Gun3,Gun4,Gun5,Gun6,Gun7,Gun8,Gun9,Gun10,Gun11,Gun12,Gun13,Back,settingsb,soundb,vibratorb,lft,rght;
	MediaPlayer gun1;
	Vibrator vb;
	int birds=20;
	/**
	 * Current page, kept in 0..6 by the arrow handlers and by onTouchEvent.
	 */
	int lft_rght_count=0;
	/**
	 * startX is taken on touch down and endX on lift; the sign of their difference gives the swipe
	 * direction.
	 */
	float startX=0.0f;
	float endX=0.0f;
	/**
	 * drag is set by any move event, and dragComplete only when a finger lifts after a move, so a
	 * plain tap never changes the page.
	 */
	boolean drag=false;
	boolean dragComplete=false;
	int[] sound={R.drawable.sound_on,R.drawable.sound_off}; 
	int[] vib={R.drawable.vibrator_off,R.drawable.vibrator_on};
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event)  
	    {
		// Consumes Back so it does nothing on this screen; the on-screen Back button is the only
		// way back.
		switch (keyCode)
	     {
	       case KeyEvent.KEYCODE_BACK: 
		   return true;
	     }
	       return super.onKeyDown(keyCode, event);
	     }
	      
	 @Override
	 @SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) 
	{
		// Fullscreen is requested before the layout is inflated, so the first frame has no status
		// bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
	 super.onCreate(savedInstanceState);
		setContentView(R.layout.selecthandgun);
			         
		soundb=(Button)findViewById(R.id.soundb);
		vibratorb=(Button)findViewById(R.id.vibratorb);
		// One player serves every button; it may be null, so each use is guarded.
		gun1 = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
		Gun1=(Button)findViewById(R.id.hg_beretta96_brigadier_inox);
	    
	    Gun2=(Button)findViewById(R.id.hg_colt_1911);
	    Gun3=(Button)findViewById(R.id.hg_fn_five_seven);
	    Gun4=(Button)findViewById(R.id.hg_glock_18);
	    Gun5=(Button)findViewById(R.id.hg_sig_p228);
	    Gun6=(Button)findViewById(R.id.hg_usp_45);
	    Gun7=(Button)findViewById(R.id.hg_new_9mm);
	    Gun8=(Button)findViewById(R.id.hg_new_fnx);
	    Gun9=(Button)findViewById(R.id.hg_new_left4dead);
	    Gun10=(Button)findViewById(R.id.hg_new_pistol44_tgbogt);
	    Gun11=(Button)findViewById(R.id.hg_new_reversepistol);
	    Gun12=(Button)findViewById(R.id.hg_new_usp45tactical);
	    Gun13=(Button)findViewById(R.id.hg_fn_five_seven_pistol_76);
	    lft=(Button)findViewById(R.id.lft);
	    rght=(Button)findViewById(R.id.rght);
	    Log.d("OnCreate", "this is oncreate"+" "+rght);
	    // The vibrator is read before the listeners below use it; vb.vibrate in the vibration
	    // toggle depends on it.
	    vb= (Vibrator) getSystemService(VIBRATOR_SERVICE);
		  
		// The toggle images follow the current shared flags, so the screen shows settings changed
		// elsewhere.
		if( settings.sound_OnOff==1)
		 soundb.setBackgroundResource(R.drawable.sound_on);
		 else
		 soundb.setBackgroundResource(R.drawable.sound_off);
		 
		 if( settings.vibration_OnOff==1)
			 vibratorb.setBackgroundResource(R.drawable.vibrator_on);
			 else
			 vibratorb.setBackgroundResource(R.drawable.vibrator_off);
		 
			
			soundb.setOnClickListener(new OnClickListener() 
			{
			@Override
			  public void onClick(View v)
			    {
				
				// Only 1 and 0 are toggled; any other value leaves the flag and the image
				// unchanged.
				if( settings.sound_OnOff==1)
				 {
					settings.sound_OnOff=0;
					soundb.setBackgroundResource(R.drawable.sound_off);
				 }
				else if(settings.sound_OnOff==0)
				{
					settings.sound_OnOff=1;
					soundb.setBackgroundResource(R.drawable.sound_on);
					 
				}
				
			    }
			}); 
			  
			vibratorb.setOnClickListener(new OnClickListener() 
			{
			@Override
			  public void onClick(View v)
			    {
				
				if( settings.vibration_OnOff==1)
				 {
					settings.vibration_OnOff=0;
					vibratorb.setBackgroundResource(R.drawable.vibrator_off);
					
				 }
				else if(settings.vibration_OnOff==0)
				{
					settings.vibration_OnOff=1;
					vibratorb.setBackgroundResource(R.drawable.vibrator_on);
					// Vibrates for 100 ms only when turning vibration on, as feedback that it now
					// works.
					vb.vibrate(100);
				}
				
			    }
			});  
	 
	    
		settingsb=(Button)findViewById(R.id.settings);
		settingsb.setOnClickListener(new OnClickListener() 
	  	{
	  	@Override
	  	  	  public void onClick(View v)
	  	  	    {
	  	  		 Intent intent = new Intent(HandGun.this, Options.class);
	  	  		 // The flag is set before Options starts, and this screen then finishes instead of
	  	  		 // staying underneath.
	  	  		 settings.back_settings=1;
	    			startActivity(intent);
	    			finish();
	 	  	  	 
	    			
	  	  	    }
	  	}); 
		
		// Must run after every Gun, lft and rght button is looked up, because lft_right touches
		// them all; it draws page 0 on entry.
		lft_right();
		
		 lft.setOnClickListener(new OnClickListener() 
		  	{
		  	@Override
		  	  	  public void onClick(View v)
		  	  	    {
		  		  	
		  		 // The guard keeps the page at 0 or above. For example, at 0 a tap does nothing
		  		 // and leaves the left arrow hidden.
		  		 if(lft_rght_count>0)
		  		 {
		  			 lft_rght_count--;
		  			lft_right();
		  		 }
		  		 Log.d("value = ", ""+lft_rght_count);
		  	  	    }
		  	});
		
		 rght.setOnClickListener(new OnClickListener() 
		  	{
		  	@Override
		  	  	  public void onClick(View v)
		  	  	    {
		  		  	
		  		 // The upper bound 6 is the page that holds Gun13 alone, since 13 buttons at two
		  		 // per page need seven pages.
		  		 if(lft_rght_count<6)
		  		 {
		  			 lft_rght_count++;
		  			lft_right();
		  			Log.d("value = ", ""+lft_rght_count);
		  		 }
		  	  	    }
		  	});   
		
		Gun1.setOnClickListener(new OnClickListener() 
  	  	{
  	  	@Override
  	  	  	  public void onClick(View v)
  	  	  	    {
  	  	  	    // The shot plays before the intent starts, so it can still be heard as the new
  	  	  	    // screen opens.
  	  	  	    if(settings.sound_OnOff==1){
  	  	  	    	if(gun1!=null)
					 gun1.start();
					}
  	  		 Intent intent = new Intent(HandGun.this, hand_gun.class);
  	  		 // The chosen gun reaches hand_gun through this static field rather than an Intent
  	  		 // extra, so it must be set before startActivity.
  	  		 hand_gun.back_code=1;
	    			startActivity(intent);
	    			finish();
	 	  	  	 
	    			
	  	  	    }
	  	});
		Gun2.setOnClickListener(new OnClickListener() 
	  	{
	  	@Override
	  	  	  public void onClick(View v)
	  	  	    {
	  	  	if(settings.sound_OnOff==1){
  	  	    	if(gun1!=null)
				 gun1.start();
				}
	  		 Intent intent = new Intent(HandGun.this, hand_gun.class);
	  		 hand_gun.back_code=2;
   			startActivity(intent);
   			finish();
	 	  	  	 
   			
	  	  	    }
	  	});
		
		Gun3.setOnClickListener(new OnClickListener() 
	  	{
	  	@Override
	  	  	  public void onClick(View v)
	  	  	    {
	  	  	if(settings.sound_OnOff==1){
  	  	    	if(gun1!=null)
				 gun1.start();
				}
	  		 Intent intent = new Intent(HandGun.this, hand_gun.class);
	  		 hand_gun.back_code=3;
  			startActivity(intent);
  			finish();
	 	  	  	 
  			
	  	  	    }
	  	}); 
		
		Gun4.setOnClickListener(new OnClickListener() 
	  	{
	  	@Override
	  	  	  public void onClick(View v)
	  	  	    {
	  	  	if(settings.sound_OnOff==1){
  	  	    	if(gun1!=null)
				 gun1.start();
				}
	  		 Intent intent = new Intent(HandGun.this, hand_gun.class);
	  		 hand_gun.back_code=4;
 			startActivity(intent);
 			finish();
	 	  	  	 
 			
	  	  	    }
	  	});
		
		Gun5.setOnClickListener(new OnClickListener() 
	  	{
	  	@Override
	  	  	  public void onClick(View v)
	  	  	    {
	  	  	if(settings.sound_OnOff==1){
  	  	    	if(gun1!=null)
				 gun1.start();
				}
	  		 Intent intent = new Intent(HandGun.this, hand_gun.class);
	  		 hand_gun.back_code=5;
  			startActivity(intent);
  			finish();
	 	  	  	 
  			
	  	  	    }
	  	});
		
		Gun6.setOnClickListener(new OnClickListener() 
	  	{
	  	@Override
	  	  	  public void onClick(View v)
	  	  	    {
	  	  	if(settings.sound_OnOff==1){
  	  	    	if(gun1!=null)
				 gun1.start();
				}
	  		 Intent intent = new Intent(HandGun.this, hand_gun.class);
	  		 hand_gun.back_code=6;
 			startActivity(intent);
 			finish();
	 	  	  	 
 			
	  	  	    }
	  	});
		
		Gun7.setOnClickListener(new OnClickListener() 
	  	{
	  	@Override
	  	  	  public void onClick(View v)
	  	  	    {
	  	  	if(settings.sound_OnOff==1){
  	  	    	if(gun1!=null)
				 gun1.start();
				}
	  		 Intent intent = new Intent(HandGun.this, hand_gun.class);
	  		 hand_gun.back_code=7;
 			startActivity(intent);
 			finish();
	 	  	  	 
 			
	  	  	    }
	  	});
		Gun8.setOnClickListener(new OnClickListener() 
	  	{
	  	@Override
	  	  	  public void onClick(View v)
	  	  	    {
	  	  	if(settings.sound_OnOff==1){
  	  	    	if(gun1!=null)
				 gun1.start();
				}
	  		 Intent intent = new Intent(HandGun.this, hand_gun.class);
	  		 hand_gun.back_code=8;
 			startActivity(intent);
 			finish();
	 	  	  	 
 			
	  	  	    }
	  	});
		Gun8.setOnClickListener(new OnClickListener() 
	  	{
	  	@Override
	  	  	  public void onClick(View v)
	  	  	    {
	  	  	if(settings.sound_OnOff==1){
  	  	    	if(gun1!=null)
				 gun1.start();
				}
	  		 Intent intent = new Intent(HandGun.this, hand_gun.class);
	  		 hand_gun.back_code=8;
 			startActivity(intent);
 			finish();
	 	  	  	 
 			
	  	  	    }
	  	});
		
		Gun9.setOnClickListener(new OnClickListener() 
	  	{
	  	@Override
	  	  	  public void onClick(View v)
	  	  	    {
	  	  	if(settings.sound_OnOff==1){
  	  	    	if(gun1!=null)
				 gun1.start();
				}
	  		 Intent intent = new Intent(HandGun.this, hand_gun.class);
	  		 hand_gun.back_code=9;
 			startActivity(intent);
 			finish();
	 	  	  	 
 			
	  	  	    }
	  	});
		Gun10.setOnClickListener(new OnClickListener() 
	  	{
	  	@Override
	  	  	  public void onClick(View v)
	  	  	    {
	  	  	if(settings.sound_OnOff==1){
  	  	    	if(gun1!=null)
				 gun1.start();
				}
	  		 Intent intent = new Intent(HandGun.this, hand_gun.class);
	  		 hand_gun.back_code=10;
 			startActivity(intent);
 			finish();
	 	  	  	 
 			
	  	  	    }
	  	});
		
		
		Gun11.setOnClickListener(new OnClickListener() 
	  	{
	  	@Override
	  	  	  public void onClick(View v)
	  	  	    {
	  	  	if(settings.sound_OnOff==1){
  	  	    	if(gun1!=null)
				 gun1.start();
				}
	  		 Intent intent = new Intent(HandGun.this, hand_gun.class);
	  		 hand_gun.back_code=11;
 			startActivity(intent);
 			finish();
	 	  	  	 
 			
	  	  	    }
	  	});
		
		Gun12.setOnClickListener(new OnClickListener() 
	  	{
	  	@Override
	  	  	  public void onClick(View v)
	  	  	    {
	  	  	if(settings.sound_OnOff==1){
  	  	    	if(gun1!=null)
				 gun1.start();
				}
	  		 Intent intent = new Intent(HandGun.this, hand_gun.class);
	  		 hand_gun.back_code=12;
 			startActivity(intent);
 			finish();
	 	  	  	 
 			
	  	  	    }
	  	});
		
		Gun13.setOnClickListener(new OnClickListener() 
	  	{
	  	@Override
	  	  	  public void onClick(View v)
	  	  	    {
	  	  	if(settings.sound_OnOff==1){
  	  	    	if(gun1!=null)
				 gun1.start();
				}
	  		 Intent intent = new Intent(HandGun.this, hand_gun.class);
	  		 hand_gun.back_code=13;
 			startActivity(intent);
 			finish();
	 	  	  	 
 			
	  	  	    }
	  	});
		Back=(Button)findViewById(R.id.Back);
		Back.setOnClickListener(new OnClickListener() 
	  	{
	  	@Override
	  	  	  public void onClick(View v)
	  	  	    {
	  	  	if(settings.sound_OnOff==1){
  	  	    	if(gun1!=null)
				 gun1.start();
				}
	  		 // Back goes to Select and also resets hand_gun.back_code to 1, the same value Gun1
	  		 // sets.
	  		 Intent intent = new Intent(HandGun.this, Select.class);
	  		 
	  		 hand_gun.back_code=1;
	  		 startActivity(intent);
	  		 finish();
	  		 
	  	  	    }
	  	});
		 
	}
	 /**
	  * The Activity gets only touches that no view has consumed, so swipes are picked up over
	  * areas outside the clickable buttons.
	  */
	 @Override
	public boolean onTouchEvent(MotionEvent event) {
         switch(event.getAction()) {
         case MotionEvent.ACTION_DOWN:
                 startX = event.getX();
                 break;
         case MotionEvent.ACTION_UP:
                 if(drag) {
                         endX = event.getX();
                         dragComplete = true;
                 }
                 break;
         // A secondary finger lifting after a move also ends the swipe, using the x of the event's
         // first pointer.
         case MotionEvent.ACTION_POINTER_UP:
                 if(drag) {
                         endX = event.getX();
                         dragComplete = true;
                 }
                 break;      
         case MotionEvent.ACTION_MOVE:
                 drag = true;
                 break;
         }
          
         // For example, a press at x 300 and a lift at x 120 gives endX < startX, so the page
         // moves from 0 to 1 and Gun3 and Gun4 appear. Moving the finger right steps back a page
         // instead.
         if(dragComplete) {
                 if(endX > startX) {
                         // swiping right
                	  if(lft_rght_count > 0) {
                		  lft_rght_count--;
                		   lft_right();
                	  }
                 }
                 else if(endX < startX) {
                         // swiping left
                	  if(lft_rght_count < 6) {
                		  lft_rght_count++;
                		   lft_right();
                	  }
                 }
                 // Both flags are cleared even when endX equals startX or the page is at its
                 // limit, so the next gesture starts fresh.
                 drag = false;
                 dragComplete = false;
         }
          
         // Returning true marks every touch reaching the Activity as handled, whether or not it
         // changed the page.
         return true;
 }
	 
	 /**
	  * Redraws the page for lft_rght_count. Each branch sets all thirteen gun buttons and both
	  * arrows, so nothing from the previous page stays visible. Values outside 0..6 match no
	  * branch and leave the views unchanged.
	  */
	 void lft_right()
	 {
		 // Page 0 hides the left arrow because no earlier page exists.
		 if(lft_rght_count==0)
	 		{
	 		rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.INVISIBLE);
			Gun1.setVisibility(View.VISIBLE);
			Gun2.setVisibility(View.VISIBLE);
			Gun3.setVisibility(View.INVISIBLE);
			Gun4.setVisibility(View.INVISIBLE);
			Gun5.setVisibility(View.INVISIBLE);
			Gun6.setVisibility(View.INVISIBLE);
			Gun7.setVisibility(View.INVISIBLE);
			Gun8.setVisibility(View.INVISIBLE);
			Gun9.setVisibility(View.INVISIBLE);
			Gun10.setVisibility(View.INVISIBLE);
			Gun11.setVisibility(View.INVISIBLE);
			Gun12.setVisibility(View.INVISIBLE);
			Gun13.setVisibility(View.INVISIBLE);
	 		
	 		}
	 	if(lft_rght_count==1)
	 		{
	 			rght.setVisibility(View.VISIBLE);
	 			lft.setVisibility(View.VISIBLE);
	 			Gun1.setVisibility(View.INVISIBLE);
				Gun2.setVisibility(View.INVISIBLE);
				Gun3.setVisibility(View.VISIBLE);
				Gun4.setVisibility(View.VISIBLE);
				Gun5.setVisibility(View.INVISIBLE);
				Gun6.setVisibility(View.INVISIBLE);
				Gun7.setVisibility(View.INVISIBLE);
				Gun8.setVisibility(View.INVISIBLE);
				Gun9.setVisibility(View.INVISIBLE);
				Gun10.setVisibility(View.INVISIBLE);
				Gun11.setVisibility(View.INVISIBLE);
				Gun12.setVisibility(View.INVISIBLE);
				Gun13.setVisibility(View.INVISIBLE);
	 		}
	 if(lft_rght_count==2)
		{
		rght.setVisibility(View.VISIBLE);
		lft.setVisibility(View.VISIBLE);
		Gun1.setVisibility(View.INVISIBLE);
		Gun2.setVisibility(View.INVISIBLE);
		Gun3.setVisibility(View.INVISIBLE);
		Gun4.setVisibility(View.INVISIBLE);
		Gun5.setVisibility(View.VISIBLE);
		Gun6.setVisibility(View.VISIBLE);
		Gun7.setVisibility(View.INVISIBLE);
		Gun8.setVisibility(View.INVISIBLE);
		Gun9.setVisibility(View.INVISIBLE);
		Gun10.setVisibility(View.INVISIBLE);
		Gun11.setVisibility(View.INVISIBLE);
		Gun12.setVisibility(View.INVISIBLE);
		Gun13.setVisibility(View.INVISIBLE);
		}
	if(lft_rght_count==3)
			
		{
		rght.setVisibility(View.VISIBLE);
		lft.setVisibility(View.VISIBLE);
		Gun1.setVisibility(View.INVISIBLE);
		Gun2.setVisibility(View.INVISIBLE);
		Gun3.setVisibility(View.INVISIBLE);
		Gun4.setVisibility(View.INVISIBLE);
		Gun5.setVisibility(View.INVISIBLE);
		Gun6.setVisibility(View.INVISIBLE);
		Gun7.setVisibility(View.VISIBLE);
		Gun8.setVisibility(View.VISIBLE);
		Gun9.setVisibility(View.INVISIBLE);
		Gun10.setVisibility(View.INVISIBLE);
		Gun11.setVisibility(View.INVISIBLE);
		Gun12.setVisibility(View.INVISIBLE);
		Gun13.setVisibility(View.INVISIBLE);
		}
	if(lft_rght_count==4)
		
		{
		rght.setVisibility(View.VISIBLE);
		lft.setVisibility(View.VISIBLE);
		Gun1.setVisibility(View.INVISIBLE);
		Gun2.setVisibility(View.INVISIBLE);
		Gun3.setVisibility(View.INVISIBLE);
		Gun4.setVisibility(View.INVISIBLE);
		Gun5.setVisibility(View.INVISIBLE);
		Gun6.setVisibility(View.INVISIBLE);
		Gun7.setVisibility(View.INVISIBLE);
		Gun8.setVisibility(View.INVISIBLE);
		Gun9.setVisibility(View.VISIBLE);
		Gun10.setVisibility(View.VISIBLE);
		Gun11.setVisibility(View.INVISIBLE);
		Gun12.setVisibility(View.INVISIBLE);
		Gun13.setVisibility(View.INVISIBLE);
		}
if(lft_rght_count==5)
		
		{
		rght.setVisibility(View.VISIBLE);
		lft.setVisibility(View.VISIBLE);
		Gun1.setVisibility(View.INVISIBLE);
		Gun2.setVisibility(View.INVISIBLE);
		Gun3.setVisibility(View.INVISIBLE);
		Gun4.setVisibility(View.INVISIBLE);
		Gun5.setVisibility(View.INVISIBLE);
		Gun6.setVisibility(View.INVISIBLE);
		Gun7.setVisibility(View.INVISIBLE);
		Gun8.setVisibility(View.INVISIBLE);
		Gun9.setVisibility(View.INVISIBLE);
		Gun10.setVisibility(View.INVISIBLE);
		Gun11.setVisibility(View.VISIBLE);
		Gun12.setVisibility(View.VISIBLE);
		Gun13.setVisibility(View.INVISIBLE);
		}
// The last page shows only Gun13 and hides the right arrow, matching the upper bound of 6 in the
// rght handler and in onTouchEvent.
if(lft_rght_count==6)
	
	{
	rght.setVisibility(View.INVISIBLE);
	lft.setVisibility(View.VISIBLE);
	Gun1.setVisibility(View.INVISIBLE);
	Gun2.setVisibility(View.INVISIBLE);
	Gun3.setVisibility(View.INVISIBLE);
	Gun4.setVisibility(View.INVISIBLE);
	Gun5.setVisibility(View.INVISIBLE);
	Gun6.setVisibility(View.INVISIBLE);
	Gun7.setVisibility(View.INVISIBLE);
	Gun8.setVisibility(View.INVISIBLE);
	Gun9.setVisibility(View.INVISIBLE);
	Gun10.setVisibility(View.INVISIBLE);
	Gun11.setVisibility(View.INVISIBLE);
	Gun12.setVisibility(View.INVISIBLE);
	Gun13.setVisibility(View.VISIBLE);
	}

}
	  
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Release is guarded because create may have returned null; this frees the player when the
		// screen is destroyed.
		if (gun1 != null)
			gun1.release();
	}
}
