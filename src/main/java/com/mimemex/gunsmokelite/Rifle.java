/*
 * Runs the rifle picker: fourteen rifle buttons sit on seven pages of two, and lft_rght_count
 * holds the page (0 to 6). The arrow buttons and swipes in onTouchEvent move the page by one, then
 * lft_right shows that page's pair and hides the rest. onCreate turns the "killed" extra into a
 * rating toast and binds the sound and vibration toggles to the static flags in settings. Picking
 * a rifle plays the shot sound when sound is on, stores a number in rifles.back_code, starts
 * rifles and finishes this screen. The one MediaPlayer from onCreate serves every listener and is
 * released in onDestroy.
 */
package com.mimemex.gunsmokelite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

public class Rifle extends Activity 
{
    private Bundle bundle;

    /**
     * Score passed in as the "killed" extra; onCreate overwrites this default, and 20 is the value
     * Select sends to mean there is no score to rate.
     */
    int birds=20;

	Button lft,rght,r1,r2,r3,r4,r5,r6,r7,r8,r9,r10,r11,r12,r13,
	r14,r15,Back,soundb,vibratorb,settingsb;
	/**
	 * Current page index, kept between 0 and 6 by every place that changes it; 0 shows r1 and r2,
	 * and each step right shows the next pair.
	 */
	int lft_rght_count=0;
	/**
	 * Swipe state for onTouchEvent: startX is set on finger down, endX on release after a move,
	 * and dragComplete tells the page logic that a finished swipe is waiting.
	 */
	float startX = 0.0f, endX = 0.0f;
	boolean drag = false, dragComplete = false;
	/**
	 * Background drawables for a pressed rifle button; each listener uses a fixed index, such as
	 * r1 with index 1 and r5 with index 7, so reordering entries changes which image a button
	 * shows.
	 */
	int[] rifles_draw=new int[]{R.drawable.ar_ak47,
			R.drawable.ar_ak47r,R.drawable.ar_ar15a3,
			R.drawable.ar_ar15a3r,R.drawable.ar_aug,R.drawable.ar_augr,

			R.drawable.ar_famasf1r,R.drawable.ar_fs2000r,R.drawable.ar_g36cr,
			R.drawable.ar_gewehr43r,R.drawable.ar_hk416r,R.drawable.ar_l85a1r,
			R.drawable.ar_m16r,R.drawable.ar_m4a1r,R.drawable.ar_sg552r,R.drawable.r_tar21_assaultr

	};
	int[] soundbw=new int[]{R.drawable.sound_on,R.drawable.sound_off};
	int[] vib=new int[]{R.drawable.vibrator_off,R.drawable.vibrator_on};


	/**
	 * Returning true for the back key swallows it, so this screen can only be left through its own
	 * buttons; other keys get the default handling.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
          return true;
        }
        return super.onKeyDown(keyCode, event);

    }
/**
 * Shot sound shared by the button listeners; MediaPlayer.create returns null when it fails, which
 * is why every start call checks it first.
 */
MediaPlayer gun1;
/**
 * Used only for the short buzz when vibration is switched on.
 */
Vibrator vibrator;
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	
    	
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
    			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectrifle);
        
        bundle=new Bundle();
        // The starting intent must carry extras, since getExtras() returns null when there are
        // none and this line would then throw; if the bundle lacks "killed", getInt gives 0, which
        // falls in the need-more-practice range below.
        birds=getIntent().getExtras().getInt("killed");
        vibrator=(Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        
        soundb=(Button) findViewById(R.id.soundb);
        vibratorb=(Button) findViewById(R.id.vibratorb);
        lft=(Button) findViewById(R.id.lft);
		rght=(Button) findViewById(R.id.rght);
        r1=(Button) findViewById(R.id.ar_ak47);
        r2=(Button) findViewById(R.id.ar_ar15a3);
        r3=(Button) findViewById(R.id.ar_aug);
        r4=(Button) findViewById(R.id.ar_famasf1);
        r5=(Button) findViewById(R.id.ar_fs2000);
        r6=(Button) findViewById(R.id.ar_g36c);
        r7=(Button) findViewById(R.id.ar_gewehr43);
        r8=(Button) findViewById(R.id.ar_hk416);
        r9=(Button) findViewById(R.id.ar_l85a1);
        r11=(Button) findViewById(R.id.ar_m4a1);
        r10=(Button) findViewById(R.id.ar_m16);
        r12=(Button) findViewById(R.id.ar_sg552);
        r13=(Button) findViewById(R.id.r_socom_gear_barrett);
        r14=(Button) findViewById(R.id.r_tar21_assault);

     
        
        // 20 means the gun has not been tested yet, so no message is shown
        if(birds < 5 && birds >= 0){
        	// Branches are tried in order: 0 to 4 lands here, 20 shows nothing, 5 to 7 is average
        	// and anything above 7 is good.
        	Toast.makeText(Rifle.this,"Your Gun has been tested " +
        			"You need more Practice", Toast.LENGTH_SHORT).show();
        }else if(birds == 20){
        	
        }else if(birds >= 5 && birds <= 7){
        	// Scores 5 to 7; a score of 6 shows this message.
        	Toast.makeText(Rifle.this,"Your Gun has been tested " +
        			"You are an average shooter", Toast.LENGTH_SHORT).show();
        	
        }else if(birds > 7){
        	// Any score above 7 except 20, which the earlier branch already took; negative scores
        	// match no branch and show no toast.
        	Toast.makeText(Rifle.this,"Your Gun has been tested " +
        			"You are a good shooter", Toast.LENGTH_SHORT).show();
        	
        }
        
        
        // Created once and reused by every listener; if creation fails it stays null and clicks
        // play no sound.
        gun1 = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);

        // The icons start from the current static flags in settings, which may have been changed
        // on another screen.
        if (settings.sound_OnOff == 1){
            soundb.setBackgroundResource(R.drawable.sound_on);
        }else{
            soundb.setBackgroundResource(R.drawable.sound_off);
        }

        if (settings.vibration_OnOff == 1){
            vibratorb.setBackgroundResource(R.drawable.vibrator_on);
        }else{
            vibratorb.setBackgroundResource(R.drawable.vibrator_off);
        }

        soundb.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v){
				
			// Flips the shared sound flag between 1 and 0 and updates the icon to match; any other
			// value matches neither branch, so the button then does nothing.
			if (settings.sound_OnOff == 1){
				settings.sound_OnOff = 0;
				soundb.setBackgroundResource(R.drawable.sound_off);

            }else if (settings.sound_OnOff == 0){

                settings.sound_OnOff = 1;
				soundb.setBackgroundResource(R.drawable.sound_on);
			}			
		}
	});   // soundb   end   
            
        vibratorb.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v){
						
			// Same toggle for the shared vibration flag; values other than 0 and 1 are left
			// unchanged.
			if(settings.vibration_OnOff == 1){
				settings.vibration_OnOff=0;
				vibratorb.setBackgroundResource(R.drawable.vibrator_off);
				
			}else if(settings.vibration_OnOff == 0){
				settings.vibration_OnOff=1;
				vibratorb.setBackgroundResource(R.drawable.vibrator_on);
				// Buzzes for 100 ms only when vibration is being turned on, as a sample of the
				// setting.
				vibrator.vibrate(100);
			}
		}
	});   // vibratorb end
            
            
            
        settingsb=(Button) findViewById(R.id.settings);
        settingsb.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v){
				
			// Options learns through the static settings.back_settings that it was opened from
			// this screen, using the value 2; finish() then closes this screen so it does not stay
			// underneath Options.
			Intent start_settings = new Intent(Rifle.this,Options.class);

     //     back_settings = 2 = rifle page
    settings.back_settings = 2;
       startActivity(start_settings);
        	finish();
				
		}
	});   // settingsb  end   

        // Shows page 0 at start, hiding the left arrow and every rifle except r1 and r2.
        lft_right();
        lft.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v){
			
			// Stops at page 0; a press on page 0 only logs the unchanged count.
			if(lft_rght_count>0)
			{
				
				lft_rght_count=lft_rght_count-1;
				lft_right();
			}
			
			Log.d("value = ",""+lft_rght_count);
			
		}
	});
	
	
	rght.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v){
		
			// Stops at page 6, the last pair; a press on page 5 moves to 6, where lft_right hides
			// this arrow.
			if(lft_rght_count<6)
			{
				lft_rght_count=lft_rght_count+1;
				lft_right();
				
				Log.d("value = ",""+lft_rght_count);
			}

		}
	});

	r1.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			// Swaps in rifles_draw[1] as a pressed look just before the screen closes.
			r1.setBackgroundResource(rifles_draw[1]);
			
	        
            // Plays the shot only when sound is on and the player was created.
            if (settings.sound_OnOff == 1){
            	if(gun1!=null)
				gun1.start();
			}
			// The chosen weapon reaches rifles only through the static rifles.back_code set below;
			// the intent itself carries no extras.
			Intent gun4=new Intent(Rifle.this,rifles.class);

		// back_code = 1 means = ak 47
		 rifles.back_code = 1;
			
			// finish() drops the picker, so leaving rifles does not return to this instance.
			startActivity(gun4);
			finish();

		}
	});
	
	r2.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Same pattern as r1 with rifles_draw[3] and code 2; the listeners below differ only
			// in their index and code.
			r2.setBackgroundResource(rifles_draw[3]);
			
            if (settings.sound_OnOff == 1){

           	if(gun1!=null)
			gun1.start();
			}

			Intent gun4=new Intent(Rifle.this,rifles.class);
			// back_code = 2 means = 'ar_ar15a3' Rifle
			 rifles.back_code = 2;
				startActivity(gun4);
				finish();

		}
	});
	r3.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			r3.setBackgroundResource(rifles_draw[5]);
            if (settings.sound_OnOff == 1){
           	if(gun1!=null)
			gun1.start();
			}

			Intent gun4=new Intent(Rifle.this,rifles.class);
			// back_code = 3 means = 'ar_aug' Rifle
			 rifles.back_code = 3;
				startActivity(gun4);
				finish();

		}
	});
	
	r4.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// From this button on, the drawable index rises by one per button (6 to 14), where r1
			// to r3 used 1, 3 and 5.
			r4.setBackgroundResource(rifles_draw[6]);
			
            if (settings.sound_OnOff == 1){
           	if(gun1!=null)
			gun1.start();
			}

			Intent gun4=new Intent(Rifle.this,rifles.class);
			
			 // back_code = 4 means = 'ar_famasf1' Rifle
			 rifles.back_code = 4;	
				startActivity(gun4);
				finish();

		}
	});
	
	//ar_fs2000
	r5.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			r5.setBackgroundResource(rifles_draw[7]);
			
            if (settings.sound_OnOff == 1){
           	if(gun1!=null)
			gun1.start();
			}
			Intent gun4=new Intent(Rifle.this,rifles.class);
			
			 // back_code = 5 means = 'ar_fs2000' rifle
			 rifles.back_code = 5;			
			 
				startActivity(gun4);
				finish();

		}
	});
	//ar_g36c
	r6.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			r6.setBackgroundResource(rifles_draw[8]);
            if (settings.sound_OnOff == 1){
           	if(gun1!=null)
			gun1.start();
			}
			Intent gun4=new Intent(Rifle.this,rifles.class);
			 // back_code = 6 means = 'ar_g36c' rifle
			 rifles.back_code = 6;

				startActivity(gun4);
				finish();

		}
	});
	
	
	//ar_gewehr43
	r7.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			r7.setBackgroundResource(rifles_draw[9]);
            if (settings.sound_OnOff == 1){
           	if(gun1!=null)
			gun1.start();
			}
			Intent gun4=new Intent(Rifle.this,rifles.class);
			 // back_code = 7 means = 'ar_gewehr43' rifle
			rifles.back_code = 7;
				startActivity(gun4);
				finish();

		}
	});
	
	//ar_hk416
	r8.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			r8.setBackgroundResource(rifles_draw[10]);
			
            if (settings.sound_OnOff == 1){
           	if(gun1!=null)
			gun1.start();
			}
			Intent gun4=new Intent(Rifle.this,rifles.class);
			
			 // back_code = 8 means = 'ar_hk416' rifle
			
			rifles.back_code = 8;
				startActivity(gun4);
				finish();

		}
	});
	//ar_l85a1
	r9.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			r9.setBackgroundResource(rifles_draw[11]);
            if (settings.sound_OnOff == 1){
           	if(gun1!=null)
			gun1.start();
			}
			Intent gun4=new Intent(Rifle.this,rifles.class);
			// back_code = 9 means = 'ar_l85a1' rifle
			rifles.back_code = 9;
				startActivity(gun4);
				finish();

		}
	});
	//ar_m16
	r10.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			r10.setBackgroundResource(rifles_draw[12]);
			
			
            if (settings.sound_OnOff == 1){
           	if(gun1!=null)
			gun1.start();
			}

			// This button sends 11 while r11 sends 10, so the codes do not follow the field
			// numbers; keep each one matched to what rifles expects when editing.
			Intent gun4=new Intent(Rifle.this,rifles.class);
			 // back_code = 11 means = 'ar_m16' rifle
			 
			rifles.back_code = 11;
				startActivity(gun4);
				finish();

		}
	});
	//ar_m4a1
	r11.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			r11.setBackgroundResource(rifles_draw[13]);
            if (settings.sound_OnOff == 1){
           	if(gun1!=null)
			gun1.start();
			}
			Intent gun4=new Intent(Rifle.this,rifles.class);
			 // back_code = 10 means = 'ar_m4a1' rifle
 	
			rifles.back_code = 10;
				startActivity(gun4);
				finish();

		}
	});
	
	//ar_sg552
	r12.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			r12.setBackgroundResource(rifles_draw[14]);
			
			
            if (settings.sound_OnOff == 1){
           	if(gun1!=null)
			gun1.start();
			}
			Intent gun4=new Intent(Rifle.this,rifles.class);
			 // back_code = 12 means = 'ar_sg552' rifle
			 
			 rifles.back_code = 12;
				startActivity(gun4);
				finish();

		}
	});
	
	// r13 and r14 keep their background when pressed, unlike the other rifle buttons.
	r13.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			
            if (settings.sound_OnOff == 1){
           	if(gun1!=null)
			gun1.start();
			}
			Intent gun4=new Intent(Rifle.this,rifles.class);
			 // back_code = 13 means = 'r_socom_gear_barrett' rifle
			 
			rifles.back_code = 13;
				startActivity(gun4);
				finish();

		}
	});
	
	r14.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			
            if (settings.sound_OnOff == 1){
           	if(gun1!=null)
			gun1.start();
			}
			Intent gun4=new Intent(Rifle.this,rifles.class);
			 // back_code = 14 means = 'r_tar21_assault' rifle
			 
			rifles.back_code = 14;
				startActivity(gun4);
				finish();

		}
	});
		Back=(Button) findViewById(R.id.Back);
		Back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Back plays the same shot sound, then starts Select and closes this screen; it is
				// the only way back because the hardware key is ignored.
				if (settings.sound_OnOff == 1){
	           	if(gun1!=null)
				gun1.start();
				}

				Intent start2 = new Intent(Rifle.this,Select.class);

			    startActivity(start2);
				
				finish();				

			}

		});	            
    }
    
    /**
     * Turns a horizontal swipe into a page change: ACTION_DOWN stores startX, any ACTION_MOVE
     * marks a drag, and a release after a drag stores endX and completes it. A tap without
     * movement never sets drag, so it changes nothing. Every event is consumed by returning true.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {


    	   switch (event.getAction())
    	   {
    	      case MotionEvent.ACTION_DOWN: startX = event.getX();
    	                                    break;
    	      case MotionEvent.ACTION_UP:   if (drag)
    	                                    {
    	                                       endX = event.getX();
    	                                       dragComplete = true;
    	                                    }
    	                                    break;
    	      case MotionEvent.ACTION_MOVE: drag = true; break;
    	      case MotionEvent.ACTION_POINTER_UP: if (drag)
    	                                    {
    	                                       endX = event.getX();
    	                                       dragComplete = true;
    	                                    }
    	                                    break;
    	     }
    	 
    	   // a swipe moves one page, staying within the pages 0..6
    	   if (dragComplete)
    	   {
    	      // A finger moving right (endX > startX) goes back a page and moving left goes
    	      // forward; for example, startX 300 and endX 100 on page 2 gives page 3, showing r7
    	      // and r8. Equal positions change nothing but still reset the flags.
    	      if (endX > startX && lft_rght_count > 0)
    	      {
    	         
    	    	  lft_rght_count=lft_rght_count-1;
    	    	  
    	    	  
    	    	  lft_right();
    	      }
    	 
    	      else if (endX < startX && lft_rght_count < 6)
    	      {
    	   	  lft_rght_count=lft_rght_count+1;
    	        lft_right();
    	      }
    	 
    	      // Reset only after a finished swipe, so the next gesture needs its own move to
    	      // count.
    	      drag = false;
    	      dragComplete = false;
    	   }				
			
			return  true; 
    }// ontouching event;
    
    /**
     * Shows the two rifles of page n, r(2n+1) and r(2n+2), and hides the other twelve; the left
     * arrow is hidden on page 0 and the right arrow on page 6. A count outside 0 to 6 matches no
     * block and leaves the screen as it was.
     */
    void lft_right(){
    	  	
    	
    	if(lft_rght_count==0)
    	{
    		
			// Page 0 leaves rght alone; it is hidden only on page 6, and reaching page 0 from
			// later pages always passes page 1, which shows it again.
			lft.setVisibility(View.INVISIBLE);
			r1.setVisibility(View.VISIBLE);
			r2.setVisibility(View.VISIBLE);
			r3.setVisibility(View.INVISIBLE);
			r4.setVisibility(View.INVISIBLE);
			r5.setVisibility(View.INVISIBLE);
			r6.setVisibility(View.INVISIBLE);
			r7.setVisibility(View.INVISIBLE);
			r8.setVisibility(View.INVISIBLE);
			r9.setVisibility(View.INVISIBLE);
			r10.setVisibility(View.INVISIBLE);
			r11.setVisibility(View.INVISIBLE);
			r12.setVisibility(View.INVISIBLE);
			r13.setVisibility(View.INVISIBLE);
			r14.setVisibility(View.INVISIBLE);
    	}
    	if(lft_rght_count==1)
    	{
    		
    		rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			r3.setVisibility(View.VISIBLE);
			r4.setVisibility(View.VISIBLE);
			r1.setVisibility(View.INVISIBLE);
			r2.setVisibility(View.INVISIBLE);
			r5.setVisibility(View.INVISIBLE);
			r6.setVisibility(View.INVISIBLE);
			r7.setVisibility(View.INVISIBLE);
			r8.setVisibility(View.INVISIBLE);
			r9.setVisibility(View.INVISIBLE);
			r10.setVisibility(View.INVISIBLE);
			r11.setVisibility(View.INVISIBLE);
			r12.setVisibility(View.INVISIBLE);
			r13.setVisibility(View.INVISIBLE);
			r14.setVisibility(View.INVISIBLE);
    		
    		
    	}
    	if(lft_rght_count==2)
    	{
    		
    		rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			r5.setVisibility(View.VISIBLE);
			r6.setVisibility(View.VISIBLE);
			r1.setVisibility(View.INVISIBLE);
			r2.setVisibility(View.INVISIBLE);
			r3.setVisibility(View.INVISIBLE);
			r4.setVisibility(View.INVISIBLE);
			r7.setVisibility(View.INVISIBLE);
			r8.setVisibility(View.INVISIBLE);
			r9.setVisibility(View.INVISIBLE);
			r10.setVisibility(View.INVISIBLE);
			r11.setVisibility(View.INVISIBLE);
			r12.setVisibility(View.INVISIBLE);
			r13.setVisibility(View.INVISIBLE);
			r14.setVisibility(View.INVISIBLE);
    		
    	}
    	if(lft_rght_count==3)
    	{
    		
    		rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			r7.setVisibility(View.VISIBLE);
			r8.setVisibility(View.VISIBLE);
			r1.setVisibility(View.INVISIBLE);
			r2.setVisibility(View.INVISIBLE);
			r3.setVisibility(View.INVISIBLE);
			r4.setVisibility(View.INVISIBLE);
			r5.setVisibility(View.INVISIBLE);
			r6.setVisibility(View.INVISIBLE);
			r9.setVisibility(View.INVISIBLE);
			r10.setVisibility(View.INVISIBLE);
			r11.setVisibility(View.INVISIBLE);
			r12.setVisibility(View.INVISIBLE);
			r13.setVisibility(View.INVISIBLE);
			r14.setVisibility(View.INVISIBLE);
    		
    	}
    	if(lft_rght_count==4)
    	{
    		
    		rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			r9.setVisibility(View.VISIBLE);
			r10.setVisibility(View.VISIBLE);
			r1.setVisibility(View.INVISIBLE);
			r2.setVisibility(View.INVISIBLE);
			r3.setVisibility(View.INVISIBLE);
			r4.setVisibility(View.INVISIBLE);
			r5.setVisibility(View.INVISIBLE);
			r6.setVisibility(View.INVISIBLE);
			r7.setVisibility(View.INVISIBLE);
			r8.setVisibility(View.INVISIBLE);
			r11.setVisibility(View.INVISIBLE);
			r12.setVisibility(View.INVISIBLE);
			r13.setVisibility(View.INVISIBLE);
			r14.setVisibility(View.INVISIBLE);
    		
    	}
    	if(lft_rght_count==5)
    	{
    		
    		rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			r11.setVisibility(View.VISIBLE);
			r12.setVisibility(View.VISIBLE);
			r1.setVisibility(View.INVISIBLE);
			r2.setVisibility(View.INVISIBLE);
			r3.setVisibility(View.INVISIBLE);
			r4.setVisibility(View.INVISIBLE);
			r5.setVisibility(View.INVISIBLE);
			r6.setVisibility(View.INVISIBLE);
			r7.setVisibility(View.INVISIBLE);
			r8.setVisibility(View.INVISIBLE);
			r9.setVisibility(View.INVISIBLE);
			r10.setVisibility(View.INVISIBLE);
			r13.setVisibility(View.INVISIBLE);
			r14.setVisibility(View.INVISIBLE);
    		
    	}
    	
    	if(lft_rght_count==6)
    	{
    		
    		// Last page: hiding the right arrow keeps button presses from going past 6.
    		rght.setVisibility(View.INVISIBLE);
			lft.setVisibility(View.VISIBLE);
			r11.setVisibility(View.INVISIBLE);
			r12.setVisibility(View.INVISIBLE);
			r1.setVisibility(View.INVISIBLE);
			r2.setVisibility(View.INVISIBLE);
			r3.setVisibility(View.INVISIBLE);
			r4.setVisibility(View.INVISIBLE);
			r5.setVisibility(View.INVISIBLE);
			r6.setVisibility(View.INVISIBLE);
			r7.setVisibility(View.INVISIBLE);
			r8.setVisibility(View.INVISIBLE);
			r9.setVisibility(View.INVISIBLE);
			r10.setVisibility(View.INVISIBLE);
			r13.setVisibility(View.VISIBLE);
			r14.setVisibility(View.VISIBLE);
    		
    	}
    	
    	
    }// lft_rght event
 

	/**
	 * Frees the shared player once the activity is destroyed; no listener may start it after this.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (gun1 != null)
			gun1.release();
	}
}
