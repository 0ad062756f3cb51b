/*
 * Shows a full-screen description of one of eight shotguns, chosen by its own static
 * historycode_code, and returns to shotgun1c from an on-screen back button. onCreate inflates the
 * shotgunhistoryc layout, binds the text view and the button, registers the listener, and then
 * sets the text that matches the code. The hardware Back key is consumed, so leaving depends on
 * the button. A click swaps the button's background, may play a firing sound held in gun1, and
 * then navigates; onDestroy frees the player.
 */
package com.mimemex.gunsmokelite;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class shotgunhistoryc extends Activity {

	/**
	 * Separate from the static field of the same name in shotgunhistory, so each class must be
	 * given its own value. It must be set before this activity is created; at its default of 0, or
	 * any value outside 1 to 8, no text is set.
	 */
	public static int historycode_code;
	MediaPlayer rif1;
	/**
	 * Holds the current click-sound player. Replacing it always releases the previous one first,
	 * and onDestroy releases whatever is left.
	 */
	MediaPlayer gun1;
	Button back;
	Vibrator v;
	TextView viewhistory;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Consuming KEYCODE_BACK by returning true stops the activity from finishing on the
	    // hardware Back key. Other keys keep their normal handling.
	    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
	         //Do nothing
	        return true;
	    } else return super.onKeyDown(keyCode, event);
}
	    @Override
	public void onCreate(Bundle savedInstanceState) {

		// The full-screen flag is applied before the superclass onCreate and the layout inflation,
		// so the status bar is hidden for this screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		  //call Activity onCreate
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shotgunhistoryc);
        // Both lookups depend on setContentView having run first. Without it the views would be
        // null, and the listener registration below would throw.
        viewhistory = (TextView)findViewById(R.id.textView_history);
        back = (Button) findViewById(R.id.btnback);
		        																// on back button
        back.setOnClickListener(new backclicker());
        // Selection works by comparing the code against each constant in order. A code of 7, for
        // example, passes through six failed tests and sets the seventh text. Unmatched codes fall
        // through with no change to the text.
        if (historycode_code== 1) {
        	viewhistory.setText("The prototype of the Vickers 4.5 in Mk 8 appeared in 1968. The barrel involved had many features in common with the land service 105 mm gun used on the self-propelled FV433 Abbot. The 4.5 in Mk 8 went on to become the standard main gun armament for Royal Navy frigates and destroyers, and many have been exported." );
        	
        } else if (historycode_code == 2 ) {
        	viewhistory.setText("This shotgun is generally a smoothbore firearm, which means that the inside of the barrel is not rifled. Preceding smoothbore firearms, such as the musket, were widely used by armies in the 18th century. The direct ancestor to the shotgun, the blunderbuss, was also used in a similar variety of roles from self defence to riot control" );
        } else if (historycode_code == 3)    {
        	viewhistory.setText("Description: A single barrel shotgun that contains two bullets. Most commonly used by Caravan guards and beginners of New Vegas. The weapon itself looks more like an old school Flintlock Shotgun. " );
        } else if (historycode_code == 4) {
        	viewhistory.setText("The Ithaca is a pump-action shotgun made in large numbers for the civilian, military, and police markets. Also known as the Featherlight, it utilizes a novel combination ejection/loading port on the bottom of the gun which leaves the sides closed to the elements. In addition, the outline of the gun is clean. Finally, since shells load and eject from the bottom, operation of the gun is equally convenient for both right and left hand shooters. This makes the gun popular with left-handed shooters." );
        } else if (historycode_code == 5) {
        	viewhistory.setText("A sawed-off shotgun (US, CAN) also called a sawn-off shotgun (UK, IRL, AU, NZ) and a short-barreled shotgun (SBS) (U.S. legislative terminology), is a type of shotgun with a shorter gun barrel and often a shorter or deleted stock.Sawed-off shotguns are subject to various legal issues depending upon jurisdiction. Not always the tools of criminals, such firearms have been and are still in use by military forces and police agencies worldwide." );
        } else if (historycode_code == 6) {
        	viewhistory.setText("In historical usage, a riot gun was usually a short-barreled repeater that was distinguished from a trench gun by the addition of a bayonet lug and (usually) a handguard to the trench gun." );
        } else if (historycode_code == 7) {
        	viewhistory.setText("Designed by Wayne Leek, the Remington Model 1100 was introduced in 1963 as a successor to the Model 58 and 878 gas operated shotguns. It found immediate high levels of acceptance, due to a significant reduction in felt recoil, excellent handling characteristics and reliability." );
        } else if (historycode_code == 8) {
        	viewhistory.setText("Type: selective pump-action or gas-operated Gauge: 12 Chamber: 2 3/4 (70 mm) Length: 1041 mm Barrel length: 546 mm. Weight 4.4 kg Capacity: 8 rounds in underbarrel tube magazine. The SPAS-12 was designed in the late 1970s by the Italian company Luigi FranchiSpa as a special purpose, military and police close combat weapon (actually,SPAS stands for Sporting Purpose Automatic Shotgun, or Special Purpose AutomaticShotgun, depending on the source). It featured a selective action for greater versatility, and can be used as a gas operated semi-automatic repeater or as amanually operated pump action repeater, depending on the mission and ammunition used. Since its introduction SPAS-12 became a very popular police and specialforces weapon, being versatile, reliable and with good firepower. On the other hand, it is heavier than most other similar shotguns and quite complicated,which results in relatively high prices. SPAS-12 utilizes somewhat traditional for shotguns gas system with annular gaspiston locating around the underbarrel magazine tube. It operates the bolt withvertically tilting locking lug that engages the barrel extension to lock.SPAS-12 can be switched between gas operated self-loading mode and manuallyoperated pump mode by pressing and holding a button at the bottom of the forearm and pulling the forearm slightly forward for AUTOMATIC mode or backward for PUMP(or MANUAL) mode. Earlier models of the SPAS-12 had the lever type safety at the front of the triggerguard, but due to some deficiencies this was latter replacedby the push-button (cross-bolt) safety at the same place.  SPAS-12 could be fitted with stamped metallic buttstock that folds to the top ofthe receiver when not in use, and with a pistol grip made of plastic.Alternatively, solid plastic buttstocks with pistol grips are available. Barrelhas cylinder bore with screw-on muzzle devices (cokes of flash hiders). Sightsusually are of rifle type, with post front and open notch rear sight." );
        }
	}
	

		/**
		 * Being an inner class gives it access to back, gun1 and the activity instance needed for
		 * the Intent and finish.
		 */
		class backclicker implements View.OnClickListener {
		         @Override
		         public void onClick(View v) {

		        	 // The background is swapped before the sound and navigation run, so the
		        	 // pressed look is set even when sound is off.
		        	 back.setBackgroundResource(R.drawable.backon);
	   							     // Only a flag value of exactly 1 enables the sound. Every
	   							     // other value goes straight to the Intent.
	   							     if (settings.sound_OnOff == 1) {
	   							    	// --- kill previous mediaplayer resource for the shot ---
		        		 if ( gun1!= null ) {
		        			 // Frees the previous player so that repeated clicks never hold more
		        			 // than one.
		        			 gun1.release();
		        		 }
		        	     gun1 = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
		        	     gun1.start(); 

		        	 }
	   							   
	    // This always runs after the optional sound: it opens shotgun1c and finishes this activity
	    // so that it leaves the back stack.
	    Intent intent = new Intent(shotgunhistoryc.this, shotgun1c.class);
	    startActivity(intent);
	    shotgunhistoryc.this.finish();
	}
}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// gun1 stays null if no click played a sound, so the check avoids calling release on null.
		if (gun1 != null)
			gun1.release();
	}
}
