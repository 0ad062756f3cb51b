/*
 * Shows a one-at-a-time carousel of shotgun buttons with a name label, plus buttons that jump to
 * other weapon-category screens, a settings screen and a back screen, and toggles for sound and
 * vibration. The carousel position lft_rght_count is moved by the next and prev listeners, and
 * each move calls lft_right so only the matching gun button is visible. Choosing a shotgun stores
 * a code in the static shotgun1c.back_code before starting shotgun1c, because that intent carries
 * no extras. Sound and vibration choices are read from and written to static fields on settings,
 * so they persist across screens. Every navigation handler finishes this activity after starting
 * the next one.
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
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class Shotgunc extends Activity {
	Button next,prev,gernade,magnum,Rifle;
	Button Back,HandGun ,sg1,sg2,sg3,sg4,sg5,sg6,rocket,machine_gun,hand_garnade,shot_gun,settingsb,mortars;
	/**
	 * Carousel position from 0 to 7: 0 shows magnum, 1 shows gernade, and 2 to 7 show sg1 to sg6;
	 * lft_right reads it to decide what is visible.
	 */
	int lft_rght_count=0;
	MediaPlayer gun1;
	Vibrator vibrator;
	private TextView txt1;
	Button soundb,vibratorb;
	float startX=0,endX=0;
	boolean drag=false,dragComplete=false;
	/**
	 * Backgrounds for the sound button: index 0 is drawn while settings.sound_OnOff is 1, index 1
	 * while it is anything else.
	 */
	int[]sound={R.drawable.soundon,R.drawable.soundoff};	
	/**
	 * Backgrounds for the vibration button, indexed the other way round from sound: index 1 while
	 * settings.vibration_OnOff is 1, index 0 otherwise.
	 */
	int[]vib={R.drawable.vibrateoff,R.drawable.vibrateon};
	/**
	 * Consumes the hardware Back key by returning true, so this screen can only be left through
	 * its on-screen buttons; other keys get the default handling.
	 */
	@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				return true;
			}
			return super.onKeyDown(keyCode, event);
		}
    public void onCreate(Bundle savedInstanceState) {
        // The full-screen window flag is requested before the content view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,     WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectshotgunc);
        // Analytics calls are wrapped so that any exception, including a NullPointerException from
        // an unset settings.tracker, is swallowed and the screen still builds.
        try	{settings.tracker.setCustomVar(2,"CowBoy Theme","Select Shot Gun",1);
		settings.tracker.setCustomVar(1, "CowBoy Theme", "Select Shot Gun", 2);
        settings.tracker.trackPageView("/SelectshotGun");}
        catch(Exception e)
        {
        	
        }
        txt1 = (TextView)findViewById(R.id.name);
        Back = (Button)findViewById(R.id.Back);
        settingsb = (Button)findViewById(R.id.settings);
        
        next =(Button)findViewById(R.id.rght);
        prev = (Button)findViewById(R.id.lft);
        sg1 = (Button)findViewById(R.id.gn1);
        sg2 = (Button)findViewById(R.id.gn2);
        sg3 = (Button)findViewById(R.id.gn3);
        sg4 = (Button)findViewById(R.id.gn4);
        sg5 = (Button)findViewById(R.id.gn5);
        sg6 = (Button)findViewById(R.id.gn6);
        
        magnum = (Button)findViewById(R.id.S114);
        gernade =(Button)findViewById(R.id.S1216);
        rocket =(Button)findViewById(R.id.rocket);
        machine_gun =(Button)findViewById(R.id.machine_gun);
        hand_garnade =(Button)findViewById(R.id.hand_garnade);
        HandGun = (Button)findViewById(R.id.HandGun);
        Rifle = (Button)findViewById(R.id.Rifle);
        // Each sgN listener opens shotgun1c with back_code set to N + 2, so sg1 gives 3 and sg6
        // gives 8.
        sg1.setOnClickListener(new sg1clicker());
        sg2.setOnClickListener(new sg2clicker());
        sg3.setOnClickListener(new sg3clicker());
        sg4.setOnClickListener(new sg4clicker());
        sg5.setOnClickListener(new sg5clicker());
        sg6.setOnClickListener(new sg6clicker());
        next.setOnClickListener(new next());
        prev.setOnClickListener(new prev());
        // Applies the initial carousel state for position 0; every view it touches must already be
        // looked up above, so this call cannot move earlier.
        lft_right();
       
        // One shared tap sound for the navigation buttons; MediaPlayer.create returns null if it
        // cannot load the resource, which is why each handler checks gun1 before calling start.
        gun1 = MediaPlayer.create(getBaseContext(),R.raw. beretta96_fire);
        soundb = (Button)findViewById(R.id.soundb);
 		vibratorb = (Button)findViewById(R.id.vibratorb);
 		vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
         
 		 // Initial button images follow the current static settings, so the toggles show whatever
 		 // state other screens left behind.
 		 if (settings.sound_OnOff == 1)soundb.setBackgroundResource(sound[0]);
 		 else soundb.setBackgroundResource(sound[1]);
 		 if (settings.vibration_OnOff == 1)vibratorb.setBackgroundResource(vib[1]);
 		 else vibratorb.setBackgroundResource(vib[0]);
 		soundb.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Flips between 1 and 0 only; because of the else-if, any other stored value
				// leaves both the setting and the image unchanged.
				if (settings.sound_OnOff == 1)
				{
					settings.sound_OnOff = 0;
					soundb.setBackgroundResource(sound[1]);
				}
				else if (settings.sound_OnOff == 0)
				{
					settings.sound_OnOff = 1;
					soundb.setBackgroundResource(sound[0]);
				}
			}
		});

		vibratorb.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (settings.vibration_OnOff == 1)
				{
					settings.vibration_OnOff = 0;
					vibratorb.setBackgroundResource(vib[0]);
				}
				else if (settings.vibration_OnOff == 0)
				{
					settings.vibration_OnOff = 1;
					vibratorb.setBackgroundResource(vib[1]);
					// A 100 ms buzz confirms vibration was switched on; switching it off gives no
					// buzz.
					vibrator.vibrate(100);
				}
			}
		});	
		 
 		
		settingsb.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Shotgunc.this,Optionsc.class);
				
				// The intent carries no extras, so this static field is the only value handed from
				// this screen to Optionsc.
				settings.back_settings  = 4;
				startActivity(intent);
				finish();
			}
		});
		
		magnum.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if ((settings.sound_OnOff == 1)&&(gun1!=null)){
		             gun1.start();
				}
				Intent intent = new Intent(Shotgunc.this,shotgun1c.class);
				// Codes 1 for magnum and 2 for gernade continue into 3 to 8 for sg1 to sg6, so
				// each code equals lft_rght_count + 1 for the visible button: position 4 shows
				// sg3, and tapping it sets 5.
				shotgun1c.back_code = 1;
				startActivity(intent);
				finish();
			}
		});
		
		gernade.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if ((settings.sound_OnOff == 1)&&(gun1!=null)){
		             gun1.start();
				}
				
				Intent intent = new Intent(Shotgunc.this,shotgun1c.class);
				shotgun1c.back_code = 2;
				startActivity(intent);
				finish();
				
			}	
		});
		
		
		Back.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				
				 // Swaps in the pressed image just before this activity finishes, so it is only
				 // briefly seen.
				 Back.setBackgroundResource(R.drawable.backon);
				   if ((settings.sound_OnOff == 1)&&(gun1!=null)){
		             gun1.start();
				 }
				   Intent intent = new Intent(Shotgunc.this,GunAndSmokeLitec.class);
				   startActivity(intent);
				   Shotgunc.this.finish();
			}
		});
		
		
		rocket.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {

				// Category buttons show their pressed image, log a click event (any failure
				// ignored), play the tap sound if enabled, then start their screen and finish.
				rocket.setBackgroundResource(R.drawable.rocketon);
				try{
					settings.tracker.trackEvent("Select SGun", "clicked", "Rocket Button", 1);
				}
				catch(Exception e)
				{
					
				}
				if ((settings.sound_OnOff == 1) && (gun1!= null)){
		             gun1.start();
				 }
				 Intent intent = new Intent(Shotgunc.this,rocketlc.class);
				 startActivity(intent);
				 Shotgunc.this.finish();
				
			}
		});
		machine_gun.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				machine_gun.setBackgroundResource(R.drawable.machinegunson);
				try{
					settings.tracker.trackEvent("Select SGun", "clicked", "MachineGun Button", 1);
				}
				catch(Exception e)
				{
					
				}
				if ((settings.sound_OnOff == 1) && (gun1!= null)){
		             gun1.start();
				 }
				 Intent intent = new Intent(Shotgunc.this,select_machine_gunc.class);
				 startActivity(intent);
				 Shotgunc.this.finish();
				
			}
		});
		
		hand_garnade.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				hand_garnade.setBackgroundResource(R.drawable.garnadeon);
				try{
					settings.tracker.trackEvent("Select SGun", "clicked", "handGernade Button", 1);
				}
				catch(Exception e)
				{
					
				}
				if ((settings.sound_OnOff == 1) && (gun1!= null)){
		             gun1.start();
				 }
				 Intent intent = new Intent(Shotgunc.this,hand_garnadec.class);
				 startActivity(intent);
				 Shotgunc.this.finish();
				
			}
		});
		
		
		HandGun.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				HandGun.setBackgroundResource(R.drawable.handgunson);
				try{
					settings.tracker.trackEvent("Select SGun", "clicked", "handGunButton", 1);
				}
				catch(Exception e)
				{
					
				}
				if ((settings.sound_OnOff == 1) && (gun1!= null)){
		             gun1.start();
				 }
				 Intent intent = new Intent(Shotgunc.this,HandGunc.class);
				 startActivity(intent);
				 Shotgunc.this.finish();
				
			}
		});
		
		
				Rifle.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						Rifle.setBackgroundResource(R.drawable.rifleson);
						try{
							settings.tracker.trackEvent("Select SGun", "clicked", "Rifle Button", 1);
						}
						catch(Exception e)
						{
							
						}
						if ((settings.sound_OnOff == 1) && (gun1!= null)){
				             gun1.start();
						 }
						// Riflec is the only target here given data through its intent: a bundle
						// whose "killed" entry is 20.
						Bundle b = new Bundle();
						b.putInt("killed", 20);
						Intent intent = new Intent(Shotgunc.this,Riflec.class);
						intent.putExtras(b);
						startActivityForResult(intent, 0);
	            
						Shotgunc.this.finish();
						
					}
				});
		
		
    }
    /**
     * Opens shotgun1c for sg1; back_code is assigned before startActivity, so the static value is
     * in place when the new activity starts.
     */
    class sg1clicker implements OnClickListener
	{
		@Override
		public void onClick(View v) {
			if ((settings.sound_OnOff == 1)&&(gun1!=null)){
				gun1.start();
			}
			shotgun1c.back_code=3;
			Intent intent = new Intent(Shotgunc.this,shotgun1c.class);
			startActivity(intent);
			finish();
		}	
	}
    class sg2clicker implements OnClickListener
	{
		@Override
		public void onClick(View v) {
			if ((settings.sound_OnOff == 1)&&(gun1!=null)){
				gun1.start();
			}
			
			// Code 4 for sg2, the button shown at carousel position 3.
			shotgun1c.back_code=4;
			Intent intent = new Intent(Shotgunc.this,shotgun1c.class);
			startActivity(intent);
			finish();
		}	
	}
    class sg3clicker implements OnClickListener
	{
		@Override
		public void onClick(View v) {
			
			if ((settings.sound_OnOff == 1)&&(gun1!=null)){
				gun1.start();
			}
			
			shotgun1c.back_code=5;
			Intent intent = new Intent(Shotgunc.this,shotgun1c.class);
			startActivity(intent);
			finish();
		}	
	}
    class sg4clicker implements OnClickListener
	{
		@Override
		public void onClick(View v) {
			
			if ((settings.sound_OnOff == 1)&&(gun1!=null)){
				gun1.start();
			}
			
			shotgun1c.back_code=6;
			Intent intent = new Intent(Shotgunc.this,shotgun1c.class);
			startActivity(intent);
			finish();
		}	
	}
    class sg5clicker implements OnClickListener
	{
		@Override
		public void onClick(View v) {
			
			if ((settings.sound_OnOff == 1)&&(gun1!=null)){
				gun1.start();
			}
			
			shotgun1c.back_code=7;
			Intent intent = new Intent(Shotgunc.this,shotgun1c.class);
			startActivity(intent);
			finish();
		}	
	}
    /**
     * Code 8 for sg6, the last carousel entry at position 7 and the highest back_code set on this
     * screen.
     */
    class sg6clicker implements OnClickListener
	{
		@Override
		public void onClick(View v) {
			
			if ((settings.sound_OnOff == 1)&&(gun1!=null)){
				gun1.start();
			}
			
			shotgun1c.back_code=8;
			Intent intent = new Intent(Shotgunc.this,shotgun1c.class);
			startActivity(intent);
			finish();
		}	
	}
    // Shows only the gun at the current carousel position and its name
    void lft_right()
	{

		// Position 0 is the first entry, so prev is hidden and only next is offered; positions 1
		// to 6 show both arrows.
		if (lft_rght_count==0)
		{
			next.setVisibility(View.VISIBLE);
			prev.setVisibility(View.INVISIBLE);
			txt1.setText("Shot Gun 114");
			magnum.setVisibility(View.VISIBLE);
			gernade.setVisibility(View.INVISIBLE);
			sg1.setVisibility(View.INVISIBLE);
			sg2.setVisibility(View.INVISIBLE);
			sg3.setVisibility(View.INVISIBLE);
			sg4.setVisibility(View.INVISIBLE);
			sg5.setVisibility(View.INVISIBLE);
			sg6.setVisibility(View.INVISIBLE);
		}
		else if (lft_rght_count==1)
		{
			next.setVisibility(View.VISIBLE);
			prev.setVisibility(View.VISIBLE);
			txt1.setText("SRMS Shot Gun");
			magnum.setVisibility(View.INVISIBLE);
			gernade.setVisibility(View.VISIBLE);
			sg1.setVisibility(View.INVISIBLE);
			sg2.setVisibility(View.INVISIBLE);
			sg3.setVisibility(View.INVISIBLE);
			sg4.setVisibility(View.INVISIBLE);
			sg5.setVisibility(View.INVISIBLE);
			sg6.setVisibility(View.INVISIBLE);
		}
		else if (lft_rght_count==2)
		{
			next.setVisibility(View.VISIBLE);
			prev.setVisibility(View.VISIBLE);
			txt1.setText("Caravan Shot Gun");
			magnum.setVisibility(View.INVISIBLE);
			gernade.setVisibility(View.INVISIBLE);
			sg1.setVisibility(View.VISIBLE);
			sg2.setVisibility(View.INVISIBLE);
			sg3.setVisibility(View.INVISIBLE);
			sg4.setVisibility(View.INVISIBLE);
			sg5.setVisibility(View.INVISIBLE);
			sg6.setVisibility(View.INVISIBLE);
		}
		else if (lft_rght_count==3)
		{
			
			next.setVisibility(View.VISIBLE);
			prev.setVisibility(View.VISIBLE);
			txt1.setText("Pump Shot Gun");
			magnum.setVisibility(View.INVISIBLE);
			gernade.setVisibility(View.INVISIBLE);
			sg1.setVisibility(View.INVISIBLE);
			sg2.setVisibility(View.VISIBLE);
			sg3.setVisibility(View.INVISIBLE);
			sg4.setVisibility(View.INVISIBLE);
			sg5.setVisibility(View.INVISIBLE);
			sg6.setVisibility(View.INVISIBLE);
		}
		else if (lft_rght_count==4)
		{
			next.setVisibility(View.VISIBLE);
			prev.setVisibility(View.VISIBLE);
			txt1.setText("sawnoff Shot Gun");
			magnum.setVisibility(View.INVISIBLE);
			gernade.setVisibility(View.INVISIBLE);
			sg1.setVisibility(View.INVISIBLE);
			sg2.setVisibility(View.INVISIBLE);
			sg3.setVisibility(View.VISIBLE);
			sg4.setVisibility(View.INVISIBLE);
			sg5.setVisibility(View.INVISIBLE);
			sg6.setVisibility(View.INVISIBLE);
		}
		else if (lft_rght_count==5)
		{
			next.setVisibility(View.VISIBLE);
			prev.setVisibility(View.VISIBLE);
			txt1.setText("Riot Shot Gun");
			magnum.setVisibility(View.INVISIBLE);
			gernade.setVisibility(View.INVISIBLE);
			sg1.setVisibility(View.INVISIBLE);
			sg2.setVisibility(View.INVISIBLE);
			sg3.setVisibility(View.INVISIBLE);
			sg4.setVisibility(View.VISIBLE);
			sg5.setVisibility(View.INVISIBLE);
			sg6.setVisibility(View.INVISIBLE);
		}
		else if (lft_rght_count==6)
		{
			next.setVisibility(View.VISIBLE);
			prev.setVisibility(View.VISIBLE);
			txt1.setText("Tactical Shot Gun");
			magnum.setVisibility(View.INVISIBLE);
			gernade.setVisibility(View.INVISIBLE);
			sg1.setVisibility(View.INVISIBLE);
			sg2.setVisibility(View.INVISIBLE);
			sg3.setVisibility(View.INVISIBLE);
			sg4.setVisibility(View.INVISIBLE);
			sg5.setVisibility(View.VISIBLE);
			sg6.setVisibility(View.INVISIBLE);
		}
		else if (lft_rght_count==7)
		{
			// Position 7 is the last entry, so next is hidden and the carousel can only move back
			// from here.
			next.setVisibility(View.INVISIBLE);
			prev.setVisibility(View.VISIBLE);
			txt1.setText("Franchi SPAS-12");
			magnum.setVisibility(View.INVISIBLE);
			gernade.setVisibility(View.INVISIBLE);
			sg1.setVisibility(View.INVISIBLE);
			sg2.setVisibility(View.INVISIBLE);
			sg3.setVisibility(View.INVISIBLE);
			sg4.setVisibility(View.INVISIBLE);
			sg5.setVisibility(View.INVISIBLE);
			sg6.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Releases the tap-sound player when the activity is destroyed, which follows the finish calls
	 * above; gun1 is null-checked because create may have failed.
	 */
	protected void onDestroy(){super.onDestroy(); 
		if (gun1 != null)
			gun1.release();
	System.gc();}
	 /**
	  * Advances one position only while below 7, so the carousel stops at sg6, then redraws and
	  * logs the new position.
	  */
	 class next implements OnClickListener
	 {
		@Override
		public void onClick(View arg0) {
			if (lft_rght_count < 7)
			{
				lft_rght_count++;
				lft_right();
				Log.d("value = ", ""+lft_rght_count);
			}
		}	 
	 }
	 
	 /**
	  * Steps the carousel back one position, redraws it through lft_right and logs the resulting
	  * value.
	  */
	 class prev implements OnClickListener
	 {
		@Override
		public void onClick(View arg0) {
			if (lft_rght_count >= 0)
			{
				lft_rght_count--;
				lft_right();
			}
			Log.d("value = ", ""+lft_rght_count);
		}	 
	 }
}
