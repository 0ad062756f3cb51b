package com.mimemex.gunsmokelite;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

public class moreappsc extends Activity {
	
	/**
	 * Back button whose background is swapped to the pressed image just before the activity
	 * closes.
	 */
	Button backButton;
	
	  @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	   boolean result =true;
		 	        // The back key is consumed (true is returned) and leads to the same screen as
		 	        // the on-screen back button, but without the click sound; every other key gets
		 	        // the default handling.
		 	        if (keyCode == KeyEvent.KEYCODE_BACK)  {
		 	        	Intent OptionsIntent = new Intent (moreappsc.this, GunAndSmokeLitec.class);
						
						// finish() only schedules this activity to close, so startActivity on the
						// next line still runs from a valid context, and the new screen replaces
						// this one instead of stacking over it.
						finish();
						startActivity(OptionsIntent);			// show options
			
		 	            result = true;
		 	        } else {
		 	            result = super.onKeyDown(keyCode, event);
		 	       }
		 	   
		 	        return result;
		 	    }
	 
	  
	  
	  /**
	   * Click sound loaded in onCreate and released in onDestroy; it is null when loading failed,
	   * which is why every use checks it first.
	   */
	  MediaPlayer mp_moreapps;
	  	/**
	  	 * Image buttons kept as fields only to hold the views found in onCreate; each gets its own
	  	 * listener, and they share no state.
	  	 */
	  	ImageButton birdhunting;
	  	ImageButton birdhuntingpro;
	  	ImageButton airflight;
	  	ImageButton airflightpro;
	  	ImageButton baseball;
	  	ImageButton baseballpro;
	  	ImageButton talkingben;
	  	ImageButton talkingbenpro;
	  	ImageButton gun;
	  	ImageButton gunpro;
	  	
	 
	  	
	    /** Called when the activity is first created. */
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.moreappsc);
	     	
	     	// The tracker calls sit in a try with an empty catch, so a missing or failing
	     	// settings.tracker never stops the screen from opening.
	     	try {
	     	settings.tracker.setCustomVar(2, "CowBoy Theme", "MoreApps Page", 1);
	     	settings.tracker.setCustomVar(1, "CowBoy Theme", "MoreApps Page", 2);
	     	settings.tracker.trackPageView("/MoreApps");
	     	    	           	
	     	}catch(Exception ex)
	     	{}
	     	

	        //hide the notification bar
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			
			// create() returns null when the clip cannot be prepared.
			mp_moreapps = MediaPlayer.create(getBaseContext(), R.raw.click);
		
	        
	        // findViewById returns null if the layout lacks this id, and the next call would then
	        // throw; every button below relies on the moreappsc layout containing its id.
	        birdhunting=(ImageButton)findViewById(R.id.angry);
		    birdhunting.setOnClickListener(new OnClickListener() {
	   			public void onClick(View v) {
	   				String url = "market://details?id=com.mimemex.BirdHuntingLite";
		    	      Intent i = new Intent(Intent.ACTION_VIEW);
		    	      i.setData(Uri.parse(url));
		    	      startActivity(i);
		         
	            } });
		    
		    birdhuntingpro=(ImageButton)findViewById(R.id.angrypro);
		    birdhuntingpro.setOnClickListener(new OnClickListener() {
	   			public void onClick(View v) {
	   				String url = "market://details?id=com.mimemex.BirdHuntingPro";
		    	      Intent i = new Intent(Intent.ACTION_VIEW);
		    	      i.setData(Uri.parse(url));
		    	      startActivity(i);
		         
	            } });
		    
		    airflight=(ImageButton)findViewById(R.id.airflight);
		    airflight.setOnClickListener(new OnClickListener() {
	   			public void onClick(View v) {
	   				String url = "market://details?id=com.mimemex.coolLanding";
		    	      Intent i = new Intent(Intent.ACTION_VIEW);
		    	      i.setData(Uri.parse(url));
		    	      startActivity(i);
		         
	            } });
		    
		    
		    airflightpro=(ImageButton)findViewById(R.id.airflightpro);
		    airflightpro.setOnClickListener(new OnClickListener() {
	   			public void onClick(View v) {
	   				String url = "market://details?id=com.mimemex.FlightControlPro";
		    	      Intent i = new Intent(Intent.ACTION_VIEW);
		    	      i.setData(Uri.parse(url));
		    	      startActivity(i);
		         
	            } });
		    
		    
		    baseball=(ImageButton)findViewById(R.id.baseball);
		    baseball.setOnClickListener(new OnClickListener() {
	   			public void onClick(View v) {
	   				String url = "market://details?id=com.Mimemex.BassBall2011";
		    	      Intent i = new Intent(Intent.ACTION_VIEW);
		    	      i.setData(Uri.parse(url));
		    	      startActivity(i);
		         
	            } });
		    
		    baseballpro=(ImageButton)findViewById(R.id.baseballpro);
		    baseballpro.setOnClickListener(new OnClickListener() {
	   			public void onClick(View v) {
	   				String url = "market://details?id=com.Mimemex.BassBall2011Pro";
		    	      Intent i = new Intent(Intent.ACTION_VIEW);
		    	      i.setData(Uri.parse(url));
		    	      startActivity(i);
		         
	            } });
		    
		    talkingben=(ImageButton)findViewById(R.id.dogsout);
		    talkingben.setOnClickListener(new OnClickListener() {
	   			public void onClick(View v) {
	   				String url = "market://details?id=com.mimemex.talkingpoochlite";
		    	      Intent i = new Intent(Intent.ACTION_VIEW);
		    	      i.setData(Uri.parse(url));
		    	      startActivity(i);
		         
	            } });
		    
		    talkingbenpro=(ImageButton)findViewById(R.id.dogsoutpro);
		    talkingbenpro.setOnClickListener(new OnClickListener() {
	   			public void onClick(View v) {
	   				String url = "market://details?id=com.mimemex.talkingpoochpro";
		    	      Intent i = new Intent(Intent.ACTION_VIEW);
		    	      i.setData(Uri.parse(url));
		    	      startActivity(i);
		         
	            } });
		
		    
		    gun=(ImageButton)findViewById(R.id.gunnsmoke);
		    gun.setOnClickListener(new OnClickListener() {
	   			public void onClick(View v) {
	   				String url = "market://details?id=com.mimemex.gunsmokelite";
		    	      Intent i = new Intent(Intent.ACTION_VIEW);
		    	      i.setData(Uri.parse(url));
		    	      startActivity(i);
		         
	            } });
		    
		    gunpro=(ImageButton)findViewById(R.id.gunnsmokepro);
		    gunpro.setOnClickListener(new OnClickListener() {
	   			public void onClick(View v) {
	   				String url = "market://details?id=com.mimemex.gunsmokepro";
		    	      Intent i = new Intent(Intent.ACTION_VIEW);
		    	      i.setData(Uri.parse(url));
		    	      startActivity(i);
		         
	            } });
		    
		    
		
			
			backButton = (Button) findViewById(R.id.back);
			 backButton.setOnClickListener(new OnClickListener() {
		   			public void onClick(View v) {
		   				
		   				// The background switches to the pressed image so the tap is visible
		   				// before the screen goes away.
		   				backButton.setBackgroundResource(R.drawable.backon);
		   				if (mp_moreapps != null) {
		   					mp_moreapps.start();
		   				}
		   				// Same exit path as the back key: finish this screen, then open
		   				// GunAndSmokeLitec.
		   				Intent OptionsIntent = new Intent (moreappsc.this, GunAndSmokeLitec.class);
						
		   				finish();
						startActivity(OptionsIntent);			// show options
			
		            } });
   }
	 
	

	
	@Override
    protected void onDestroy() {
    	super.onDestroy();
    	// release() frees the player's native resources; the null check is needed because create()
    	// may have returned null.
    	if (mp_moreapps != null)
    		mp_moreapps.release();
    	// System.gc() only asks the runtime for a collection, which it may ignore.
    	System.gc();
    }
}
