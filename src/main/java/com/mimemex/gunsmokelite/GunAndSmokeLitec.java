/*
 * Start screen with four image buttons. Start, More and Help each swap the button's image, play a
 * gunshot when settings.sound_OnOff is 1, log a click to settings.tracker, then open the next
 * screen and finish this one. Exit does the same but only finishes. The Back key is swallowed, and
 * the one shared MediaPlayer is released in onDestroy.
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

public class GunAndSmokeLitec extends Activity {
    
	/**
	 * Looked up once in onCreate and kept so each click listener can swap its own background.
	 */
	Button Start,More,Help,Exit;
	/**
	 * Null when MediaPlayer.create fails, so every use checks for null first.
	 */
	MediaPlayer gun1; 

	
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event)  
	    {
		// Returning true for Back consumes the key, so leaving this screen is possible only
		// through the buttons; other keys get the default handling.
		switch (keyCode)
	     {
	       case KeyEvent.KEYCODE_BACK: 
		   return true;
	     }
	       return super.onKeyDown(keyCode, event);
	     }
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	
      // Window flags are applied before the layout is set, so the screen is fullscreen from its
      // first frame.
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
      
        setContentView(R.layout.mainc);
		
		// Any exception from the tracker calls is caught and ignored, so the screen opens whether
		// or not tracking works.
		try {
	    	   
				settings.tracker.setCustomVar(2, "CowBoy Theme", "Start Page" , 1);
				settings.tracker.setCustomVar(1, "CowBoy Theme", "Start Page", 2);
				
		   	   settings.tracker.trackPageView("/CowBoy Page");
		      } catch (Exception e) {
		     	 
		      }
        
        
        gun1 = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
       
        Start=(Button)findViewById(R.id.Start2);
        Start.setOnClickListener(new OnClickListener() 
  	  	{
  	  	@Override
  	  	  	  public void onClick(View v)
  	  	  	    {
  	  		  // The pressed image is set just before this screen finishes; nothing here restores
  	  		  // the normal image.
  	  		  Start.setBackgroundResource(R.drawable.starton);
  	  		  if(settings.sound_OnOff==1){
  	  			if(gun1!=null)
					 gun1.start();
					}
  	  		try {
    	        	 settings.tracker.trackEvent("Start Page", "clicked", "Start Button", 1);
    	         } catch (Exception e) {
    	        	
    	         }
  	  		Intent intent;
  	  		
  	  			
  	  			// finish() runs right after startActivity, so this screen leaves the back stack
  	  			// and the next screen has no start page to return to.
  	  			intent = new Intent(GunAndSmokeLitec.this, HandGunc.class);
  	  			startActivity(intent);
  	  			
  	  		
  		
  	  	  	    finish();
  	  	  	    
  	  	  	    }
  	  		
  	  	  	});
      
        More=(Button)findViewById(R.id.More2);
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
  	  		
  		  	 Intent intent;
	  			
	  			intent = new Intent(GunAndSmokeLitec.this, moreappsc.class);
	  			startActivity(intent);
	  			
 		
 	  	  	    
 	  	  	    finish();

  	  	  	    }
  	  	  	});  
        
        Help=(Button)findViewById(R.id.Help2);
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
  	  			Intent 
  	  	  	    intent = new Intent(GunAndSmokeLitec.this, Helpc.class);
  	  	  	    startActivity(intent);
  	  	  	    finish();

  	  	  	    }
  	  	  	}); 
        Exit=(Button)findViewById(R.id.Exit2);
        Exit.setOnClickListener(new OnClickListener() 
  	  	{
  	  	@Override
  	  	  	  public void onClick(View v)
  	  	  	    {
  	  		  // Unlike the other buttons, Exit opens nothing; finish() alone closes the screen.
  	  		  Exit.setBackgroundResource(R.drawable.exiton);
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
		// The player is released only if it was created, which frees its native resources.
		if (gun1 != null)
			gun1.release();
	}
}
