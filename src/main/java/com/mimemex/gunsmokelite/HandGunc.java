/*
 * Runs a hand-gun selection screen that shows one of thirteen gun buttons at a time, with left and
 * right arrows to step between them, plus buttons for other weapon screens, sound and vibration
 * toggles, and settings. onCreate binds the views, sets the toggle icons from the shared static
 * flags settings.sound_OnOff and settings.vibration_OnOff, and registers every listener. The arrow
 * listeners move lft_rght_count between 0 and 12, and lft_right then makes only the matching
 * button visible and sets the caption. Picking a gun writes its 1-based number into the static
 * hand_gunc.back_code before hand_gunc starts, so that field carries the choice to the next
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
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

/**
 * All state lives in fields rather than locals so the anonymous click listeners created in
 * onCreate can read and change it.
 */
public class HandGunc extends Activity
{
/**
 * Gun1 to Gun13 are carousel positions 0 to 12: GunN is visible only when lft_rght_count equals
 * N-1. lft and rght are the arrows, and the other buttons open other screens or toggle settings.
 */
Button Gun1,Gun2,Gun3,Gun4,Gun5,Gun6,Gun7,Gun8,Gun9,Gun10,Gun11,Gun12,Gun13,HandGun,Rifle,shot_gun,machine_gun,hand_garnade,rocket,lft,rght,Back,soundb,vibratorb,settingsb;
/**
 * One click-sound player is shared by every selection and navigation button. MediaPlayer.create
 * returns null if the clip cannot be loaded, which is why each use checks for null first.
 */
MediaPlayer gun1;
Vibrator vibrator;
/**
 * lft_rght_count is the carousel index. It starts at 0 and the arrow listeners keep it within
 * 0..12, the range lft_right handles.
 */
int birds=20,lft_rght_count=0;
float startX=0,endX=0;
boolean drag=false,dragComplete=false;
TextView txt1;
int sound[]={R.drawable.soundon,
	     R.drawable.soundoff};
	     int vib[]={R.drawable.vibrateoff,
		      R.drawable.vibrateon};

/**
 * Returning true for the back key consumes it, so the hardware back key does nothing on this
 * screen and the on-screen Back button is the way out. Every other key falls through to the
 * default handling.
 */
public boolean onKeyDown (int keyCode, KeyEvent event){
	if (keyCode == KeyEvent.KEYCODE_BACK)
		return true;
	else
		return super.onKeyDown(keyCode, event);
	}
  /**
   * Builds the screen, restores the sound and vibration icons from settings, and wires every
   * button. Each selection button starts another activity and then calls finish(), so this screen
   * never stays on the back stack.
   */
  @Override
public void onCreate(Bundle savedInstanceState)
{
	// Full-screen mode hides the status bar for this window. It is set before the content view is
	// created.
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                     WindowManager.LayoutParams.FLAG_FULLSCREEN);
	super.onCreate(savedInstanceState);
	 // Each tracker call sits in a try block that ignores any exception. A failure in
	 // settings.tracker, including a NullPointerException if it was never set up, therefore cannot
	 // stop the screen from being built.
	 try{
			settings.tracker.setCustomVar(2, "CowBoy Theme", "Select HGun",1);
			settings.tracker.setCustomVar(1, "CowBoy Theme", "Select HGun",2);
				} catch(Exception e) {}
// The layout must be set before the findViewById calls below, which would otherwise return null.
setContentView(R.layout.selecthandgunc);
try{
	settings.tracker.trackPageView("/Select Hand Gun");
		} catch(Exception e) {}	 
 
	       
  // soundb and vibratorb are bound here because the icon setup at the sound and vibration checks
  // below uses them.
  soundb= (Button)findViewById(R.id.soundb);
 vibratorb=(Button)findViewById(R.id.vibratorb);
	       // Gun
 gun1=MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
		// Every view used by lft_right (txt1, Gun1 to Gun13, lft, rght) must be bound before its
		// first call further down.
		txt1 = (TextView)findViewById( R.id.name );
		Gun1 = (Button) findViewById(R.id.hg_beretta96_brigadier_inox);
		Gun2 = (Button) findViewById(R.id.hg_colt_1911);
		Gun3 = (Button) findViewById(R.id.hg_fn_five_seven);
		Gun4 = (Button) findViewById(R.id.hg_glock_18);
		Gun5 = (Button) findViewById(R.id.hg_sig_p228);
		Gun6 = (Button) findViewById(R.id.hg_usp_45);

		Gun7 = (Button) findViewById(R.id.hg_new_9mm);
		Gun8 = (Button) findViewById(R.id.hg_new_fnx);
		Gun9 = (Button) findViewById(R.id.hg_new_left4dead);
		Gun10 = (Button) findViewById(R.id.hg_new_pistol44_tgbogt);
		Gun11= (Button) findViewById(R.id.hg_new_reversepistol);
		Gun12 = (Button) findViewById(R.id.hg_new_usp45tactical);
		
		Gun13 = (Button) findViewById(R.id.hg_fn_five_seven_pistol_76);
		lft = (Button)findViewById(R.id.lft);
		rght = (Button)findViewById(R.id.rght);
		
		 Log.d("OnCreate","this is oncreate "+rght);
		 // The vibrator is only used by the vibration toggle below.
		 vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE); 
		 
		 // The icons are read from the shared static flags, so a change made on another screen
		 // shows up here. 1 means on, and any other value shows the off image.
		 if(settings.sound_OnOff==1)
		       soundb.setBackgroundResource(R.drawable.soundon);
		    else
		    	soundb.setBackgroundResource(R.drawable.soundoff);
		    
		    if(settings.vibration_OnOff==1)
			       vibratorb.setBackgroundResource(R.drawable.vibrateon);
			    else
			    	vibratorb.setBackgroundResource(R.drawable.vibrateoff);
		    
		    
		    
		    
		 // Each tap flips settings.sound_OnOff and swaps the icon to match. The new value is read
		 // by every button's sound check, on this screen and on any other screen reading the flag.
		 soundb.setOnClickListener(new View.OnClickListener() 
			{
			      public void onClick(View v) 
			      {
			    	  // The else-if tests for 0 explicitly, so a flag holding anything other than
			    	  // 0 or 1 is left as it is by a tap.
			    	  if(settings.sound_OnOff==1)
					       {
			    		  settings.sound_OnOff=0;
			    		  soundb.setBackgroundResource(R.drawable.soundoff);
					       }
			    	  else if(settings.sound_OnOff==0)
					       {
			    		  settings.sound_OnOff=1;
			    		  soundb.setBackgroundResource(R.drawable.soundon);
					       }
			       }
		      });
		 
		 vibratorb.setOnClickListener(new View.OnClickListener() 
			{
			      public void onClick(View v) 
			      {  
			  
			    	  // The vibration toggle has the same shape as the sound toggle, with the same
			    	  // rule for values other than 0 or 1.
			    	  if(settings.vibration_OnOff==1)
					       {
			    		  settings.vibration_OnOff=0;
			    		  vibratorb.setBackgroundResource(R.drawable.vibrateoff);
					       }
			    	  else if(settings.vibration_OnOff==0)
					       {
			    		  settings.vibration_OnOff=1;
			    		  vibratorb.setBackgroundResource(R.drawable.vibrateon);
			    		  // A 100 ms pulse is given only when vibration is switched on, as
			    		  // feedback that it now works. Switching it off gives no pulse.
			    		  vibrator.vibrate(100);
					       }
			    	 
			       }
		      });
		 
		 
		 settingsb = (Button)findViewById(R.id.settings);
		 settingsb.setOnClickListener(new View.OnClickListener() 
			{
			      public void onClick(View v) 
			      {
			    	  
			    	  Intent open = new Intent(HandGunc.this,Optionsc.class);
			    	    // The static flag is set before startActivity, so it already holds 1 when
			    	    // Optionsc is created.
			    	    settings.back_settings=1;
			    		startActivity(open);
			    		finish();    
			
			      }
		      });
		 
		 
		// The first call shows position 0 (Gun1 and the right arrow) and hides the left arrow,
		// since nothing lies to the left.
		lft_right(); 
		
		lft.setOnClickListener(new View.OnClickListener() 
		{
		      public void onClick(View v) 
		      {   
		      	  // The guard stops the index going below 0. For example, at 0 a tap on lft
		      	  // changes nothing, though lft is hidden there anyway.
		      	  if(lft_rght_count>0)
		      	  {
		      	lft_rght_count--;
		    	lft_right(); 
		      	  }
		    	  
		      	  Log.d("value = ",""+lft_rght_count);
		      }
	      });
		
		rght.setOnClickListener(new View.OnClickListener() 
		{
		      public void onClick(View v) 
		      {   
		    	  // The upper bound 12 is the last position handled by lft_right. At 12 a tap is
		    	  // ignored, and rght is already invisible at that point.
		    	  if(lft_rght_count<12)
		    	  {
		    	lft_rght_count++;
		    	lft_right(); 
		    	  Log.d("value = ",""+lft_rght_count);
		    	  }
		     }
	      });
		Gun1.setOnClickListener(new View.OnClickListener() 
		{
		      public void onClick(View v) 
		      {
		    	  
		    	  // The two unbraced ifs mean the clip plays only when sound is on and the player
		    	  // loaded. start() returns at once, so the activity switch below is not delayed
		    	  // by playback.
		    	  if(settings.sound_OnOff==1)
					     if(gun1!=null)
					      gun1.start();

		    	  // Every gun button opens the same hand_gunc screen, and only the number stored
		    	  // in hand_gunc.back_code tells them apart.
		    	  Intent open = new Intent(HandGunc.this,hand_gunc.class);
		    	    // The static field is written before startActivity, so hand_gunc can read 1
		    	    // for Gun1, 2 for Gun2, and so on up to 13.
		    	    hand_gunc.back_code=1;
		    		startActivity(open);
		    		// Finishing right after the start means the hardware back key on the next
		    		// screen cannot return here.
		    		finish();    
		
		      }
	      });
		
		Gun2.setOnClickListener(new View.OnClickListener() 
		{
		      public void onClick(View v) 
		      {
		    	  
		    	  if(settings.sound_OnOff==1)
					     if(gun1!=null)
					      gun1.start();
		    	  
		    	  Intent open = new Intent(HandGunc.this,hand_gunc.class);
		    	    // This button follows the same pattern as Gun1, with selection number 2.
		    	    hand_gunc.back_code=2;
		    		startActivity(open);
		    		finish();  
		      }
	      });
		Gun3.setOnClickListener(new View.OnClickListener() 
		{
		      public void onClick(View v) 
		      {
		    	  
		    	  if(settings.sound_OnOff==1)
					     if(gun1!=null)
					      gun1.start();
		    	  
		    	  Intent open = new Intent(HandGunc.this,hand_gunc.class);
		    	    // The number written always equals the button's suffix: Gun3 writes 3.
		    	    hand_gunc.back_code=3;
		    		startActivity(open);
		    		finish();    
		      }
	      });
		Gun4.setOnClickListener(new View.OnClickListener() 
		{
		      public void onClick(View v) 
		      {
		    	  
		    	  if(settings.sound_OnOff==1)
					     if(gun1!=null)
					      gun1.start();
		    	  
		    	  Intent open = new Intent(HandGunc.this,hand_gunc.class);
		    	    hand_gunc.back_code=4;
		    		startActivity(open);
		    		finish();    
		      }
	      });
		Gun5.setOnClickListener(new View.OnClickListener() 
		{
		      public void onClick(View v) 
		      {
		    	  
		    	  if(settings.sound_OnOff==1)
					     if(gun1!=null)
					      gun1.start();
		    	  
		    	  Intent open = new Intent(HandGunc.this,hand_gunc.class);
		    	    hand_gunc.back_code=5;
		    		startActivity(open);
		    		finish();    
		      }
	      });
		Gun6.setOnClickListener(new View.OnClickListener() 
		{
		      public void onClick(View v) 
		      {
		    	  
		    	  if(settings.sound_OnOff==1)
					     if(gun1!=null)
					      gun1.start();
		    	  
		    	  Intent open = new Intent(HandGunc.this,hand_gunc.class);
		    	    // Gun6 is the last of the first six positions (0..5) and writes 6.
		    	    hand_gunc.back_code=6;
		    		startActivity(open);
		    		finish();    
		
		      }
	      });
		
		Gun7.setOnClickListener(new View.OnClickListener() 
		{
		      public void onClick(View v) 
		      {
		    	  
		    	  if(settings.sound_OnOff==1)
					     if(gun1!=null)
					      gun1.start();
		    	  
		    	  Intent open = new Intent(HandGunc.this,hand_gunc.class);
		    	    // Gun7 to Gun12 hold carousel positions 6 to 11 and write 7 to 12.
		    	    hand_gunc.back_code=7;
		    		startActivity(open);
		    		finish();    
		
		      }
	      });
		Gun8.setOnClickListener(new View.OnClickListener() 
		{
		      public void onClick(View v) 
		      {
		    	  
		    	  if(settings.sound_OnOff==1)
					     if(gun1!=null)
					      gun1.start();
		    	  
		    	  Intent open = new Intent(HandGunc.this,hand_gunc.class);
		    	    hand_gunc.back_code=8;
		    		startActivity(open);
		    		finish();    
		      }
	      });
		Gun9.setOnClickListener(new View.OnClickListener() 
		{
		      public void onClick(View v) 
		      {
		    	  
		    	  if(settings.sound_OnOff==1)
					     if(gun1!=null)
					      gun1.start();
		    	  
		    	  Intent open = new Intent(HandGunc.this,hand_gunc.class);
		    	    hand_gunc.back_code=9;
		    		startActivity(open);
		    		finish();    	    
		      }
	      });
		
		Gun10.setOnClickListener(new View.OnClickListener() 
		{
		      public void onClick(View v) 
		      {
		    	  
		    	  if(settings.sound_OnOff==1)
					     if(gun1!=null)
					      gun1.start();
		    	  
		    	  Intent open = new Intent(HandGunc.this,hand_gunc.class);
		    	    // Gun10 appears at carousel index 9 and writes 10, which shows the offset of
		    	    // one between index and code.
		    	    hand_gunc.back_code=10;
		    		startActivity(open);
		    		finish();    
		
		      }
	      });
		Gun11.setOnClickListener(new View.OnClickListener() 
		{
		      public void onClick(View v) 
		      {
		    	  
		    	  if(settings.sound_OnOff==1)
					     if(gun1!=null)
					      gun1.start();
		    	  
		    	  Intent open = new Intent(HandGunc.this,hand_gunc.class);
		    	    hand_gunc.back_code=11;
		    		startActivity(open);
		    		finish();    
		      }
	      });
		Gun12.setOnClickListener(new View.OnClickListener() 
		{
		      public void onClick(View v) 
		      {
		    	  
		    	  if(settings.sound_OnOff==1)
					     if(gun1!=null)
					      gun1.start();
		    	  
		    	  Intent open = new Intent(HandGunc.this,hand_gunc.class);
		    	    hand_gunc.back_code=12;
		    		startActivity(open);
		    		finish();    
		
		      }
	      });
		Gun13.setOnClickListener(new View.OnClickListener() 
		{
		      public void onClick(View v) 
		      {
		    	  
		    	  if(settings.sound_OnOff==1)
					     if(gun1!=null)
					      gun1.start();
		    	  
		    	  Intent open = new Intent(HandGunc.this,hand_gunc.class);
		    	    // Gun13 is the last position (index 12) and writes the highest code, 13.
		    	    hand_gunc.back_code=13;
		    		startActivity(open);
		    		finish();    
		      }
	      });
		
		
		Back = (Button) findViewById(R.id.Back);
		Back.setOnClickListener(new View.OnClickListener() 
		{
		      public void onClick(View v) 
		      {  
		    	  // The button's image is switched to its pressed state before leaving, so the tap
		    	  // shows while the next screen loads.
		    	  Back.setBackgroundResource(R.drawable.backon);
		    	  if(settings.sound_OnOff==1)
					     if(gun1!=null)
					      gun1.start();
		    	  
		    	  Intent open = new Intent(HandGunc.this,GunAndSmokeLitec.class);
		    	    // Back also sets hand_gunc.back_code to 1 while returning to GunAndSmokeLitec,
		    	    // which overwrites any earlier selection number.
		    	    hand_gunc.back_code=1;
		    		startActivity(open);
		    		finish();    
		      }
	      });
		rocket = (Button) findViewById(R.id.rocket);
		rocket.setOnClickListener(new View.OnClickListener() 
		{
		      public void onClick(View v) 
		      {  
		    	  // Each category button below swaps its image to the pressed version, logs a
		    	  // tracker event (ignoring any failure), plays the click, then switches screens.
		    	  rocket.setBackgroundResource(R.drawable.rocketon);

		  		 try{
			  			settings.tracker.trackEvent("Select HGun", "clicked", "Rocket Button", 1);
			  				} catch(Exception e) {}
		    	  
		    	  if(settings.sound_OnOff==1)
					     if(gun1!=null)
					      gun1.start();
		    	  
		    	  // No extras are attached, so rocketlc receives no selection data from this
		    	  // screen.
		    	  Intent open = new Intent(HandGunc.this,rocketlc.class);
		    	   
		    		startActivity(open);
		    		finish();    
		      }
	      });
		machine_gun = (Button) findViewById(R.id.machine_gun);
		machine_gun.setOnClickListener(new View.OnClickListener() 
		{
		      public void onClick(View v) 
		      {  

		    	  machine_gun.setBackgroundResource(R.drawable.machinegunson);
		  		 try{
			  			settings.tracker.trackEvent("Select HGun", "clicked", "MachineGun Button", 1);
			  				} catch(Exception e) {}
		    	  
		    	  if(settings.sound_OnOff==1)
					     if(gun1!=null)
					      gun1.start();
		    	  
		    	  // The machine-gun button opens its own selection screen, select_machine_gunc,
		    	  // rather than a weapon screen.
		    	  Intent open = new Intent(HandGunc.this,select_machine_gunc.class);
		    	   
		    		startActivity(open);
		    		finish();    
		      }
	      });
		hand_garnade = (Button) findViewById(R.id.hand_garnade);
		hand_garnade.setOnClickListener(new View.OnClickListener() 
		{
		      public void onClick(View v) 
		      {  
		    	  hand_garnade.setBackgroundResource(R.drawable.garnadeon);
		  		 try{
			  			settings.tracker.trackEvent("Select HGun", "clicked", "handGernade Button", 1);
			  				} catch(Exception e) {}

		    	  if(settings.sound_OnOff==1)
					     if(gun1!=null)
					      gun1.start();
		    	  
		    	  // The grenade button opens hand_garnadec directly, with no extras and no static
		    	  // selection code.
		    	  Intent open = new Intent(HandGunc.this,hand_garnadec.class);
		    	   
		    		startActivity(open);
		    		finish();    
		      }
	      });
		shot_gun = (Button) findViewById(R.id.shot_gun);
		shot_gun.setOnClickListener(new View.OnClickListener() 
		{
		      public void onClick(View v) 
		      {
		    	  shot_gun.setBackgroundResource(R.drawable.shotgunson);
		  		 try{
			  			settings.tracker.trackEvent("Select HGun", "clicked", "shotGun Button", 1);
			  				} catch(Exception e) {}

		    	  if(settings.sound_OnOff==1)
					     if(gun1!=null)
					      gun1.start();
		    	  
		    	  // The shotgun button opens Shotgunc, likewise without extras.
		    	  Intent open = new Intent(HandGunc.this,Shotgunc.class);
		    	   
		    		startActivity(open);
		    		finish();    
		   
		      }
	      });
		Rifle = (Button) findViewById(R.id.Rifle);
		Rifle.setOnClickListener(new View.OnClickListener() 
		{
		      public void onClick(View v) 
		      {       
		    	  
		    	  Rifle.setBackgroundResource(R.drawable.rifleson);
		  		 try{
			  			settings.tracker.trackEvent("Select HGun", "clicked", "Rifle Button", 1);
			  				} catch(Exception e) {}

		    	  if(settings.sound_OnOff==1)
					     if(gun1!=null)
					      gun1.start();
		    	  
		    	  // Only the Rifle path passes data through the Intent: a Bundle whose int
		    	  // "killed" is 20.
		    	  Bundle pack= new Bundle();
				  pack.putInt("killed",20);
				
	
				  Intent intent = new Intent(HandGunc.this,Riflec.class);
				  intent.putExtras(pack); 
				  // The activity is started with request code 0 and this screen then finishes,
				  // just as on the other paths.
				  startActivityForResult(intent,0);
				  finish();
		    	    
		    	     		
		      }
	      });

	
}

 /**
  * The player is released when the screen is destroyed. After the activity switches, that happens
  * once finish() has taken effect.
  */
 @Override
protected void onDestroy()
{
super.onDestroy();
		// The null check covers a clip that failed to load in onCreate.
		if (gun1 != null)
			gun1.release();

		 // System.gc() is only a request to the runtime to collect garbage. Nothing here depends
		 // on when, or whether, it runs.
		 System.gc();


}

 
/**
 * lft_right maps lft_rght_count to one visible gun button and its caption, hiding the other
 * twelve. lft is hidden at 0, rght is hidden at 12, and both show in between. An index outside
 * 0..12 matches no branch, so the screen stays as it was.
 */
void lft_right()
{	
	// Branch for index 0: the first position shows Gun1, and only the right arrow can be used.
	if(lft_rght_count==0)
	{ 
		txt1.setText("Beretta 96");
		rght.setVisibility(View.VISIBLE);
		lft.setVisibility(View.INVISIBLE);
		Gun1.setVisibility(View.VISIBLE);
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
		Gun13.setVisibility(View.INVISIBLE);
		
	}
	// From index 1 to 11 both arrows are visible. For example, index 1 shows only Gun2 with its
	// caption.
	if(lft_rght_count==1)
	{
		rght.setVisibility(View.VISIBLE);
		lft.setVisibility(View.VISIBLE);
		txt1.setText("Colt");
		Gun1.setVisibility(View.INVISIBLE);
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
	// Index 2 shows Gun3. The pattern is that index k makes Gun(k+1) visible.
	if(lft_rght_count==2)
	{
		rght.setVisibility(View.VISIBLE);
		lft.setVisibility(View.VISIBLE);
		txt1.setText("FN 57");
		Gun1.setVisibility(View.INVISIBLE);
		Gun2.setVisibility(View.INVISIBLE);
		Gun3.setVisibility(View.VISIBLE);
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
	// Index 3 shows Gun4 and hides the rest.
	if(lft_rght_count==3)
	{
		rght.setVisibility(View.VISIBLE);
		lft.setVisibility(View.VISIBLE);
		txt1.setText("Glock 18");
		Gun1.setVisibility(View.INVISIBLE);
		Gun2.setVisibility(View.INVISIBLE);
		Gun3.setVisibility(View.INVISIBLE);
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
	// Index 4 shows Gun5.
	if(lft_rght_count==4)
	{
		rght.setVisibility(View.VISIBLE);
	    lft.setVisibility(View.VISIBLE);
		txt1.setText("SIG P228");
		Gun1.setVisibility(View.INVISIBLE);
		Gun2.setVisibility(View.INVISIBLE);
		Gun3.setVisibility(View.INVISIBLE);
		Gun4.setVisibility(View.INVISIBLE);
		Gun5.setVisibility(View.VISIBLE);
		Gun6.setVisibility(View.INVISIBLE);
		Gun7.setVisibility(View.INVISIBLE);
		Gun8.setVisibility(View.INVISIBLE);
		Gun9.setVisibility(View.INVISIBLE);
		Gun10.setVisibility(View.INVISIBLE);
		Gun11.setVisibility(View.INVISIBLE);
		Gun12.setVisibility(View.INVISIBLE);
		Gun13.setVisibility(View.INVISIBLE);
	}
	// Index 5 shows Gun6.
	if(lft_rght_count==5)
	{
		rght.setVisibility(View.VISIBLE);
		lft.setVisibility(View.VISIBLE);
		txt1.setText("USP");
		Gun1.setVisibility(View.INVISIBLE);
		Gun2.setVisibility(View.INVISIBLE);
		Gun3.setVisibility(View.INVISIBLE);
		Gun4.setVisibility(View.INVISIBLE);
		Gun5.setVisibility(View.INVISIBLE);
		Gun6.setVisibility(View.VISIBLE);
	
		Gun7.setVisibility(View.INVISIBLE);
		Gun8.setVisibility(View.INVISIBLE);
		Gun9.setVisibility(View.INVISIBLE);
		Gun10.setVisibility(View.INVISIBLE);
		Gun11.setVisibility(View.INVISIBLE);
		Gun12.setVisibility(View.INVISIBLE);
		Gun13.setVisibility(View.INVISIBLE);
	}
	// Index 6 shows Gun7, the first of the buttons bound from the hg_new_ layout ids.
	if(lft_rght_count==6)
	{
		rght.setVisibility(View.VISIBLE);
		lft.setVisibility(View.VISIBLE);
		txt1.setText("9mm Hand Gun");
		Gun1.setVisibility(View.INVISIBLE);
		Gun2.setVisibility(View.INVISIBLE);
		Gun3.setVisibility(View.INVISIBLE);
		Gun4.setVisibility(View.INVISIBLE);
		Gun5.setVisibility(View.INVISIBLE);
		Gun6.setVisibility(View.INVISIBLE);
		Gun7.setVisibility(View.VISIBLE);
		Gun8.setVisibility(View.INVISIBLE);
		Gun9.setVisibility(View.INVISIBLE);
		Gun10.setVisibility(View.INVISIBLE);
		Gun11.setVisibility(View.INVISIBLE);
		Gun12.setVisibility(View.INVISIBLE);
		Gun13.setVisibility(View.INVISIBLE);
	}
	// Index 7 shows Gun8.
	if(lft_rght_count==7)
	{
		rght.setVisibility(View.VISIBLE);
		lft.setVisibility(View.VISIBLE);
		txt1.setText("FNX Handgun");
		Gun1.setVisibility(View.INVISIBLE);
		Gun2.setVisibility(View.INVISIBLE);
		Gun3.setVisibility(View.INVISIBLE);
		Gun4.setVisibility(View.INVISIBLE);
		Gun5.setVisibility(View.INVISIBLE);
		Gun6.setVisibility(View.INVISIBLE);
		Gun7.setVisibility(View.INVISIBLE);
		Gun8.setVisibility(View.VISIBLE);
		Gun9.setVisibility(View.INVISIBLE);
		Gun10.setVisibility(View.INVISIBLE);
		Gun11.setVisibility(View.INVISIBLE);
		Gun12.setVisibility(View.INVISIBLE);
		Gun13.setVisibility(View.INVISIBLE);
	}
	// Index 8 shows Gun9.
	if(lft_rght_count==8)
	{
		rght.setVisibility(View.VISIBLE);
		lft.setVisibility(View.VISIBLE);
		txt1.setText("Left4Dead Pistol");
		Gun1.setVisibility(View.INVISIBLE);
		Gun2.setVisibility(View.INVISIBLE);
		Gun3.setVisibility(View.INVISIBLE);
		Gun4.setVisibility(View.INVISIBLE);
		Gun5.setVisibility(View.INVISIBLE);
		Gun6.setVisibility(View.INVISIBLE);
		Gun7.setVisibility(View.INVISIBLE);
		Gun8.setVisibility(View.INVISIBLE);
		Gun9.setVisibility(View.VISIBLE);
		Gun10.setVisibility(View.INVISIBLE);
		Gun11.setVisibility(View.INVISIBLE);
		Gun12.setVisibility(View.INVISIBLE);
		Gun13.setVisibility(View.INVISIBLE);
	}
	// Index 9 shows Gun10.
	if(lft_rght_count==9)
	{
		rght.setVisibility(View.VISIBLE);
		lft.setVisibility(View.VISIBLE);
		txt1.setText("Pistol44 TBOGT");
		Gun1.setVisibility(View.INVISIBLE);
		Gun2.setVisibility(View.INVISIBLE);
		Gun3.setVisibility(View.INVISIBLE);
		Gun4.setVisibility(View.INVISIBLE);
		Gun5.setVisibility(View.INVISIBLE);
		Gun6.setVisibility(View.INVISIBLE);
		Gun7.setVisibility(View.INVISIBLE);
		Gun8.setVisibility(View.INVISIBLE);
		Gun9.setVisibility(View.INVISIBLE);
		Gun10.setVisibility(View.VISIBLE);
		Gun11.setVisibility(View.INVISIBLE);
		Gun12.setVisibility(View.INVISIBLE);
		Gun13.setVisibility(View.INVISIBLE);
	}
	// Index 10 shows Gun11.
	if(lft_rght_count==10)
	{
		rght.setVisibility(View.VISIBLE);
		lft.setVisibility(View.VISIBLE);
		txt1.setText("Reverse Pistol");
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
		Gun12.setVisibility(View.INVISIBLE);
		Gun13.setVisibility(View.INVISIBLE);
	}
	// Index 11 shows Gun12. This is the last index at which both arrows stay visible.
	if(lft_rght_count==11)
	{
		rght.setVisibility(View.VISIBLE);
		lft.setVisibility(View.VISIBLE);
		txt1.setText("USP45 Tactical Handgun");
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
		Gun12.setVisibility(View.VISIBLE);
		Gun13.setVisibility(View.INVISIBLE);
	}
	// Index 12 is the last position: rght is hidden so the user cannot step past it, matching the
	// limit of 12 in the rght listener.
	if(lft_rght_count==12)
	{
		rght.setVisibility(View.INVISIBLE);
		lft.setVisibility(View.VISIBLE);
		txt1.setText("Fn Five Seven Pistol 76");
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
		// Gun13 is visible only here, and tapping it stores selection code 13.
		Gun13.setVisibility(View.VISIBLE);
	}
}
 
}
