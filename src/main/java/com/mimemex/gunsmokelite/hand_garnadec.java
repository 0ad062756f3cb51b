/*
 * Fullscreen grenade picker with extra buttons that jump straight to the rocket, machine gun,
 * shotgun, handgun and rifle screens, and a Back button that leads to the main screen. Sound and
 * vibration state lives in static fields on settings and is read both when the toggle images are
 * drawn and on each click. Two players load the same clip: garns sounds for the grenade entries
 * and Back, gun1 for the category jumps. A navigation click may first set a pressed image, then
 * plays its player when sound is on and the player is non-null, starts the target and finishes
 * this activity; onDestroy releases both players.
 */
package com.mimemex.gunsmokelite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;

/**
 * Variant of the grenade screen that also offers direct jumps to the other weapon categories.
 */
public class hand_garnadec extends Activity {
	
	/**
	 * All of these are bound in onCreate after setContentView; each id must exist in
	 * selectgarnadec, because findViewById returns null for an absent id and the following
	 * setOnClickListener call would then throw.
	 */
	Button  magnum,gernade,mortars,Back,settingsb,
			soundb,vibratorb,hand_garnade,rocket,machine_gun,
			shot_gun,HandGun,Rifle;
	
	/**
	 * Both players are created from the same raw clip and either may be null if loading fails; the
	 * grenade entries and Back use garns while the category buttons use gun1.
	 */
	MediaPlayer gun1,garns;	
	Vibrator vb;	
	
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
	       // the hardware back key is swallowed on this screen
	       if (keyCode == KeyEvent.KEYCODE_BACK) {
		   	   return true;
		   }
	       return super.onKeyDown(keyCode, event);
	  }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		   		
		 this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	   	 
			garns = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
		 
		super.onCreate(savedInstanceState);
		     
		setContentView(R.layout.selectgarnadec);
				
		// Second player for the same clip; only the category jump buttons start it.
		gun1 = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);

		soundb = (Button) findViewById(R.id.soundb);		
		vb = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);	
		
		vibratorb = (Button) findViewById(R.id.vibratorb);
		
		// This variant uses its own drawable set (soundon/soundoff), so the images must match the
		// settings flags.
		if(settings.sound_OnOff == 1)
			soundb.setBackgroundResource(R.drawable.soundon);
		else
			soundb.setBackgroundResource(R.drawable.soundoff);
		
		if(settings.vibration_OnOff == 1) 			
			vibratorb.setBackgroundResource(R.drawable.vibrateon);
		else
			vibratorb.setBackgroundResource(R.drawable.vibrateoff);
			
		
		soundb.setOnClickListener(new OnClickListener() {				
			@Override
		 	public void onClick(View v) { 				
				// A click turns exactly 1 into 0 and exactly 0 into 1; any other value is left
				// untouched along with its image.
				if(settings.sound_OnOff == 1) {
					settings.sound_OnOff = 0;
					soundb.setBackgroundResource(R.drawable.soundoff);
				}
				else  if (settings.sound_OnOff == 0){
					settings.sound_OnOff = 1;
					soundb.setBackgroundResource(R.drawable.soundon);
				}
			}
		});
			
		vibratorb.setOnClickListener(new OnClickListener() {				
			@Override
		 	public void onClick(View v) { 				
				if(settings.vibration_OnOff == 1) {
					settings.vibration_OnOff = 0;
					vibratorb.setBackgroundResource(R.drawable.vibrateoff);
				}
				else  if(settings.vibration_OnOff == 0 ){
					settings.vibration_OnOff = 1;
					vibratorb.setBackgroundResource(R.drawable.vibrateon);
					// Buzz of 100 ms on the off-to-on change only.
					vb.vibrate(100);
				}
			}
		});
		
		
			settingsb = (Button)findViewById(R.id.settings);
			settingsb.setOnClickListener(new OnClickListener() {				
				@Override
			 	public void onClick(View v) {					
					Intent intent = new Intent(hand_garnadec.this,Optionsc.class);	
					// Sets back_settings to 6, the same value the plain grenade picker uses,
					// before the Optionsc activity is started.
					settings.back_settings = 6;
					startActivity(intent);
					finish();
				}
			});
		
		
			magnum = (Button)findViewById(R.id.m44);
			magnum.setOnClickListener(new OnClickListener() {				
				@Override
			 	public void onClick(View v) {					
					if(settings.sound_OnOff == 1) {
						if(garns!=null)
							garns.start(); 				
					}	
					Intent intent = new Intent(hand_garnadec.this,garnade1c.class);	
						 startActivity(intent);
						 finish();
				}
			});

			gernade = (Button)findViewById(R.id.g26);
			gernade.setOnClickListener(new OnClickListener() {				
					@Override
				 	public void onClick(View v) {					
						if(settings.sound_OnOff == 1) {
							if(garns!=null)
								garns.start(); 				
						}	
						Intent intent = new Intent(hand_garnadec.this,garnade2c.class);	
							 startActivity(intent);
							 finish();
					}
				});


			mortars = (Button)findViewById(R.id.mortars);
			mortars.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {					
						if(settings.sound_OnOff == 1) {
							if(garns!=null)
								garns.start(); 				
						}	
						Intent intent = new Intent(hand_garnadec.this,garnade3c.class);	
							startActivity(intent);
							finish();
					}
				});
			
			
			 Back = (Button)findViewById(R.id.Back);
			 Back.setOnClickListener(new OnClickListener() {				
					@Override
				 	public void onClick(View v) {	
						// The pressed image is set just before the screen is left, and nothing
						// resets it because the activity finishes right after.
						Back.setBackgroundResource(R.drawable.backon);
						if(settings.sound_OnOff == 1) {
							if(garns!=null)
								garns.start(); 				
						}	
						Intent intent = new Intent(hand_garnadec.this,GunAndSmokeLitec.class);
						startActivity(intent);
						finish();
					}
				});
			 	
			 
			 rocket = (Button)findViewById(R.id.rocket);
			 rocket.setOnClickListener(new OnClickListener() {				
					@Override
				 	public void onClick(View v) {				
						 // Category buttons play gun1 rather than garns; the pressed image is set
						 // first and is never reset, since the activity finishes at the end of
						 // this handler.
						 rocket.setBackgroundResource(R.drawable.rocketon);
						 
						if(settings.sound_OnOff == 1) {
							if(gun1!=null)
								gun1.start(); 				
						}	

						Intent intent = new Intent(hand_garnadec.this,rocketlc.class);
						startActivity(intent);
						finish();
					}
				});	
			 

			 machine_gun  = (Button)findViewById(R.id.machine_gun);
			 machine_gun.setOnClickListener(new OnClickListener() {				
					@Override
				 	public void onClick(View v) {				
						machine_gun.setBackgroundResource(R.drawable.machinegunson);
						
						if(settings.sound_OnOff == 1) {
							if(gun1!=null)
								gun1.start(); 				
						}	
						Intent intent = new Intent(hand_garnadec.this,select_machine_gunc.class);
							startActivity(intent);
							finish();
					}
				});	

			shot_gun = (Button)findViewById(R.id.shot_gun);
			shot_gun.setOnClickListener(new OnClickListener() {				
					@Override
				 	public void onClick(View v) {					
						shot_gun.setBackgroundResource(R.drawable.shotgunson);
						
						if(settings.sound_OnOff == 1) {
							if(gun1!=null)
								gun1.start(); 				
						}	
						 Intent intent = new Intent(hand_garnadec.this,Shotgunc.class);
						 startActivity(intent);
						 finish();
					}
				});
			 
			HandGun = (Button)findViewById(R.id.HandGun);
			HandGun.setOnClickListener(new OnClickListener() {				
					@Override
				 	public void onClick(View v) {					
						HandGun.setBackgroundResource(R.drawable.handgunson);
						
						if(settings.sound_OnOff == 1) {
							if(gun1!=null)
								gun1.start(); 				
						}
						Intent intent = new Intent(hand_garnadec.this,HandGunc.class);
							 startActivity(intent);
							 finish();
					}
				});	
			
			Rifle = (Button)findViewById(R.id.Rifle);
			Rifle.setOnClickListener(new OnClickListener() {				
					@Override
				 	public void onClick(View v) {					
						Rifle.setBackgroundResource(R.drawable.rifleson);
						
						if(settings.sound_OnOff == 1) {
							if(gun1!=null)
								gun1.start(); 				
						}	
						  // Only the rifle jump passes data: an int extra under the key "killed"
						  // with value 20. It is started with startActivityForResult and request
						  // code 0, and then this activity finishes.
						  Bundle b = new Bundle();
						  b.putInt("killed", 20);
						  
						 Intent intent = new Intent(hand_garnadec.this,Riflec.class);
						 intent.putExtras(b);
							startActivityForResult(intent, 0);
							finish();
					}
				});	
	
			
			
	}	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each player has its own null check, so a failed load of one does not stop the other from
		// being released.
		if (garns != null)
			garns.release();
		if (gun1 != null)
			gun1.release();
	}
}
