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

public class moreapps extends Activity {
	/**
	 * One field per store link. Each is bound in onCreate to a view id whose name can differ from
	 * the field name, for example talkingben to R.id.dogsout.
	 */
	ImageButton birdhunting,birdhuntingpro,airflight,airflightpro,baseball,baseballpro,talkingben,talkingbenpro,gun,gunpro;
	/**
	 * The back button's click sound. It is null if the clip could not be loaded, and every use
	 * checks for that.
	 */
	MediaPlayer mp_moreapps;

	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Returns true for the back key, so the default finish does not also run after the
	    // explicit finish below.
	    boolean Return;
	    if (keyCode == KeyEvent.KEYCODE_BACK)
	    {
	    	Intent OptionsIntent = new Intent(moreapps.this, GunAndSmokeLite.class);		
	    	// finish only marks the activity to close once this call returns, so startActivity
	    	// still runs on a live context.
	    	finish();
			startActivity(OptionsIntent);		
	    	 Return = true;
	    }
	       
	    else
	    {
	    	Return = super.onKeyDown(keyCode, event);
	    }
	    return Return;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moreapps);
		// Here full-screen is requested after setContentView, whereas machinegunhistoryc requests
		// it before.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Created once and reused on every back-button click, rather than created per click.
		mp_moreapps = MediaPlayer.create(getBaseContext(), R.raw.click);
		
		birdhunting = (ImageButton) findViewById(R.id.angry);
		birdhunting.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Parsed into a URI with the market scheme. The id query parameter names the
				// package whose page is opened.
				String url = "market://details?id=com.mimemex.BirdHuntingLite";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});
		birdhuntingpro = (ImageButton) findViewById(R.id.angrypro);
		birdhuntingpro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = "market://details?id=com.mimemex.BirdHuntingPro";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});
		
		airflight = (ImageButton) findViewById(R.id.airflight);
		airflight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = "market://details?id=com.mimemex.coolLanding";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});
		
		airflightpro = (ImageButton) findViewById(R.id.airflightpro);
		airflightpro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = "market://details?id=com.mimemex.FlightControlPro";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});
		
		baseball = (ImageButton) findViewById(R.id.baseball);
		baseball.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = "market://details?id=com.Mimemex.BassBall2011";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});
		
		baseballpro = (ImageButton) findViewById(R.id.baseballpro);
		baseballpro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = "market://details?id=com.Mimemex.BassBall2011Pro";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});
		
		talkingben = (ImageButton) findViewById(R.id.dogsout);
		talkingben.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = "market://details?id=com.mimemex.talkingpoochlite";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});
		
		talkingbenpro = (ImageButton) findViewById(R.id.dogsoutpro);
		talkingbenpro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = "market://details?id=com.mimemex.talkingpoochpro";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});
		
		gun = (ImageButton) findViewById(R.id.gunnsmoke);
		gun.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = "market://details?id=com.mimemex.gunsmokelite";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});
		
		gunpro = (ImageButton) findViewById(R.id.gunnsmokepro);
		gunpro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = "market://details?id=com.mimemex.gunsmokepro";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			}
		});
		
		Button backButton = (Button) findViewById(R.id.back);
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The sound plays only from this button. The back-key path in onKeyDown does not
				// start it.
				if(mp_moreapps != null)
				{
					mp_moreapps.start();
				}
				Intent OptionsIntent = new Intent(moreapps.this, GunAndSmokeLite.class);		
		    	finish();
				startActivity(OptionsIntent);		
				
			}
		});

		
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releasing frees the native player. The null check covers a create that failed in
		// onCreate.
		if (mp_moreapps != null)
			mp_moreapps.release();
	}
}
