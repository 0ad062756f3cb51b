/*
 * Lets the player pick a shotgun from four pages of buttons. The page index lft_rght_count is
 * changed by the arrow buttons or by a horizontal swipe, and lft_right redraws which buttons are
 * visible. Page 0 shows magnum and gernade, and pages 1–3 show sg1/sg2, sg3/sg4 and sg5/sg6. Each
 * weapon button plays the shared sound when enabled, writes a distinct code from 1 to 8 into the
 * static shotgun1.back_code, starts shotgun1 and finishes. The sound and vibration buttons flip
 * the shared settings flags and their own images. The settings button stores 4 in
 * settings.back_settings before opening Options.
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

public class Shotgun extends Activity{
	Button Back,settingsb,vibratorb,soundb,next,back,gernade,magnum;
	Button sg1,sg2,sg3,sg4,sg5,sg6;
	Vibrator vb;
	MediaPlayer gun1;
	/**
	 * The page index read by lft_right. The swipe handler keeps it between 0 and 3.
	 */
	int lft_rght_count = 0;      //to check whether we are lookinh left or right 
	/**
	 * Set on ACTION_DOWN and compared with endX once a drag completes.
	 */
	float startX = 0;            //(swipe left or right )
	float endX = 0;
	boolean drag = false;        //to enable touch drag listner
	boolean dragComplete = false;//becomes true only when drag end
	
	/**
	 * The two image arrays are ordered in opposite ways. For sound, index 0 is the on image, so
	 * flag 1 shows sound[0]. For vibration, index 1 is the on image, so flag 1 shows vib[1].
	 */
	int[] sound ={R.drawable.sound_on,R.drawable.sound_off};
	int[] vib = {R.drawable.vibrator_off,R.drawable.vibrator_on};
	/**
	 * Consumes the hardware Back key, so only the on-screen Back button leaves this screen.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	   if ((keyCode == KeyEvent.KEYCODE_BACK)) {
    	return true; }
    	   return super.onKeyDown(keyCode, event);
    	  }
	public void onCreate(Bundle savedInstanceState) {
		//To hide Title Bar
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
							WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectshotgun);
		
		//initialising buttons right and left buttons
		//defined on xml file
		next = (Button)findViewById(R.id.rght);
		// The left arrow is stored in back and the right arrow in next. Do not confuse back with
		// the Back button field.
		back =(Button)findViewById(R.id.lft);
		sg1 = (Button)findViewById(R.id.gn1);
		sg2 = (Button)findViewById(R.id.gn2);
		sg3 = (Button)findViewById(R.id.gn3);
		sg4 = (Button)findViewById(R.id.gn4);
		sg5 = (Button)findViewById(R.id.gn5);
		sg6 = (Button)findViewById(R.id.gn6);
			
		//createsObjectOfclass_for_catching_events
		sg1.setOnClickListener(new sg1clicker());
		// Each clicker class differs only in the back_code it writes: 3 for sg1 up to 8 for sg6.
		sg2.setOnClickListener(new sg2clicker());
		sg3.setOnClickListener(new sg3clicker());
		sg4.setOnClickListener(new sg4clicker());
		sg5.setOnClickListener(new sg5clicker());
		sg6.setOnClickListener(new sg6clicker());
		
				
		
		
		//onclick next and back button
		next.setOnClickListener(new next());
		back.setOnClickListener(new back());
				// The player is created after the listeners are attached. A tap before this line,
				// or a failed create, is covered by the null checks in every listener.
				gun1 = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
		
		//initialize
		soundb = (Button)findViewById(R.id.soundb);		
        vibratorb = (Button)findViewById(R.id.vibratorb);
        // The vibrator is used only for the 100 ms buzz given when vibration is switched on.
        vb = (Vibrator) getSystemService( Context.VIBRATOR_SERVICE );
        
        // sets the selected button according to global variables
        if(settings.sound_OnOff == 1){
        	// For example, a flag of 1 shows sound[0], the on image. Any other value shows the off
        	// image.
        	soundb.setBackgroundResource(sound[0]);
        	
        }else{
        	soundb.setBackgroundResource(sound[1]);
        	
        }
        if(settings.vibration_OnOff == 1){
        	vibratorb.setBackgroundResource(vib[1]);
        	
        }else{
        	vibratorb.setBackgroundResource(vib[0]);
        	
        }

        
		//onclick of sound and vibrator buttons
		//it changes the global variables data
        soundb.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
				// The else-if handles only 0 and 1. Any other value in the flag leaves both the
				// flag and the image unchanged.
				if(settings.sound_OnOff == 1 ){
					settings.sound_OnOff = 0;
					soundb.setBackgroundResource(sound[1]);
					
				}
				else if(settings.sound_OnOff == 0){
					settings.sound_OnOff = 1;
					soundb.setBackgroundResource(sound[0]);
					
					}
        }
	});
	vibratorb.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
				if(settings.vibration_OnOff == 1 ){
					settings.vibration_OnOff = 0;
					vibratorb.setBackgroundResource(vib[0]);
				}
				else if(settings.vibration_OnOff == 0){
					settings.vibration_OnOff = 1;
					vibratorb.setBackgroundResource(vib[1]);
					// The buzz confirms that vibration is now enabled. Switching it off gives no
					// buzz.
					vb.vibrate(100);
					}
        }
	});
	
	
		
		// On click of settings button
		settingsb = (Button) findViewById(R.id.settings);
		settingsb.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					Intent intent = new Intent(Shotgun.this,Options.class);
					// The shared field is written before the activity starts, so its value is
					// already in place when Options runs.
					settings.back_settings = 4;
					startActivity(intent);

					finish();

				}
			});		
		
		//magnum button
		magnum = (Button) findViewById(R.id.S114);
		magnum.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {

				
				if(settings.sound_OnOff == 1 && gun1!=null)
					 gun1.start();	
				// The choice travels in a static field rather than an Intent extra: 1 for magnum
				// and 2 for gernade, and the page buttons use 3 to 8.
				shotgun1.back_code = 1;
				Intent intent = new Intent(Shotgun.this,shotgun1.class);
				startActivity(intent);
				finish();
					
			}
		});
		
		gernade = (Button) findViewById(R.id.S1216);
		gernade.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {

				if(settings.sound_OnOff == 1  && gun1!=null)
					 gun1.start();				
				
				shotgun1.back_code = 2;
				Intent intent = new Intent(Shotgun.this,shotgun1.class);
				startActivity(intent);
				finish();
					
			}
		});
		
		
		//back button
		Back = (Button) findViewById(R.id.Back);
		
		Back.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
				

					if(settings.sound_OnOff == 1  && gun1!=null)
						 gun1.start();		
					
					// Back goes to Select, not to the Selectc menu.
					Intent intent = new Intent(Shotgun.this,Select.class);
					startActivity(intent);
					finish();
					
					

						
				}
			});
		

	}
	
	//on click of arrow move to previous one
	class back implements View.OnClickListener
	{

		public void onClick(View v) 
		{
			
			// Steps one page back and redraws. For example, a count of 1 becomes 0 and page 0 is
			// shown again.
			if(lft_rght_count>=0)
			{
				lft_rght_count--;
				lft_right();
			}

			// Logs the page index after every left-arrow tap, even when the count was not changed.
			Log.d("value = ",""+ lft_rght_count);

		}
	}

	//on click of arrow move to next one
	class next implements View.OnClickListener
	{

		public void onClick(View v) 
		{
			// Steps one page forward and redraws. For example, a count of 2 becomes 3, showing sg5
			// and sg6 and hiding the right arrow.
			if(lft_rght_count<4)
			{
				
				lft_rght_count++;
				lft_right();
				Log.d("value = ",""+ lft_rght_count);
			}
	
			
		}
	}
		
	
	//sets the next and back buttons visibility
	void lft_right()
	{
		// Each branch sets all ten buttons, so no visibility is carried over from the previous
		// page. Only the branch equal to the current count runs.
		if (lft_rght_count==0)
		{

			// Page 0 has no previous page, so the left arrow is hidden and the two named shotguns
			// are shown.
			next.setVisibility(View.VISIBLE);
			back.setVisibility(View.INVISIBLE);
			
			magnum.setVisibility(View.VISIBLE);
			gernade.setVisibility(View.VISIBLE);
			
			sg1.setVisibility(View.INVISIBLE);
			sg2.setVisibility(View.INVISIBLE);
			sg3.setVisibility(View.INVISIBLE);
			sg4.setVisibility(View.INVISIBLE);
			sg5.setVisibility(View.INVISIBLE);
			sg6.setVisibility(View.INVISIBLE);
		}
		
		
		if (lft_rght_count==1)
		{
		
			next.setVisibility(View.VISIBLE);
			back.setVisibility(View.VISIBLE);
			
			magnum.setVisibility(View.INVISIBLE);
			gernade.setVisibility(View.INVISIBLE);
			
			sg1.setVisibility(View.VISIBLE);
			sg2.setVisibility(View.VISIBLE);
			sg3.setVisibility(View.INVISIBLE);
			sg4.setVisibility(View.INVISIBLE);
			sg5.setVisibility(View.INVISIBLE);
			sg6.setVisibility(View.INVISIBLE);
		}
		if (lft_rght_count==2)
		{

			next.setVisibility(View.VISIBLE);
			back.setVisibility(View.VISIBLE);
			
			magnum.setVisibility(View.INVISIBLE);
			gernade.setVisibility(View.INVISIBLE);
			
			sg1.setVisibility(View.INVISIBLE);
			sg2.setVisibility(View.INVISIBLE);
			sg3.setVisibility(View.VISIBLE);
			sg4.setVisibility(View.VISIBLE);
			sg5.setVisibility(View.INVISIBLE);
			sg6.setVisibility(View.INVISIBLE);
		}
		if (lft_rght_count==3)
		{

			// Page 3 is the last page, so the right arrow is hidden.
			next.setVisibility(View.INVISIBLE);
			back.setVisibility(View.VISIBLE);
			
			magnum.setVisibility(View.INVISIBLE);
			gernade.setVisibility(View.INVISIBLE);
			
			sg1.setVisibility(View.INVISIBLE);
			sg2.setVisibility(View.INVISIBLE);
			sg3.setVisibility(View.INVISIBLE);
			sg4.setVisibility(View.INVISIBLE);
			sg5.setVisibility(View.VISIBLE);
			sg6.setVisibility(View.VISIBLE);
		
		}
		
	}
	
	// for swipe left and right
	@Override
    public boolean onTouchEvent(MotionEvent event) 
   	{ 
		// A swipe is tracked in three steps: DOWN records the start, MOVE marks a drag, and UP or
		// POINTER_UP records the end. The page changes only after the end has been recorded.
		switch(event.getAction())
	    {
	    	//code to get starting point 
	    	case MotionEvent.ACTION_DOWN:
	        	startX = event.getX();	        	
	    		break;
	    	
	    	//marks that a drag is in progress
	    	case MotionEvent.ACTION_MOVE:
	    		drag = true;
	    		break;
	    	

	    	//code to get end point 
	    	case MotionEvent.ACTION_UP:
	    		// endX is taken only if a MOVE was seen first. A plain tap therefore never counts
	    		// as a swipe.
	    		if (drag) {
	                endX = event.getX();
	                dragComplete = true;	    	    				
				}
				break;	    		    	
			case MotionEvent.ACTION_CANCEL:		    	
				break;
			case MotionEvent.ACTION_POINTER_DOWN:		    	
				break;
			case MotionEvent.ACTION_POINTER_UP:
				if (drag) {
	                endX = event.getX();
	                dragComplete = true;	    			    				
	    		}
				break;
			}
			
			// Example: startX 300 and endX 120 means the finger moved left, so the count goes from
			// 1 to 2. Equal X values change nothing.
			if (dragComplete) 
		    {
		    	
		    	//code to get if we are swiping left or right 
		    	
		    	if ( endX > startX) 
		        {
		    		// stay within the first page
		    		if (lft_rght_count > 0)
		    		{
		    			lft_rght_count--;
		    			lft_right();
		    		}
		        	
		        } 
				else if (endX < startX) 
				{
					// stay within the last page
					if (lft_rght_count < 3)
					{
						lft_rght_count++;
						lft_right();
					}
				}
	            // Both flags are reset so the next gesture starts clean. Without this, a later tap
	            // would reuse the old drag.
	            drag=false;
	            dragComplete=false;	    				    	    	
		    }
			
			// Returning true claims every touch event. This is what keeps MOVE and UP events
			// arriving after a DOWN.
			return true;	
    	}
	

				
	
	

	//on click events
	class sg1clicker implements View.OnClickListener
	{

		public void onClick(View v) 
		{
			if(settings.sound_OnOff == 1 && gun1!=null)
				 gun1.start();	
			
			// The code 3 marks sg1, the first button on page 1.
			shotgun1.back_code = 3;

			Intent intent = new Intent(Shotgun.this,shotgun1.class);	
			startActivity(intent);
			finish();

		}
	}
	class sg2clicker implements View.OnClickListener
	{

		public void onClick(View v) 
		{
			if(settings.sound_OnOff == 1 && gun1!=null)
				 gun1.start();	
			
			shotgun1.back_code = 4;

			Intent intent = new Intent(Shotgun.this,shotgun1.class);	
			startActivity(intent);
			finish();

		}
	}
	
	class sg3clicker implements View.OnClickListener
	{

		public void onClick(View v) 
		{
			if(settings.sound_OnOff == 1 && gun1!=null)
				 gun1.start();	
			
			shotgun1.back_code = 5;
			Intent intent = new Intent(Shotgun.this,shotgun1.class);	
			startActivity(intent);
			finish();

		}
	}
	
	class sg4clicker implements View.OnClickListener
	{

		public void onClick(View v) 
		{
			if(settings.sound_OnOff == 1 && gun1!=null)
				 gun1.start();	

			shotgun1.back_code = 6;
			Intent intent = new Intent(Shotgun.this,shotgun1.class);	
			startActivity(intent);
			finish();

		}
	}
	class sg5clicker implements View.OnClickListener
	{

		public void onClick(View v) 
		{
			if(settings.sound_OnOff == 1 && gun1!=null)
				 gun1.start();	

			shotgun1.back_code = 7;
			Intent intent = new Intent(Shotgun.this,shotgun1.class);	
			startActivity(intent);
			finish();

		}
	}
	
	class sg6clicker implements View.OnClickListener
	{

		public void onClick(View v) 
		{
			if(settings.sound_OnOff == 1 && gun1!=null)
				 gun1.start();	
			
			// The code 8 marks sg6, the last shotgun button.
			shotgun1.back_code = 8;
			Intent intent = new Intent(Shotgun.this,shotgun1.class);	
			startActivity(intent);
			finish();

		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the shared player when the screen is destroyed. The player is null if create
		// failed.
		if (gun1 != null)
			gun1.release();
	}
}
