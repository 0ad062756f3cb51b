/*
 * Shows a paged chooser of fourteen weapon buttons, two per page over seven pages, plus sound,
 * vibration, settings and back controls. onCreate binds every view, paints the toggles from the
 * static flags in settings, calls lft_right() once to show page 0, and wires the listeners. The
 * arrow buttons and onTouchEvent swipes both change lft_rght_count and call lft_right() again to
 * redraw. A weapon press writes its number into the static machine_gun.back_code, starts
 * machine_gun and finishes this screen. The sound and vibration toggles write straight into
 * settings, so other screens see the change.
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
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;

public class select_machine_gun  extends Activity{
	


	Button back;

	
	MediaPlayer mgso;
	
	
	Button soundb;
	Button lft;
	Button rght;
	Button vibratorb;
	Button mk2;
	Button mg;
	Button negev1;
	Button h3; 
	Button mp5;
	Button m3a;
	Button mp5t;
	Button smg;
	Button m4a;
	Button xm8b;
	Button mg11;
	Button mg12;
	Button mg13;
	Button mg14;
	Button settingsb;


	
 
	
	/**
	 * X positions of the last ACTION_DOWN and of the lifting finger; onTouchEvent compares them to
	 * choose the swipe direction.
	 */
	float startX=0,endX=0;
	/**
	 * drag is set by any ACTION_MOVE, so a plain tap never changes page; dragComplete marks a lift
	 * that followed a move, and both are cleared once that swipe is handled.
	 */
	boolean drag=false;
	boolean dragComplete=false;
	
	Vibrator vb; 
	
	/**
	 * Current page, kept in 0..6 by every caller of lft_right(); page p shows the buttons that
	 * store back_code 2p+1 and 2p+2, so page 2 holds mg (5) and mp5 (6).
	 */
	int lft_rght_count=0;
	
	int sound[]={R.drawable.sound_on,R.drawable.sound_off};
	int vib[]={R.drawable.vibrator_off,R.drawable.vibrator_on};

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Consumes the back key by returning true, so the hardware key never leaves this screen;
		// the on-screen Back button is the way back to Select.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			return true;

		}
		return super.onKeyDown(keyCode, event);
	}
	
	public void onCreate(Bundle savedInstanceState) 
	{
		// Requests a full-screen window, hiding the status bar, before the layout is set.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
     		     WindowManager.LayoutParams.FLAG_FULLSCREEN);
     	super.onCreate(savedInstanceState);
     	
     	setContentView(R.layout.selectmachine_gun);
     	
     	// Used only for the short buzz that confirms vibration being switched on.
     	vb = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
     	
     

     	// One shared player for the sound in R.raw.beretta96_fire, played on weapon and Back
     	// presses when sound is on; MediaPlayer.create returns null when the resource cannot be
     	// prepared, which is what the null checks before start() cover.
     	mgso=MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);

     	
     	soundb=(Button)findViewById(R.id.soundb);	
		lft=(Button)findViewById(R.id.lft);
		rght=(Button)findViewById(R.id.rght);
		vibratorb=(Button)findViewById(R.id.vibratorb);
		mk2=(Button)findViewById(R.id.mk2);
		mg=(Button)findViewById(R.id.mg);
		negev1=(Button)findViewById(R.id.negev1);
		h3=(Button)findViewById(R.id.h3);
		mp5=(Button)findViewById(R.id.mp5);
		m3a=(Button)findViewById(R.id.m3a);
		mp5t=(Button)findViewById(R.id.mp5t);
		smg=(Button)findViewById(R.id.smg);
		m4a=(Button)findViewById(R.id.m4a);
		xm8b=(Button)findViewById(R.id.xm8b);
		mg11=(Button)findViewById(R.id.mg11);
		mg12=(Button)findViewById(R.id.mg12);
		mg13=(Button)findViewById(R.id.mg13);
		mg14=(Button)findViewById(R.id.mg14);
		
		 // Paints each toggle from its shared flag, treating 1 as on and any other value as off.
		 if(settings.sound_OnOff==1){
				soundb.setBackgroundResource(R.drawable.sound_on);
			}
			else{
				soundb.setBackgroundResource(R.drawable.sound_off);
			}
			
			if(settings.vibration_OnOff==1){
				vibratorb.setBackgroundResource(R.drawable.vibrator_on);
			}
			else{
				vibratorb.setBackgroundResource(R.drawable.vibrator_off);
			}
		 
			soundb.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					
					// Flips the flag between 1 and 0 and swaps the drawable to match; a value
					// other than 0 or 1 matches neither branch, so the press does nothing.
					if(settings.sound_OnOff==1){
						settings.sound_OnOff=0;
					soundb.setBackgroundResource(R.drawable.sound_off);
					}
					else if(settings.sound_OnOff==0){
						settings.sound_OnOff=1;
						soundb.setBackgroundResource(R.drawable.sound_on);
						}
					
					
				}
			});
			
			
			vibratorb.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					
					if(settings.vibration_OnOff==1){
						settings.vibration_OnOff=0;
						vibratorb.setBackgroundResource(R.drawable.vibrator_off);
					}
					else if(settings.vibration_OnOff==0){
						// Only switching vibration on buzzes, for 100 ms, as a sample of the
						// feedback just enabled.
						settings.vibration_OnOff=1;
						vibratorb.setBackgroundResource(R.drawable.vibrator_on);
						vb.vibrate(100); 
					}
					
					
				}
			});
			
			settingsb=(Button)findViewById(R.id.settings);
			settingsb.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					Intent in=new Intent(select_machine_gun.this,Options.class);
					// Leaves 3 in the shared back_settings field for the next screen, then
					// finishes so this screen is not kept on the back stack.
					settings.back_settings=3;
					startActivity(in);
					finish();
				}
			});
		 
		
		   	// Draws page 0 before any input; without this call every weapon button would keep the
		   	// visibility set in the layout.
		   	lft_right();
			
			lft.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) {
					 
					 // Left arrow steps back one page but stops at 0; the log line runs even when
					 // the press is ignored.
					 if(lft_rght_count>0){
					 lft_rght_count--;
					 lft_right();
					 }
					 Log.d("value = ", ""+lft_rght_count);
				}
			});
		     
			rght.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) {
					
					// Right arrow stops at page 6; a count past 6 would match no branch in
					// lft_right() and leave the old page on screen.
					if(lft_rght_count<6){
					lft_rght_count++;
					 lft_right();
					 Log.d("value = ", ""+lft_rght_count);
					}
				}
			});
			
			// Every weapon listener follows this pattern: play the sound if enabled, store the
			// weapon number in machine_gun.back_code, start machine_gun, then finish; mk2 stores
			// 1, the first button of page 0.
			mk2.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) {
					
					if(settings.sound_OnOff==1 && mgso != null){
						mgso.start();
					}
					Intent in=new Intent(select_machine_gun.this,machine_gun.class);
					// Written before startActivity, so the value is already in the static field
					// when machine_gun starts.
					machine_gun.back_code=1;
					startActivity(in);
					finish();
					
					}
			});
			
			
			h3.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) {
					if(settings.sound_OnOff==1 && mgso != null){
						mgso.start();
					}
					Intent in=new Intent(select_machine_gun.this,machine_gun.class);
					machine_gun.back_code=2;
					startActivity(in);
					finish();
					
				}
			});
			
			m3a.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) {
					if(settings.sound_OnOff==1 && mgso != null){
						mgso.start();
					}
					Intent in=new Intent(select_machine_gun.this,machine_gun.class);
					machine_gun.back_code=3;
					startActivity(in);
					finish();
					
				}
			});
			
			m4a.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) {
					if(settings.sound_OnOff==1 && mgso != null){
						mgso.start();
					}
					Intent in=new Intent(select_machine_gun.this,machine_gun.class);
					machine_gun.back_code=4;
					startActivity(in);
					finish();
					
				}
			});
			
			mg.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) {
					if(settings.sound_OnOff==1 && mgso != null){
						mgso.start();
					}
					Intent in=new Intent(select_machine_gun.this,machine_gun.class);
					machine_gun.back_code=5;
					startActivity(in);
					finish();
					
				}
			});
			
			mp5.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) {
					if(settings.sound_OnOff==1 && mgso != null){
						mgso.start();
					}
					Intent in=new Intent(select_machine_gun.this,machine_gun.class);
					machine_gun.back_code=6;
					startActivity(in);
					finish();
					
				}
			});
			
			mp5t.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) {
					if(settings.sound_OnOff==1 && mgso != null){
						mgso.start();
					}
					Intent in=new Intent(select_machine_gun.this,machine_gun.class);
					machine_gun.back_code=7;
					startActivity(in);
					finish();
					
				}
			});
			
			negev1.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) {
					if(settings.sound_OnOff==1 && mgso != null){
						mgso.start();
					}
					Intent in=new Intent(select_machine_gun.this,machine_gun.class);
					machine_gun.back_code=8;
					startActivity(in);
					finish();
					
				}
			});
			
			smg.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) {
					if(settings.sound_OnOff==1 && mgso != null){
						mgso.start();
					}
					Intent in=new Intent(select_machine_gun.this,machine_gun.class);
					machine_gun.back_code=9;
					startActivity(in);
					finish();
					
				}
			});
			
			xm8b.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) {
					if(settings.sound_OnOff==1 && mgso != null){
						mgso.start();
					}
					Intent in=new Intent(select_machine_gun.this,machine_gun.class);
					machine_gun.back_code=10;
					startActivity(in);
					finish();
					
				}
			});
			
			mg11.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) {
					if(settings.sound_OnOff==1 && mgso != null){
						mgso.start();
					}
					Intent in=new Intent(select_machine_gun.this,machine_gun.class);
					machine_gun.back_code=11;
					startActivity(in);
					finish();
					
				}
			});
			
			mg12.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) {
					if(settings.sound_OnOff==1 && mgso != null){
						mgso.start();
					}
					Intent in=new Intent(select_machine_gun.this,machine_gun.class);
					machine_gun.back_code=12;
					startActivity(in);
					finish();
					
				}
			});
			
			mg13.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) {
					if(settings.sound_OnOff==1 && mgso != null){
						mgso.start();
					}
					Intent in=new Intent(select_machine_gun.this,machine_gun.class);
					machine_gun.back_code=13;
					startActivity(in);
					finish();
					
				}
			});
			
			mg14.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) {
					if(settings.sound_OnOff==1 && mgso != null){
						mgso.start();
					}
					Intent in=new Intent(select_machine_gun.this,machine_gun.class);
					machine_gun.back_code=14;
					startActivity(in);
					finish();
					
				}
			});
			
	
		
		back=(Button)findViewById(R.id.Back);
		back.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) {
				
				if(settings.sound_OnOff==1 && mgso != null){
					mgso.start();
				}

				// Returns to Select without touching back_code.
				Intent in=new Intent(select_machine_gun.this,Select.class);
				startActivity(in);
				finish();
				
			}
		});
	}
	
	/**
	 * Turns one horizontal swipe into one page step and reports every touch event as handled.
	 */
	public boolean onTouchEvent(MotionEvent event)
	{
		switch(event.getAction()){
		// A lift ends the swipe only if a move was seen, recording the lift's X as endX; a tap
		// with no move leaves dragComplete false.
		case MotionEvent.ACTION_POINTER_UP:
			if(drag==true){
			endX=event.getX();
			dragComplete=true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if(drag==true){
			endX=event.getX();
			dragComplete=true;
			}
			break;
		// Each new touch sets a fresh start point for the next comparison.
		case MotionEvent.ACTION_DOWN:
			startX=event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			drag=true;
			break;
		}
		
		// a finished swipe moves one page, within the pages 0..6
		if(dragComplete==true){
		// A finger moving right (endX greater than startX) goes to the previous page, moving left
		// goes to the next; for example startX 300 and endX 120 on page 2 gives page 3. Equal X
		// values, or a swipe past either end of 0..6, change nothing.
		if(endX>startX && lft_rght_count>0){
			lft_rght_count--;
			lft_right();
		}
		else if(endX<startX && lft_rght_count<6){
			lft_rght_count++;
			lft_right();
		}
    	
		// Both flags are cleared after every completed swipe, even one that moved no page, so the
		// next gesture starts fresh.
		dragComplete=false;
		drag=false;
    	
		}
		return true;
	}
	

	
	/**
	 * Shows the arrow buttons and the two weapon buttons of page lft_rght_count and hides the
	 * rest; each branch sets all sixteen buttons, so nothing from an earlier page stays visible.
	 * The left arrow is hidden on page 0 and the right one on page 6, so the arrows cannot step
	 * outside 0..6, and a count outside that range matches no branch and leaves the screen as it
	 * was.
	 */
	void lft_right(){
		
		 if(lft_rght_count==0){
				rght.setVisibility(View.VISIBLE);
				lft.setVisibility(View.INVISIBLE);
				mk2.setVisibility(View.VISIBLE);
				h3.setVisibility(View.VISIBLE);
				m3a.setVisibility(View.INVISIBLE);
				m4a.setVisibility(View.INVISIBLE);
				mg.setVisibility(View.INVISIBLE);
				mp5.setVisibility(View.INVISIBLE);
				mp5t.setVisibility(View.INVISIBLE);
				negev1.setVisibility(View.INVISIBLE);
				smg.setVisibility(View.INVISIBLE);
				xm8b.setVisibility(View.INVISIBLE);
				mg11.setVisibility(View.INVISIBLE);
				mg12.setVisibility(View.INVISIBLE);
				mg13.setVisibility(View.INVISIBLE);
				mg14.setVisibility(View.INVISIBLE);
			}
			
			if(lft_rght_count==1){
				rght.setVisibility(View.VISIBLE);
				lft.setVisibility(View.VISIBLE);
				mk2.setVisibility(View.INVISIBLE);
				h3.setVisibility(View.INVISIBLE);
				m3a.setVisibility(View.VISIBLE);
				m4a.setVisibility(View.VISIBLE);
				mg.setVisibility(View.INVISIBLE);
				mp5.setVisibility(View.INVISIBLE);
				mp5t.setVisibility(View.INVISIBLE);
				negev1.setVisibility(View.INVISIBLE);
				smg.setVisibility(View.INVISIBLE);
				xm8b.setVisibility(View.INVISIBLE);
				mg11.setVisibility(View.INVISIBLE);
				mg12.setVisibility(View.INVISIBLE);
				mg13.setVisibility(View.INVISIBLE);
				mg14.setVisibility(View.INVISIBLE);
			}
			
			if(lft_rght_count==2){
				rght.setVisibility(View.VISIBLE);
				lft.setVisibility(View.VISIBLE);
				mk2.setVisibility(View.INVISIBLE);
				h3.setVisibility(View.INVISIBLE);
				m3a.setVisibility(View.INVISIBLE);
				m4a.setVisibility(View.INVISIBLE);
				mg.setVisibility(View.VISIBLE);
				mp5.setVisibility(View.VISIBLE);
				mp5t.setVisibility(View.INVISIBLE);
				negev1.setVisibility(View.INVISIBLE);
				smg.setVisibility(View.INVISIBLE);
				xm8b.setVisibility(View.INVISIBLE);
				mg11.setVisibility(View.INVISIBLE);
				mg12.setVisibility(View.INVISIBLE);
				mg13.setVisibility(View.INVISIBLE);
				mg14.setVisibility(View.INVISIBLE);
			}
			
			if(lft_rght_count==3){
				rght.setVisibility(View.VISIBLE);
				lft.setVisibility(View.VISIBLE);
				mk2.setVisibility(View.INVISIBLE);
				h3.setVisibility(View.INVISIBLE);
				m3a.setVisibility(View.INVISIBLE);
				m4a.setVisibility(View.INVISIBLE);
				mg.setVisibility(View.INVISIBLE);
				mp5.setVisibility(View.INVISIBLE);
				mp5t.setVisibility(View.VISIBLE);
				negev1.setVisibility(View.VISIBLE);
				smg.setVisibility(View.INVISIBLE);
				xm8b.setVisibility(View.INVISIBLE);
				mg11.setVisibility(View.INVISIBLE);
				mg12.setVisibility(View.INVISIBLE);
				mg13.setVisibility(View.INVISIBLE);
				mg14.setVisibility(View.INVISIBLE);
			}
			
			if(lft_rght_count==4){
				rght.setVisibility(View.VISIBLE);
				lft.setVisibility(View.VISIBLE);
				mk2.setVisibility(View.INVISIBLE);
				h3.setVisibility(View.INVISIBLE);
				m3a.setVisibility(View.INVISIBLE);
				m4a.setVisibility(View.INVISIBLE);
				mg.setVisibility(View.INVISIBLE);
				mp5.setVisibility(View.INVISIBLE);
				mp5t.setVisibility(View.INVISIBLE);
				negev1.setVisibility(View.INVISIBLE);
				smg.setVisibility(View.VISIBLE);
				xm8b.setVisibility(View.VISIBLE);
				mg11.setVisibility(View.INVISIBLE);
				mg12.setVisibility(View.INVISIBLE);
				mg13.setVisibility(View.INVISIBLE);
				mg14.setVisibility(View.INVISIBLE);
			}
			
			if(lft_rght_count==5){
				rght.setVisibility(View.VISIBLE);
				lft.setVisibility(View.VISIBLE);
				mk2.setVisibility(View.INVISIBLE);
				h3.setVisibility(View.INVISIBLE);
				m3a.setVisibility(View.INVISIBLE);
				m4a.setVisibility(View.INVISIBLE);
				mg.setVisibility(View.INVISIBLE);
				mp5.setVisibility(View.INVISIBLE);
				mp5t.setVisibility(View.INVISIBLE);
				negev1.setVisibility(View.INVISIBLE);
				smg.setVisibility(View.INVISIBLE);
				xm8b.setVisibility(View.INVISIBLE);
				mg11.setVisibility(View.VISIBLE);
				mg12.setVisibility(View.VISIBLE);
				mg13.setVisibility(View.INVISIBLE);
				mg14.setVisibility(View.INVISIBLE);
			}
			// Last page: mg13 and mg14, storing back_code 13 and 14, with the right arrow hidden.
			if(lft_rght_count==6){
				rght.setVisibility(View.INVISIBLE);
				lft.setVisibility(View.VISIBLE);
				mk2.setVisibility(View.INVISIBLE);
				h3.setVisibility(View.INVISIBLE);
				m3a.setVisibility(View.INVISIBLE);
				m4a.setVisibility(View.INVISIBLE);
				mg.setVisibility(View.INVISIBLE);
				mp5.setVisibility(View.INVISIBLE);
				mp5t.setVisibility(View.INVISIBLE);
				negev1.setVisibility(View.INVISIBLE);
				smg.setVisibility(View.INVISIBLE);
				xm8b.setVisibility(View.INVISIBLE);
				mg11.setVisibility(View.INVISIBLE);
				mg12.setVisibility(View.INVISIBLE);
				mg13.setVisibility(View.VISIBLE);
				mg14.setVisibility(View.VISIBLE);
			}
		}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the player when the activity is destroyed; the null check covers a failed
		// create().
		if (mgso != null)
			mgso.release();
	}
}
