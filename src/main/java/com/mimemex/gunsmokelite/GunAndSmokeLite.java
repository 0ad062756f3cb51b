/*
 * Start screen of the blood theme. onCreate makes the window fullscreen, lays out the main screen,
 * reports a page view to the shared tracker, loads one gun sound and wires four buttons. Each
 * press first swaps in the button's pressed image. Start, More and Help then open the Select,
 * moreapps and Help screens and finish this one, while Exit only finishes. The single MediaPlayer
 * serves all four buttons and is released in onDestroy, and the hardware back key is swallowed, so
 * the buttons are the only way out.
 */
package com.mimemex.gunsmokelite;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;

/**
 * Blood theme start screen, the twin of GunAndSmokeLitec: each of the four buttons plays the gun
 * sound when sound is on, logs a tracker event and closes this screen.
 */
public class GunAndSmokeLite extends Activity {
    
	Button Start,More,Help,Exit;
	/**
	 * Created once in onCreate and reused by every press. MediaPlayer.create returns null when the
	 * sound can't be loaded, which is why each use checks for null.
	 */
	MediaPlayer gun1; 

	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event)  
	    {
		switch (keyCode)
	     {
	       case KeyEvent.KEYCODE_BACK: 
		   // Returning true consumes the back key, so it never finishes or leaves this screen.
		   // Every other key falls through to the default handling.
		   return true;
	     }
	       return super.onKeyDown(keyCode, event);
	     }
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
      
        setContentView(R.layout.main);
		
		// Tracker failures are swallowed, so a missing or failing tracker never stops the screen
		// from being built.
		try {
				settings.tracker.setCustomVar(2, "Blood Theme", "Start Page" , 1);
				settings.tracker.setCustomVar(1, "Blood Theme", "Start Page", 2);
				
		   	   settings.tracker.trackPageView("/Blood Page");
		      } catch (Exception e) {
		     	 
		      }
        
        gun1 = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
       
        Start=(Button)findViewById(R.id.start1);
        Start.setOnClickListener(new OnClickListener() 
  	  	{
  	  	@Override
  	  	  	  public void onClick(View v)
  	  	  	    {
  	  		  Start.setBackgroundResource(R.drawable.starton);
  	  		  if(settings.sound_OnOff==1){
  	  			if(gun1!=null)
					 gun1.start();
					}
  	  		// As in onCreate, a failing event report is ignored and the navigation below still
  	  		// happens.
  	  		try {
    	        	 settings.tracker.trackEvent("Start Page", "clicked", "Start Button", 1);
    	         } catch (Exception e) {
    	        	
    	         }
  	  		Intent intent = new Intent(GunAndSmokeLite.this, Select.class);
  	  		startActivity(intent);
  	  	  	// Finishing drops this screen from the back stack, so coming back here needs a new
  	  	  	// launch, as Help's Back button does.
  	  	  	finish();
  	  	  	    }
  	  	  	});
      
        More=(Button)findViewById(R.id.More1);
        More.setOnClickListener(new OnClickListener() 
  	  	{
  	  	@Override
  	  	  	  public void onClick(View v)
  	  	  	    {
  	  		  More.setBackgroundResource(R.drawable.moreon);
  	  		  if(settings.sound_OnOff==1){
  	  			if(gun1!=null)
					 gun1.start();
					}
  	  		try {
   	        	 settings.tracker.trackEvent("Start Page", "clicked", "More Button", 1);
   	         } catch (Exception e) {
   	        	
   	         }
  	  		Intent intent = new Intent(GunAndSmokeLite.this, moreapps.class);
  	  		startActivity(intent);
  	  	  	finish();
  	  	  	    }
  	  	  	});  
        
        Help=(Button)findViewById(R.id.Help1);
        Help.setOnClickListener(new OnClickListener() 
  	  	{
  	  	@Override
  	  	  	  public void onClick(View v)
  	  	  	    {
  	  		  Help.setBackgroundResource(R.drawable.helpon);
  	  		  if(settings.sound_OnOff==1){
  	  			if(gun1!=null)
					 gun1.start();
					}
  	  		try {
     	        	 settings.tracker.trackEvent("Start Page", "clicked", "Help Button", 1);
     	         } catch (Exception e) {
     	        	
     	         }
  	  		Intent intent = new Intent(GunAndSmokeLite.this, Help.class);
  	  	  	startActivity(intent);
  	  	  	finish();
  	  	  	    }
  	  	  	}); 

        Exit=(Button)findViewById(R.id.Exit1);
        Exit.setOnClickListener(new OnClickListener() 
  	  	{
  	  	@Override
  	  	  	  public void onClick(View v)
  	  	  	    {
  	  		  Exit.setBackgroundResource(R.drawable.exiton);
  	  		  // Exit logs before playing the sound, the reverse of the other three buttons. It
  	  		  // starts no screen, so finishing simply closes this one.
  	  		  try {
      	        	 settings.tracker.trackEvent("Start Page", "clicked", "Exit Button", 1);
      	         } catch (Exception e) {
      	        	
      	         }
  	  		if(settings.sound_OnOff==1){
	  			if(gun1!=null)
				 gun1.start();
				}
  	  	  	finish();
  	  	  	    }
  	  	  	}); 
    }
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// gun1 is null when the sound failed to load. After release the player must not be used
		// again.
		if (gun1 != null)
			gun1.release();
	}
}
