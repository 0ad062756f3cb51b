/*
 * Shows a static history screen with one back button. The button swaps to its pressed image, plays
 * a fire sound when enabled, then opens rocket1c and finishes this screen.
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
import android.widget.ImageView;

public class  rocket1historyc  extends Activity {
		
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		  // Consumes the back key, so the button's route to rocket1c is the only way out.
		  if (keyCode == KeyEvent.KEYCODE_BACK) {
		    // back button pressed    
		     return true;
		   }
		  return super.onKeyDown(keyCode, event);
		}
	
	
	 Button Back;
	 ImageView imgview;
	 ImageView imgview2;
	 ImageView imgview4;
	 ImageView imgview3;
	
   Vibrator vb;
   
   MediaPlayer gun1;
	
   @Override
   public void onCreate(Bundle savedInstanceState) 
    {
    	
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		    super.onCreate(savedInstanceState);
	        
	        setContentView(R.layout.rocket1historyc);	
	      	
              Back=(Button)findViewById(R.id.btnback);
		     Log.d("GnS","Back: "+ Back);
		     Back.setOnClickListener(new back());
		   
	    }
	 
	 private class back implements View.OnClickListener
    {		
		@Override
		public void onClick(View v) 
		{
           
			Log.d("back click","this back click rockethistory1");
			
	 		Log.d("GnS", "Back Clicked");
	 		// Swaps in the pressed image before leaving.
	 		Back.setBackgroundResource(R.drawable.backon);
			
			// create can return null, in which case no sound plays and navigation still goes
			// ahead.
			if(settings.sound_OnOff==1)
	        {
	            gun1=MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
	            if(gun1 !=null)
	            gun1.start();
	        }
			
			Intent intent= new Intent(rocket1historyc.this, rocket1c.class);
	 		startActivity(intent);	
	 		finish();
		}	 
    }
}
