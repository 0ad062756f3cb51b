/*
 * Shows a static history screen whose only action is its back button. The button plays a fire
 * sound when sound is enabled, opens rocket1 and finishes this screen.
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

public class rocket1history extends Activity {
		
	/**
	 * Swallows the hardware back key, so the only way out is the on-screen button, which leads to
	 * rocket1.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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
	        
	        setContentView(R.layout.rocket1history);	
	      	
              Back=(Button)findViewById(R.id.btnback);
		     Log.d("GnS","Back: "+ Back);
		     Back.setOnClickListener(new back());
		   
	    }
	 
	 private class back implements View.OnClickListener
    {
    	
	
		@Override
		public void onClick(View v) 
		{
           
			// A new player is created on each press, and start is skipped when create returns
			// null.
			if(settings.sound_OnOff==1)
            {
                gun1=MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
                if(gun1 !=null)
                gun1.start();
            }
	 		
		
			Log.d("back click","this back click rockethistory1");
			
	 		Log.d("GnS", "Back Clicked");
	 		
	 		// Finishing after starting rocket1 removes this screen, so it is not on the back
	 		// stack.
	 		Intent intent= new Intent(rocket1history.this, rocket1.class);
	 		
	 		startActivity(intent);	
	 		
	 		finish();
	 		
		}	 
	 
    }
}
