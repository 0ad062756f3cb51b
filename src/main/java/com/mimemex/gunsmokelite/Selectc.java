/*
 * Shows the weapon-category menu and sends the player to the screen for the chosen category. Each
 * of the seven buttons follows the same steps: swap its background to a pressed image, send an
 * analytics event, play a shared firing sound if the global sound flag is 1, start the target
 * activity and finish this one. Any failure in the analytics calls is swallowed, so it cannot stop
 * the screen from working. The hardware Back key is consumed, so the on-screen Back button, which
 * opens GunAndSmokeLitec, is the only way out. The one MediaPlayer is created in onCreate, used by
 * every listener and released in onDestroy.
 */
package com.mimemex.gunsmokelite;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

public class Selectc extends Activity{
	Button  HandGun,Rifle,rocket,machine_gun,shot_gun,hand_garnade,Back;
	private Bundle bundle;
	/**
	 * A single click sound is shared by every listener. MediaPlayer.create can return null, so
	 * every use is guarded by a null check.
	 */
	MediaPlayer gun1;
	
	/**
	 * Returning true for KEYCODE_BACK consumes the key, so the system Back never closes this
	 * screen. Every other key goes to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
  	   if ((keyCode == KeyEvent.KEYCODE_BACK)) {
  	return true; }
  	   return super.onKeyDown(keyCode, event);
  	  }
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		//To hide Title Bar
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
						WindowManager.LayoutParams.FLAG_FULLSCREEN);

				// The fullscreen flags are set just above, before the layout is inflated.
				super.onCreate(savedInstanceState);
		
		// Any exception from the tracker is caught and ignored, including a NullPointerException
		// if settings.tracker was never set. Analytics can never block the screen.
		try {		
            settings.tracker.setCustomVar(1,"CowBoy Theme","Select Gun",2);
        }
		catch(Exception e) { }
		// The layout must be set before the findViewById calls below. Otherwise they return null
		// and the setOnClickListener calls would throw.
		setContentView(R.layout.selectc);
		
		try {		
	           settings.tracker.trackPageView("/SelectGuns");
	     	}
	
		catch(Exception e) { }
		
		
		// This bundle is only filled and sent by the Rifle listener.
		bundle = new Bundle();
		//Create player for the click sound
		
		gun1 = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
		
	
		rocket = (Button) findViewById(R.id.rocket);
		rocket.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {		
					// The pressed image stays only briefly, because finish() is called a few lines
					// later.
					rocket.setBackgroundResource( R.drawable.rocketon );	
					try {		
		                settings.tracker.trackEvent("Select Guns",  // Category
		                                       "clicked",  // Action
		                                       "Rocket Button",       // Label
		                                       1);           // Value
		            }
					catch(Exception e) { }
					// The sound plays only when the shared flag is exactly 1 and the player was
					// created.
					if(settings.sound_OnOff == 1 && gun1!=null)
						 gun1.start();	
					
					
					Intent intent = new Intent(Selectc.this,rocketlc.class);
					startActivity(intent);
					// Finishing here removes this menu from the back stack, so the next screen
					// does not return to it with Back.
					finish();
						
				}
			});
		
		
		machine_gun = (Button) findViewById(R.id.machine_gun);
		machine_gun.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					machine_gun.setBackgroundResource( R.drawable.machinegunson );
					try {		
		                settings.tracker.trackEvent("Select Gun",  // Category
		                                       "clicked",  // Action
		                                       "MachineGun Button",       // Label
		                                       1);           // Value
		            }
					  catch(Exception e) { }			
					if(settings.sound_OnOff == 1  && gun1!=null)
						 gun1.start();	
					
					Intent intent = new Intent(Selectc.this,select_machine_gunc.class);
					startActivity(intent);
					
					finish();
						
				}
			});
		
		
		hand_garnade = (Button) findViewById(R.id.hand_garnade);
		
		hand_garnade.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					hand_garnade.setBackgroundResource( R.drawable.garnadeon );
					try {		
		                settings.tracker.trackEvent("Select Gun",  // Category
		                                       "clicked",  // Action
		                                       "handGernade Button",       // Label
		                                       1);           // Value
		            }
					 catch(Exception e) { }
						
					if(settings.sound_OnOff == 1  && gun1!=null)
						 gun1.start();	
					
					Intent intent = new Intent(Selectc.this,hand_garnadec.class);
					startActivity(intent);
					
					finish();
						
				}
			});
		
		
		shot_gun = (Button) findViewById(R.id.shot_gun);
		
		shot_gun.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					shot_gun.setBackgroundResource( R.drawable.shotgunson );
					try {		
		                settings.tracker.trackEvent("Select Gun",  // Category
		                                       "clicked",  // Action
		                                       "shotGun Button",       // Label
		                                       1);           // Value
		            }
					 catch(Exception e) { } 
					if(settings.sound_OnOff == 1 && gun1!=null)
						 gun1.start();	
					
					Intent intent = new Intent(Selectc.this,Shotgunc.class);
					startActivity(intent);
					
					finish();
						
				}
			});
		
		
		
		HandGun = (Button) findViewById(R.id.HandGun);
		
		HandGun.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
				
					HandGun.setBackgroundResource( R.drawable.handgunson );	
					try {		
		                settings.tracker.trackEvent(                 "SelectGun",  // Category
                                            "clicked",  // Action
                                            "handGunButton",       // Label
                                            1);           // Value
		            }
					catch(Exception e) { }
					if(settings.sound_OnOff == 1  && gun1!=null)
						 gun1.start();	
					
					Intent intent = new Intent(Selectc.this,HandGunc.class);
					startActivity(intent);
					finish();
						
				}
			});
		
		
		
		Rifle = (Button) findViewById(R.id.Rifle);
		
		Rifle.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
				
					Rifle.setBackgroundResource( R.drawable.rifleson );	
					
					
					
					try {		
		                settings.tracker.trackEvent( "SelectGun",  // Category
		                                       "clicked",  // Action
		                                       "rifleButton",       // Label
		                                       1);           // Value
		            }
					 catch(Exception e) { }
					if(settings.sound_OnOff == 1 && gun1!=null)
						 gun1.start();	
					
					// The extra "killed" with value 20 is the only data this menu passes to any
					// screen; every other button starts its target with a bare Intent.
					bundle.putInt("killed", 20); 
					
					Intent intent = new Intent(Selectc.this,Riflec.class);
					intent.putExtras(bundle);
					
					// The request code is 0. This class does not override onActivityResult, and it
					// finishes right after starting Riflec.
					startActivityForResult(intent, 0);
					finish();
											
				}
			});
		
		
		
		Back = (Button) findViewById(R.id.Back);
		
		Back.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					Back.setBackgroundResource( R.drawable.backon );
					
					try {		
		                settings.tracker.trackEvent("SelectGun",  // Category
		                                       "clicked",  // Action
		                                       "SlctbackBtn",       // Label
		                                       1);           // Value
		            }
					catch(Exception e) { }
					if(settings.sound_OnOff == 1  && gun1!=null)
						 gun1.start();	
					
					
					// The on-screen Back leads to GunAndSmokeLitec rather than to whatever screen
					// came before.
					Intent intent = new Intent(Selectc.this,GunAndSmokeLitec.class);
					startActivity(intent);
					finish();
					
					

						
				}
			});
		
	}

	@Override
	protected void onDestroy() {
	
		super.onDestroy();
		// Releasing frees the player's native resources. The null check covers the case where
		// create failed.
		if (gun1 != null)
			gun1.release();
		// This only asks the VM to run a collection; it does not force one.
		System.gc();	
	}
	
}
