/*
 * The selected launcher is tracked by lft_rght_count, a page index that the arrow handlers keep
 * between 0 and 2; after each change they call lft_right to redraw the name, arrows and launcher
 * button. The sound and vibration buttons read and flip the static flags sound_OnOff and
 * vibration_OnOff on settings, so a change here is seen by other screens that read those flags.
 * Most navigation handlers play gun1 when sound is on, start the target activity and then finish
 * this one. The settings handler plays nothing and instead stores a value in
 * settings.back_settings first. onDestroy releases gun1.
 */
package com.mimemex.gunsmokelite;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

/**
 * Rocket launcher selection screen: pages through three launchers with left/right arrows, toggles
 * the shared sound and vibration flags in settings, and links to the other weapon screens,
 * finishing itself on every move.
 */
public class rocketlc extends Activity {
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
      // The hardware back key is swallowed; navigation goes through the on-screen buttons.
      if ((keyCode == KeyEvent.KEYCODE_BACK)) {
          return true;
      }
     return super.onKeyDown(keyCode, event);
 }
Button Back;
/**
 * Shared click sound for the launcher and navigation buttons; it stays null if MediaPlayer.create
 * fails, which is why each use checks it.
 */
MediaPlayer gun1;
Button machine_gun;
Button hand_garnade;
Button shot_gun;
Button HandGun;
Button Rifle;
Button rocket;
Button lft;
Button rght;
private TextView txt1;
Button settingsb;
/**
 * Current page, starting at 0 so the first launcher shows when the screen opens.
 */
int lft_rght_count=0;
Button vibratorb;
Vibrator vb;
Button soundb;
Button rocket25;
Button m19;
Button wideweb;
Button gdf;



	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// The fullscreen flags are set on the window before the content view is inflated into it.
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
    	setContentView(R.layout.selectrocketc);
		txt1 = (TextView) findViewById(R.id.name);


		gun1 = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
		soundb = (Button) findViewById(R.id.soundb);
		vb = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibratorb = (Button) findViewById(R.id.vibratorb);
		rocket25 = (Button) findViewById(R.id.rocket25);
		m19 = (Button) findViewById(R.id.m19);
		wideweb = (Button) findViewById(R.id.wideweb);
		lft = (Button) findViewById(R.id.lft);
    	rght = (Button) findViewById(R.id.rght);
    	
		
		// Only the value 1 counts as on here, so any other value shows the off image.
		if(settings.sound_OnOff==1){
			soundb.setBackgroundResource(R.drawable.soundon);
			}else{soundb.setBackgroundResource(R.drawable.soundoff);
		}
		if(settings.vibration_OnOff==1){
			vibratorb.setBackgroundResource(R.drawable.vibrateon);
		}else{vibratorb.setBackgroundResource(R.drawable.vibrateoff);
		}	
		soundb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The else-if checks for 0 explicitly, so a flag holding any value other than 0 or
				// 1 is left unchanged by a tap.
				if(settings.sound_OnOff==1){
					settings.sound_OnOff=0;
			    	soundb.setBackgroundResource(R.drawable.soundoff);                                                                                                                                                                         
		    	}else if(settings.sound_OnOff==0){
		    		settings.sound_OnOff=1;
		    		soundb.setBackgroundResource(R.drawable.soundon);
		    	}
			}
		});	
		vibratorb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(settings.vibration_OnOff==1){
					settings.vibration_OnOff=0;
					vibratorb.setBackgroundResource(R.drawable.vibrateoff);
				}else if(settings.vibration_OnOff==0){
					settings.vibration_OnOff=1;
					vibratorb.setBackgroundResource(R.drawable.vibrateon);
					// The device vibrates for 100 ms only when vibration is switched on, never
					// when it is switched off.
					vb.vibrate(100);
				}	
			}
		});		
		
		settingsb= (Button) findViewById(R.id.settings);
		settingsb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent k = new Intent(rocketlc.this, Optionsc.class);
				settings.back_settings=5;
				startActivity(k);
				finish();
			}
		});	

    	
    	// The screen is drawn for page 0 before any arrow is tapped: right arrow shown, left arrow
    	// hidden, the first launcher visible.
    	lft_right();
    	lft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// This keeps the count at 0 or above. Unlike the right arrow, this handler logs
				// even when the tap changes nothing.
				if(lft_rght_count>0){
					lft_rght_count--;
					lft_right();
				}
				Log.d("value = ", "" + lft_rght_count);  
			}
		});
    	rght.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The bound 2 matches the three pages. For example, from page 1 one tap goes to 2,
				// and a later tap at 2 is ignored.
				if(lft_rght_count<2){
					lft_rght_count++;
					lft_right();
					Log.d("value = ", "" + lft_rght_count);
				}
			}
		});
    	rocket25.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sound plays only when the flag is 1 and the player exists. The activity then
				// finishes right after starting the next screen.
				if(settings.sound_OnOff==1){if(gun1!=null ){gun1.start();}}
				Intent i = new Intent(rocketlc.this, rocket1c.class);
				startActivity(i);
				finish();
			}
		});
    	m19.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(settings.sound_OnOff==1){if(gun1!=null ){gun1.start();}}
				
				Intent i = new Intent(rocketlc.this, rocket2c.class);
				startActivity(i);
				finish();
					
			}
		});
    	wideweb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(settings.sound_OnOff==1){if(gun1!=null ){gun1.start();}}
				Intent i = new Intent(rocketlc.this, rocket3c.class);
				startActivity(i);
				finish();
			}
		});
		
		Back = (Button) findViewById(R.id.Back);
		Back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The pressed image is set just before this screen is left.
				Back.setBackgroundResource(R.drawable.backon);
				if(settings.sound_OnOff==1){if(gun1!=null ){gun1.start();}}
				Intent i = new Intent(rocketlc.this, GunAndSmokeLitec.class);	
				startActivity(i);
				finish();
			}
		});	
		
		machine_gun  = (Button) findViewById(R.id.machine_gun);
		machine_gun.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				machine_gun.setBackgroundResource(R.drawable.machinegunson);
				if(settings.sound_OnOff==1){if(gun1!=null ){gun1.start();}}
				Intent i = new Intent(rocketlc.this, select_machine_gunc.class);
				startActivity(i);
				finish();
			}
		});	
		
		hand_garnade	= (Button) findViewById(R.id.hand_garnade);
		hand_garnade.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hand_garnade.setBackgroundResource(R.drawable.garnadeon);
				if(settings.sound_OnOff==1){if(gun1!=null ){gun1.start();}}
				Intent i = new Intent(rocketlc.this, hand_garnadec.class);
				startActivity(i);
				finish();
			}
		});	
		
		shot_gun = (Button) findViewById(R.id.shot_gun);
		shot_gun.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shot_gun.setBackgroundResource(R.drawable.shotgunson);
				if(settings.sound_OnOff==1){if(gun1!=null ){gun1.start();}}
				Intent i = new Intent(rocketlc.this, Shotgunc.class);
				startActivity(i);
				finish();
			}
		});	
		HandGun = (Button) findViewById(R.id.HandGun);
		HandGun.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				HandGun.setBackgroundResource(R.drawable.handgunson);
				if(settings.sound_OnOff==1){if(gun1!=null ){gun1.start();}}
				Intent i = new Intent(rocketlc.this, HandGunc.class);
				startActivity(i);
				finish();
			}
		});	
		Rifle = (Button) findViewById(R.id.Rifle);
		Rifle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				
				Rifle.setBackgroundResource(R.drawable.rifleson);
				if(settings.sound_OnOff==1){if(gun1!=null ){gun1.start();}}
				
				// The Riflec screen receives the value 20 under the key "killed" through the
				// intent extras.
				Bundle bundle = new Bundle();	
				bundle.putInt("killed",20); 	
				Intent i = new Intent(rocketlc.this, Riflec.class);
				i.putExtras(bundle);
				startActivityForResult(i, 0);
				finish();
			}
		});	
	}//oncreate
	
	
	
	
	// Shows the rocket launcher for the current page (0..2) and the matching arrows.
	void lft_right(){
		// The three checks are independent, so a count outside 0..2 leaves the views as they were.
		// Each page shows exactly one of rocket25, m19 or wideweb, so only that launcher's click
		// handler can be reached. The arrow at the end of the range is hidden.
		if(lft_rght_count==0){
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.INVISIBLE);
			txt1.setText("RPG 7");
			rocket25.setVisibility(View.VISIBLE);
			m19.setVisibility(View.INVISIBLE);
			wideweb.setVisibility(View.INVISIBLE);
		}//0
		if (lft_rght_count == 1) {
			rght.setVisibility(View.VISIBLE);
			lft.setVisibility(View.VISIBLE);
			txt1.setText("FGM-148");
			rocket25.setVisibility(View.INVISIBLE);
			m19.setVisibility(View.VISIBLE);
			wideweb.setVisibility(View.INVISIBLE);
		}//1
		
		if (lft_rght_count == 2) {
			rght.setVisibility(View.INVISIBLE);
			lft.setVisibility(View.VISIBLE);
			txt1.setText("M 72");
			rocket25.setVisibility(View.INVISIBLE);
			m19.setVisibility(View.INVISIBLE);
			wideweb.setVisibility(View.VISIBLE);
		}//2
		
		
		
	}//lft rght
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers a player that was never created. Releasing it in onDestroy frees
		// the player once this screen is gone.
		if (gun1 != null)
			gun1.release();
	}
}
