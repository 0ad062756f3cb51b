/*
 * Shows the weapon category menu: each button plays the shot sound when sound is on and the player
 * exists, starts the matching screen and finishes this one. The Rifle button also sends "killed"
 * set to 20, the value Rifle treats as no score to rate, and Back returns to GunAndSmokeLite.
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

public class Select extends Activity 
{
    /**
     * Reused for each Rifle press; putInt replaces the same key each time.
     */
    private Bundle bundle;
	 Button HandGun,Rifle,Back,rocket,machine_gun,hand_garnade,shot_gun;
	MediaPlayer gun1;



    /**
     * Returning true for the back key makes it do nothing here, so only the Back button leaves.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
          return true;
        }
        return super.onKeyDown(keyCode, event);

    }
	/**
	 * Releases the player made in onCreate, then asks the runtime for a garbage collection, which
	 * it may ignore.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (gun1 != null)
			gun1.release();
		System.gc();
		}

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	
    	
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
    			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select);
        
        bundle=new Bundle();
        
        // Null if creation fails, which is why each listener checks it before start().
        gun1 = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
        
        
        rocket = (Button) findViewById(R.id.rocket);
        rocket.setOnClickListener(new View.OnClickListener() {

     	@Override
     	public void onClick(View v) {
     		
            if (settings.sound_OnOff == 1 && gun1!=null){
    		gun1.start();
    		}
     		Intent gun4=new Intent(Select.this,rocketl.class);
    			
    			startActivity(gun4);
    			finish();

     	}
     	});
        
        machine_gun=(Button) findViewById(R.id.machine_gun);
        machine_gun.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
    		
           if (settings.sound_OnOff == 1 && gun1!=null){
    		gun1.start();
    		}
           
            Intent gun5=new Intent(Select.this,select_machine_gun.class);
    		startActivity(gun5);
    		finish();

        }
        });
        
        
        hand_garnade=(Button) findViewById(R.id.hand_garnade);
        hand_garnade.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        	
            if (settings.sound_OnOff == 1 && gun1!=null){
        		gun1.start();
        		}
        	Intent gun5=new Intent(Select.this,hand_garnade.class);
    		startActivity(gun5);
    		finish();

        }
        });
        
        
        shot_gun=(Button) findViewById(R.id.shot_gun);
        shot_gun.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
    		
            if (settings.sound_OnOff == 1 && gun1!=null){
    		gun1.start();
    		}
            
            
            
            Intent gun5=new Intent(Select.this,Shotgun.class);
    		startActivity(gun5);
    		finish();

        }
        });
        
        HandGun=(Button) findViewById(R.id.HandGun);
        HandGun.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (settings.sound_OnOff == 1 && gun1!=null){
					gun1.start();
				}
				
				   Intent gun5=new Intent(Select.this,HandGun.class);
		    		startActivity(gun5);
		    		finish();
			}

		});
        Rifle=(Button) findViewById(R.id.Rifle);
        Rifle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (settings.sound_OnOff == 1 && gun1!=null){
					gun1.start();
				}


				// 20 makes Rifle skip its rating toast; any other number would be rated as a
				// score, for example 6 as average.
				bundle.putInt("killed",20);

				Intent gun5 = new Intent(Select.this,Rifle.class);
				gun5.putExtras(bundle);

				startActivityForResult(gun5, 0);

				// finish() follows at once, so this menu does not stay under Rifle.
				finish();


			}

		});

        Back=(Button) findViewById(R.id.Back);
        Back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (settings.sound_OnOff == 1 && gun1!=null){
	           	gun1.start();
				}

				// Back leads to GunAndSmokeLite and closes the menu.
				Intent start2 = new Intent(Select.this,GunAndSmokeLite.class);
			    startActivity(start2);
				
				finish();				

			}

		});
    }
}
