/*
 * Runs one touch-driven bird-shooting level on a SurfaceView. A background thread keeps locking
 * the surface canvas and calling the view's onDraw, which paints the scene, moves five birds,
 * counts misses and applies pending hits. Touch-up events in onTouchEvent aim the crosshair, fire
 * one of ten shots, toggle pause or reload, and set per-bird hit flags that the next onDraw uses.
 * The activity, its inner view and the thread all share the activity's fields without locking, so
 * the UI thread and the drawing thread both change them. Leaving by back key or menu stops the
 * looping music, resets MainIntentc's static level, score, kill and bullet fields, and finishes.
 */
package com.mimemex.gunsmokelite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;

import java.util.Random;

/**
 * Game state lives in plain fields of the activity so the inner CustomView and TutorialThread can
 * read and change it directly.
 */
public class MainIntent2c extends Activity {

	/**
	 * Replaced in onCreate by the "caller" extra; only "1" draws the level label and lets the hit
	 * handling stop the game on three misses or five kills.
	 */
	String caller = "1";
	/**
	 * Birds that crossed the screen unshot; onDraw turns it into hearts and stops moving birds 2–5
	 * once it reaches 3, bird 1 only at 5.
	 */
	int birds_missed = 0;
	/**
	 * Shots fired since the last reload, from 0 to 10; at game over it also gets reloadcount*10
	 * added, so 2 reloads and 7 shots give 27.
	 */
	int glbBulletCount = 0;
	int reloadcount = 0;
	/**
	 * Crosshair position, set by every touch event; onDraw draws the crosshair 50 px left of
	 * sniperviewX.
	 */
	int sniperviewX = 426;
	int sniperviewY = 240;
	/**
	 * Where the tenth shot landed; while reloadflg is set the crosshair is pinned here.
	 */
	int sniperviewlockx ;
	int sniperviewlocky;
	/**
	 * Pixels moved per frame along X; birds 1 and 2 go left, birds 3–5 go right.
	 */
	int Bird1_speed = 3;
	int Bird2_speed = 3;
	int Bird3_speed = 3;
	int Bird4_speed = 3;
	int Bird5_speed = 3;
	/**
	 * Wing-frame counters: each frame adds one, values up to 5 show the wings-up bitmap, 6 to 10
	 * the wings-down one, and 10 resets to 0, so one flap takes ten frames.
	 */
	int Bird1_WingsDirection = 1;
	int Bird2_WingsDirection = 1;
	int Bird3_WingsDirection = 1;
	int Bird4_WingsDirection = 1;
	int Bird5_WingsDirection = 1;
	/**
	 * onDraw sets these flags itself at the top of each bird's block, so the direction test after
	 * it always passes.
	 */
	boolean righttoleft = true;
	boolean righttoleft2 = true;
	boolean righttoleft3 = false;
	boolean righttoleft4 = true;
	boolean righttoleft5 = true;
	boolean bird1_zigzag = true;
	boolean bird2_zigzag = true;
	boolean bird3_zigzag = true;
	boolean bird4_zigzag = true;
	boolean bird5_zigzag = true;
	/**
	 * True while the bird sinks (Y grows) toward its random target, false while it rises back to
	 * its floor.
	 */
	boolean bird1_flgzigzag = true;
	boolean bird2_flgzigzag = true;
	boolean bird3_flgzigzag = true;
	boolean bird4_flgzigzag = true;
	boolean bird5_flgzigzag = true;
	/**
	 * Random Y targets; starting at 0 means the first frame flips the bird to rising, e.g. bird 1
	 * at Y 100 goes to 101, 101 >= 0 clears the flag, and the next frame's 100 is already under
	 * the 150 floor, so a new target from 0 to 449 is picked.
	 */
	int bird1_randval = 0;
	int bird2_randval = 0;
	int bird3_randval = 0;
	int bird4_randval = 0;
	int bird5_randval = 0;
	/**
	 * Count how many frames a pending hit on birds 2, 3 and 5 has been processed; 2, 3 and 2 of
	 * them earn the bird's points.
	 */
	int bird2Hit = 0;
	int bird3Hit = 0;
	int bird5Hit = 0;
	/**
	 * Static, so the values are shared by every instance of this activity and outlive one
	 * instance.
	 */
	static int glbBirsKilled = 0;
	static int glbLevel = 5;
	static int current_score = 0;
	/**
	 * Set by a shot and cleared after the flash is drawn once, so the flash shows for a single
	 * frame.
	 */
	boolean flgflash = false;
	boolean flgPause = false;
	/**
	 * Set by the tenth shot; while set, touches only check the reload button.
	 */
	boolean reloadflg = false;
	/**
	 * Set by onTouchEvent when a shot overlaps a bird and used later by onDraw on the drawing
	 * thread.
	 */
	boolean flgHit1 = false;
	boolean flgHit2 = false;
	boolean flgHit3 = false;
	boolean flgHit4 = false;
	boolean flgHit5 = false;
	int hit = 0;
	int mGoldenbirdCounter = 0;
	int mGoldenbird2Counter = 0;
	boolean goldenbird = false;
	boolean goldenbird2 = false;

	boolean Gun2_unlock = false;
	boolean select_fire_sound = false;
	/**
	 * Worked out again on every frame: true only while current_score is above 100.
	 */
	boolean flgBird4and5 = false;

	MediaPlayer sniper;
	/**
	 * Looping music; surfaceCreated and the Resume button each create a fresh player, because a
	 * stopped MediaPlayer cannot be started again without preparing it.
	 */
	MediaPlayer background;
	MediaPlayer birdhit;
	MediaPlayer _reload;
	/**
	 * Pause dialog (alert) and its "are you sure" confirmation (alert2); each one's buttons open
	 * the other.
	 */
	AlertDialog alert;
	AlertDialog alert2;
	/** Menu **/
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Builds the options menu from R.layout.menuc; only the exit item does anything.
	    getMenuInflater().inflate(R.layout.menuc, menu);
	    return true;
	}

	@Override 
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {	   
	    case R.id.exit:
	    	background.setLooping(false);
	    	background.stop();
	    	// Resets MainIntentc's static progress and this class's score and kills.
	    	MainIntentc.glbLevel = 1;
	    	MainIntentc.current_score = 0;
	    	MainIntentc.glbBirsKilled = 0;
	    	MainIntentc.glbBulletCount = 0;
	    	current_score = 0;
	    	glbBirsKilled = 0;
	    	finish();
	        return true;
	    default:
	        // Any other item is reported as handled with no action.
	        return true;
	    }
	}	
	/** on Back Key Down **/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back is handled like the exit item and is consumed, so the default back behaviour does
	    // not run.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {	        
	        background.setLooping(false);
	    	background.stop();
	    	MainIntentc.glbLevel = 1;
	    	MainIntentc.current_score = 0;
	    	MainIntentc.glbBirsKilled = 0;
	    	MainIntentc.glbBulletCount = 0;
	    	glbBirsKilled=0;
	    	// Besides MainIntentc's fields, this class's current_score and glbBirsKilled are
	    	// cleared; its glbLevel keeps its value.
	    	current_score=0;
	        finish();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}

	/** on Create **/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			// hide the title bar
			requestWindowFeature(Window.FEATURE_NO_TITLE); 
			// The view's constructor loads all bitmaps and sounds; the drawing thread starts only
			// when the surface is created.
			setContentView(new CustomView(this));
AlertDialog.Builder alt_bld2 = new AlertDialog.Builder(this);
			
			// Confirmation dialog: Yes stops the music, resets this class's level and score and
			// finishes; No goes back to the pause dialog.
			alt_bld2.setMessage("Current Game will be Lost").setCancelable(
					false).setPositiveButton("Yes",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Action for 'Yes' Button
		        	background.setLooping(false);
			    	background.stop();
			    	glbLevel = 1;
			    	current_score = 0;
			    	glbBirsKilled = 0;
			    	finish();
						}
					}).setNegativeButton("No",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							// Action for 'NO' Button
							alert.show();
						}
					});
			
			AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
			
			// Pause dialog: Resume clears flgPause and starts new music; Main Menu opens the
			// confirmation.
			alt_bld.setMessage("").setCancelable(
					false).setPositiveButton("Resume",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Action for 'Resume' Button
		            	flgPause = false;
		            	background = MediaPlayer.create(getBaseContext(),R.raw.music);
		        		background.setLooping(true);
		        		if (settings.music_OnOff == 1)
		        			background.start();
						}
					}).setNegativeButton("Main Menu",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							// Action for 'Main Menu' Button
							alert2.show();
						}
					});
			// The listeners read alert and alert2 only when clicked, so assigning both fields
			// here, after the builders, is enough.
			alert = alt_bld.create();
			// Title for AlertDialog
										alert.setTitle("Game Paused");
										// Icon for AlertDialog
										alert.setIcon(R.drawable.gunsfree);
										
			alert2 = alt_bld2.create();
			// Title for AlertDialog
			alert2.setTitle("Are You Sure?");
										// Icon for AlertDialog
			alert2.setIcon(R.drawable.gunsfree);
			Intent mode = getIntent();
			// Reads the caller mode passed by the starting screen.
			caller = mode.getExtras().getString("caller");
		}
catch(Exception e){
			
		}
	}

	protected void onDestroy()
	{	
		super.onDestroy();
	}

	protected void onStop()
	{	
		super.onStop();
	}

	/**
	 * Draws the level and handles touches; its onDraw is called by TutorialThread in a loop, not
	 * by the view system.
	 */
	class CustomView extends SurfaceView implements SurfaceHolder.Callback {

		Paint mPaint = new Paint();
		Paint mPaintsniper = new Paint();
		Paint mPaint_score = new Paint(); 

		Bitmap mBackgroundImage;
		private MockingBird bird1 = null;
		private MockingBird bird2 = null;
		private MockingBird bird3 = null;
		private MockingBird bird4 = null;
		private MockingBird bird5 = null;
		private MockingBird bird1_Hit = null;
		private TutorialThread _thread;
		/**
		 * Birds 1 and 2 start past the right edge and fly left; birds 3–5 start at negative X and
		 * fly right, so they appear late, e.g. bird 3 at -600 and 3 px a frame needs 200 frames to
		 * reach X 0.
		 */
		private int bird1_currentX = 900;
		private int bird1_currentY = 100;
		private int bird2_currentX = 1100;
		private int bird2_currentY = 350;
		private int bird3_currentX = -600;
		private int bird3_currentY = 150;
		private int bird4_currentX = 0;
		private int bird4_currentY = 150;
		private int bird5_currentX = -300;
		private int bird5_currentY = 250;


		private Bitmap bird1up_rtl;
		private Bitmap bird1down_rtl;
		private Bitmap bird1up_ltr;
		private Bitmap bird1down_ltr;
		private Bitmap bird2up_rtl;
		private Bitmap bird2down_rtl;
		private Bitmap bird2up_ltr;
		private Bitmap bird2down_ltr;
		private Bitmap bird3up_rtl;
		private Bitmap bird3down_rtl;
		private Bitmap bird3up_ltr;
		private Bitmap bird3down_ltr;
		Bundle bundle;
		Bitmap _Bullets;
		Bitmap usedBullets;
		Bitmap flash;
		Bitmap sniperview;
		Bitmap reload;
		Bitmap lifeheart;
		Bitmap lifeheartgrey;
		private Bitmap play;
		private Bitmap pause;
		private Bitmap bitmap;

		public CustomView(Context context) {
			super(context);
			// add the callback (this class) to the surface holder to intercept events
			getHolder().addCallback(this);


			bitmap = Bitmap.createBitmap(320,480, Bitmap.Config.ARGB_8888);
			bundle = new Bundle();
			// load the visuals
			bird1up_rtl = BitmapFactory.decodeResource(getResources(), R.drawable.bird1);
			bird1down_rtl = BitmapFactory.decodeResource(getResources(), R.drawable.bird3);

			bird1up_ltr= BitmapFactory.decodeResource(getResources(), R.drawable.bird11);
			bird1down_ltr = BitmapFactory.decodeResource(getResources(), R.drawable.bird31);

			bird2up_rtl = BitmapFactory.decodeResource(getResources(), R.drawable.bird1_2);
			bird2down_rtl = BitmapFactory.decodeResource(getResources(), R.drawable.bird3_2);

			bird2up_ltr= BitmapFactory.decodeResource(getResources(), R.drawable.bird11_2);
			bird2down_ltr = BitmapFactory.decodeResource(getResources(), R.drawable.bird31_2);

			bird3up_rtl = BitmapFactory.decodeResource(getResources(), R.drawable.bluebird001);
			bird3down_rtl = BitmapFactory.decodeResource(getResources(), R.drawable.bluebird002);

			bird3up_ltr= BitmapFactory.decodeResource(getResources(), R.drawable.bluebird_1);
			bird3down_ltr = BitmapFactory.decodeResource(getResources(), R.drawable.bluebird_2);


			new Paint();
			/** Figures Management **/
			bird1 = new MockingBird(BitmapFactory.decodeResource(getResources(), R.drawable.bird1), 800, 30);
			bird2 = new MockingBird(BitmapFactory.decodeResource(getResources(), R.drawable.bird1_2), 850, 30);
			bird3 = new MockingBird(BitmapFactory.decodeResource(getResources(), R.drawable.bluebird001), 900, 30);
			bird4 = new MockingBird(BitmapFactory.decodeResource(getResources(), R.drawable.bird11), 800, 30);
			bird5 = new MockingBird(BitmapFactory.decodeResource(getResources(), R.drawable.bird11_2), 800, 30);
			bird1_Hit = new MockingBird( BitmapFactory.decodeResource(getResources(), R.drawable.bird4), 900, 30);
			_Bullets = BitmapFactory.decodeResource(getResources(),R.drawable.gun_bullet);
			// Bullets are scaled to 10 px wide so the ten icons sit side by side in 10 px steps
			// from X 744 to 834.
			_Bullets = Bitmap.createScaledBitmap(_Bullets, 10, 20, true);
			usedBullets = BitmapFactory.decodeResource(getResources(),R.drawable.gun_bullet_empty);
			usedBullets = Bitmap.createScaledBitmap(usedBullets, 10, 20, true);
			flash = BitmapFactory.decodeResource(getResources(),R.drawable.flash);
			// Full-width overlay drawn at 0,0 for one frame after a shot.
			flash = Bitmap.createScaledBitmap(flash, 834, 480, true);
			mPaint.setTextSize(30);
			mPaint.setColor(Color.WHITE);
			mPaint.setTextAlign(Align.RIGHT);

			mPaintsniper.setTextSize(30);
			mPaintsniper.setColor(Color.WHITE);
			mPaintsniper.setTextAlign(Align.RIGHT);

			mPaint_score.setTextSize(20);
			mPaint_score.setColor(Color.WHITE);
			mPaint_score.setTextAlign(Align.RIGHT);
			sniperview = BitmapFactory.decodeResource(getResources(), R.drawable.target);
			// 75x75 crosshair, drawn at the touch point moved 50 px left.
			sniperview = Bitmap.createScaledBitmap(sniperview, 75, 75, true);
			reload = BitmapFactory.decodeResource(getResources(), R.drawable.reload);			
			// Reload button, drawn at 50,300, so it covers X 50–148 and Y 300–344.
			reload = Bitmap.createScaledBitmap(reload, 98, 44, true);	
			lifeheart = BitmapFactory.decodeResource(getResources(), R.drawable.life);			
			lifeheart = Bitmap.createScaledBitmap(lifeheart, 50, 50, true);	
			lifeheartgrey = BitmapFactory.decodeResource(getResources(), R.drawable.greylife);			
			lifeheartgrey = Bitmap.createScaledBitmap(lifeheartgrey, 50, 50, true);	
			play = BitmapFactory.decodeResource(getResources(), R.drawable.play1);
			pause = BitmapFactory.decodeResource(getResources(), R.drawable.pause1);
			play = Bitmap.createScaledBitmap(play, 75, 75, true);
			pause = Bitmap.createScaledBitmap(pause, 75, 75, true);

			bmpImg1Hit = BitmapFactory.decodeResource(getResources(), R.drawable.bird4);	
			bmpImg2Hit = BitmapFactory.decodeResource(getResources(), R.drawable.bird4);
			bmpImg3Hit = BitmapFactory.decodeResource(getResources(), R.drawable.bluebirddown2);	

			sniper = MediaPlayer.create(getBaseContext(),R.raw.usp_fire);
			birdhit= MediaPlayer.create(getBaseContext(),R.raw.birdhit);
			_reload=  MediaPlayer.create(getBaseContext(),R.raw.reload);
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_level5);
			// Background scaled to 854x480, the screen size the fixed coordinates in onDraw and
			// onTouchEvent assume.
			bitmap = Bitmap.createScaledBitmap(bitmap, 854, 480, true);
			
			
		}
		/**
		 * These fields are declared after the constructor but are still assigned by it, because
		 * field order does not affect assignment in Java.
		 */
		private Bitmap bmpImg1Hit;
		private Bitmap bmpImg2Hit;

		private Bitmap bmpImg3Hit;
		/**
		 * Draws in a fixed order (background, pause button, hearts, crosshair, score, bullets,
		 * flash, birds) and then applies pending hits; it runs on TutorialThread while holding the
		 * SurfaceHolder lock.
		 */
		@Override

		protected void onDraw(Canvas canvas) {

			/** Background **/
			canvas.drawBitmap(bitmap, 0, 0, null);
			// The pause button is drawn at 375,375, but the touch test uses X 400–475 and Y
			// 375–450.
			if(!flgPause)
			  canvas.drawBitmap(pause, 375, 375, null);
			else
				canvas.drawBitmap(play, 375, 375, null);
			if(MainIntent2c.current_score>100)
				flgBird4and5 = true;
			else
				flgBird4and5 = false;
			// Hearts: three red for no misses, then one more grey per miss; at 3 or more, one grey
			// heart is drawn at X 30.
			if(birds_missed<1)
			{
				canvas.drawBitmap(lifeheart, 30, 365, null);
				canvas.drawBitmap(lifeheart, 60, 365, null);
				canvas.drawBitmap(lifeheart, 90, 365, null);

				Log.d("Ondraw"," No Missed");
			}
			else if (birds_missed==1)
			{
				canvas.drawBitmap(lifeheart, 30, 365, null);
				canvas.drawBitmap(lifeheart, 60, 365, null);
				canvas.drawBitmap(lifeheartgrey, 90, 365, null);
				Log.d("Ondraw"," 1 Missed");
			}
			else if (birds_missed==2)
			{
				canvas.drawBitmap(lifeheart, 30, 365, null);
				canvas.drawBitmap(lifeheartgrey, 60, 365, null);
				canvas.drawBitmap(lifeheartgrey, 90, 365, null);
				Log.d("Ondraw","2 Missed");
			}
			else if(birds_missed>=3)
			{
				Log.d("Ondraw","3 Missed");
				canvas.drawBitmap(lifeheartgrey, 30, 365, null);
			}

			if(!flgPause)
			{

				// While reloading, the crosshair is drawn at the locked point without the 50 px
				// shift, and the live position is overwritten every frame so touches cannot move
				// it.
				if(reloadflg) 
				{
					canvas.drawBitmap(reload, 50,300, null);
					canvas.drawBitmap(sniperview,sniperviewlockx,sniperviewlocky, null);
					sniperviewX = sniperviewlockx;
					sniperviewY = sniperviewlocky;

				}
				else
					canvas.drawBitmap(sniperview,sniperviewX-50,sniperviewY, null);
			}

			canvas.drawText("Score:  "+current_score, 820, 350, mPaint_score);
			if("1".equals(caller))
				canvas.drawText("Level: 5 " , 845 , 390, mPaint);

			
			// Slot k (1 to 10) sits at X 844-10k and shows a full bullet while glbBulletCount < k;
			// with 3 shots fired, slots at 834, 824 and 814 show empty.
			if(glbBulletCount<=10)
			{

				if(glbBulletCount<1)
				canvas.drawBitmap(_Bullets, 834, 400, null);
				else
					canvas.drawBitmap(usedBullets, 834, 400, null);

				if(glbBulletCount<2)
				canvas.drawBitmap(_Bullets, 824, 400, null);
				else
					canvas.drawBitmap(usedBullets, 824, 400, null);
				if(glbBulletCount<3)
				canvas.drawBitmap(_Bullets, 814, 400, null);
				else
					canvas.drawBitmap(usedBullets, 814, 400, null);

				if(glbBulletCount<4)
				canvas.drawBitmap(_Bullets, 804, 400, null);
				else
					canvas.drawBitmap(usedBullets, 804, 400, null);

				if(glbBulletCount<5)
				canvas.drawBitmap(_Bullets, 794, 400, null);
				else
					canvas.drawBitmap(usedBullets, 794, 400, null);

				if(glbBulletCount<6)
				canvas.drawBitmap(_Bullets, 784, 400, null);

				else
					canvas.drawBitmap(usedBullets, 784, 400, null);
				if(glbBulletCount<7)
				canvas.drawBitmap(_Bullets, 774, 400, null);
				else
					canvas.drawBitmap(usedBullets, 774, 400, null);

				if(glbBulletCount<8)
				canvas.drawBitmap(_Bullets, 764, 400, null);
				else
					canvas.drawBitmap(usedBullets, 764, 400, null);

				if(glbBulletCount<9)
				canvas.drawBitmap(_Bullets, 754, 400, null);

				else
					canvas.drawBitmap(usedBullets, 754, 400, null);
				if(glbBulletCount<10)
				canvas.drawBitmap(_Bullets, 744, 400, null);

				else
					canvas.drawBitmap(usedBullets, 744, 400, null);
			}
			// Drawn after the hearts and bullets, so the flash covers them but not the birds.
			if(flgflash)
			{	
				canvas.drawBitmap(flash, 0, 0, null);
				flgflash = false;
			}
			// Bird 1 keeps flying until 5 misses; the other birds stop at 3.
			if(birds_missed<5 && !flgPause)
			{				
				righttoleft = true;
				if (righttoleft) 
				{

					Bird1_WingsDirection++;
					if (Bird1_WingsDirection<=5)
					{
						bird1.setBitmap(bird1up_rtl);
					}
					else if (Bird1_WingsDirection>5)
					{
						bird1.setBitmap(bird1down_rtl);
						if (Bird1_WingsDirection==10)
						{
							Bird1_WingsDirection = 0;
						}

					}


					bird1.setX(bird1_currentX);
					bird1.setY(bird1_currentY);
					bird1.draw(canvas);
					// X moves after drawing, so the next frame shows the new position.
					bird1_currentX -= Bird1_speed;
					// Past X -40 the bird counts as missed and comes back at X 900.
					if (bird1_currentX <=-40)
					{
						righttoleft = false;
						bird1_currentX = 900;
						birds_missed++;
						// Third miss: the drawing thread sleeps 500 ms (sleep is static, so it
						// pauses the calling thread, which here is the drawing thread), then the
						// loop flag and music are stopped and a results Bundle is filled.
						if (birds_missed >= 3)
						{
							Log.d("Ondraw","3 Missed");
							canvas.drawBitmap(lifeheartgrey, 30, 365, null);
							try {
								_thread.sleep(500);
							} catch (Exception e) {
							
							}
							_thread.setRunning(false);
							background.setLooping(false);
							background.stop();
							endRound();
						}
					}



					// Vertical zigzag of 1 px per frame between a floor at Y 150 and a random
					// target below it.
					if(bird1_zigzag)
					{
						if (bird1_flgzigzag) 
						{
							bird1_currentY += 1;

							if (bird1_currentY >= bird1_randval)
							{
								bird1_flgzigzag = false;
							}

						}
						else
						{

							bird1_currentY -= 1;

							// At the floor a new target from 0 to 449 is drawn and the bird starts
							// sinking again.
							if (bird1_currentY <= 150) 
							{
								Random rand = new Random();
								bird1_randval = rand.nextInt(450);
								bird1_flgzigzag = true;
							}
						}
					}                         
					else
					{
						bird1_currentY = 150;
					}
				}
			}
			// Bird 2 works like bird 1 but starts again at X 1100, so it comes back later than
			// bird 1.
			if (birds_missed<3 && !flgPause)
			{
				righttoleft2 = true;
				if (righttoleft2) {

					Bird2_WingsDirection++;
					if (Bird2_WingsDirection<=5)
					{
						bird2.setBitmap(bird2up_rtl);
					}
					else if (Bird2_WingsDirection>5)
					{
						bird2.setBitmap(bird2down_rtl);
						if (Bird2_WingsDirection==10)
						{
							Bird2_WingsDirection = 0;
						}

					}

					bird2.setX(bird2_currentX);
					bird2.setY(bird2_currentY);
					bird2.draw(canvas);
					bird2_currentX -= Bird2_speed;
					if (bird2_currentX <=-40)
					{
						righttoleft2 = false;
						bird2_currentX = 1100;
						birds_missed++;
						if (birds_missed >= 3)
						{
							Log.d("Ondraw","3 Missed 2nd condition");
							canvas.drawBitmap(lifeheartgrey, 30, 365, null);
							try {
								_thread.sleep(500);
							} catch (Exception e) {
							
							}
							_thread.setRunning(false);
							background.setLooping(false);
							background.stop();
							endRound();
						}
					}
					if(bird2_zigzag)
					{
						if (bird2_flgzigzag) 
						{
							bird2_currentY ++;

							if(bird2_currentY >= bird2_randval)
							{
								bird2_flgzigzag = false;
							}

						}
						else
						{

							bird2_currentY --;

							if (bird2_currentY <= 150) 
							{
								Random rand = new Random();
								bird2_randval = rand.nextInt(450);
								bird2_flgzigzag = true;
							}
						}
					}                         
					else
					{
						bird2_currentY = 150;
					}
				}

			}

			// Bird 3 flies left to right, goes back to X -600 after passing 900, and zigzags 3 px
			// per frame with a floor at Y 40.
			if (birds_missed<3 && !flgPause)
			{
				righttoleft3 = false;
				if (!righttoleft3)
				{
					Bird3_WingsDirection++;
					if (Bird3_WingsDirection<=5)
					{
						bird3.setBitmap(bird3up_ltr);
					}
					else if (Bird3_WingsDirection>5)
					{
						bird3.setBitmap(bird3down_ltr);
						if (Bird3_WingsDirection==10)
						{
							Bird3_WingsDirection = 0;
						}
					}
					bird3.setX(bird3_currentX);
					bird3.setY(bird3_currentY);
					bird3.draw(canvas);
					bird3_currentX += Bird3_speed;
					if (bird3_currentX >=900)
					{
						righttoleft3 = true;
						bird3_currentX = -600;
						birds_missed++;
						if (birds_missed >= 3)
						{
							Log.d("Ondraw","3  3rd condi");
							canvas.drawBitmap(lifeheartgrey, 30, 365, null);
							try {
								_thread.sleep(500);
							} catch (Exception e) {
							
							}
							_thread.setRunning(false);
							background.setLooping(false);
							background.stop();
							endRound();
						}
					}

					if(bird3_zigzag)
					{

						if (bird3_flgzigzag) 
						{
							bird3_currentY += 3;
							if(bird3_currentY >= bird3_randval)
							{
								bird3_flgzigzag = false;
							}

						}
						else
						{

							bird3_currentY -= 3;

							if (bird3_currentY <= 40) {
								{
									Random rand = new Random();
									// When the target is at or under the current Y, the next frame
									// flips straight back to rising.
									bird3_randval = rand.nextInt(450);
									bird3_flgzigzag = true;
								}
							}
						}

					}              
				}
			}
			// Birds 4 and 5 fly only while the score is above 100, so their blocks stop again if
			// the score falls to 100 or less.
			if (birds_missed<3 && !flgPause && flgBird4and5)
			{
				righttoleft4 = false;
				if (!righttoleft4)
				{
					if (!righttoleft4)
					{
						Bird4_WingsDirection++;
						if (Bird4_WingsDirection<=5)
						{
							bird4.setBitmap(bird1up_ltr);
						}
						else if (Bird4_WingsDirection>5)
						{
							bird4.setBitmap(bird1down_ltr);
							if (Bird4_WingsDirection==10)
							{
								Bird4_WingsDirection = 0;
							}
						}

						bird4.setX(bird4_currentX);
						bird4.setY(bird4_currentY);
						bird4.draw(canvas);
						bird4_currentX += Bird4_speed;
						if (bird4_currentX >=900)
						{
							righttoleft4 = true;
							// Bird 4 comes back at X -100 and picks targets from 0 to 349.
							bird4_currentX = -100;
							birds_missed++;
							if (birds_missed >= 3)
							{
								canvas.drawBitmap(lifeheartgrey, 30, 365, null);
								try {
									_thread.sleep(500);
								} catch (Exception e) {
								
								}
								_thread.setRunning(false);
								background.setLooping(false);
								background.stop();
								endRound();
							}
						}

						if(bird4_zigzag)
						{	
							if (bird4_flgzigzag) 
							{
								bird4_currentY += 3;
								if(bird4_currentY >= bird4_randval)
								{
									bird4_flgzigzag = false;
								}

							}
							else
							{
								bird4_currentY -= 3;
								if (bird4_currentY <= 40) {
									{
										Random rand = new Random();
										bird4_randval = rand.nextInt(350);
										bird4_flgzigzag = true;
									}
								}
							}
						}   
					} 
				}
			}
			if (birds_missed<3 && !flgPause && flgBird4and5)
			{
				// Bird 5 copies bird 4 but starts again at X -300.
				righttoleft5 = false;
				if (!righttoleft5)
				{
					if (!righttoleft5)
					{
						Bird5_WingsDirection++;
						if (Bird5_WingsDirection<=5)
						{
							bird5.setBitmap(bird2up_ltr);
						}
						else if (Bird5_WingsDirection>5)
						{
							bird5.setBitmap(bird2down_ltr);
							if (Bird5_WingsDirection==10)
							{
								Bird5_WingsDirection = 0;
							}
						}

						bird5.setX(bird5_currentX);
						bird5.setY(bird5_currentY);
						bird5.draw(canvas);
						bird5_currentX += Bird5_speed;
						if (bird5_currentX >=900)
						{
							bird5_currentX = -300;
							birds_missed++;
							if (birds_missed >= 3)
							{
								canvas.drawBitmap(lifeheartgrey, 30, 365, null);
								try {
									_thread.sleep(500);
								} catch (Exception e) {
								
								}
								_thread.setRunning(false);
								background.setLooping(false);
								background.stop();
								endRound();
							}
						}

						if(bird5_zigzag)
						{		if (bird5_flgzigzag) 
						{
							bird5_currentY += 3;
							if(bird5_currentY >= bird5_randval)
							{
								bird5_flgzigzag = false;
							}

						}
						else
						{
							bird5_currentY -= 3;

							if (bird5_currentY <= 40) {
								{
									Random rand = new Random();
									bird5_randval = rand.nextInt(350);
									bird5_flgzigzag = true;
								}
							}
						} 
						} 
					}
				}
			}
			// Each bird's hit is applied once, on its own, and its flag cleared; a killed bird goes
			// back to its start and its hit count starts afresh.
			if (flgHit1)
			{
				// Adds 5 points and one kill, then sends bird 1 back to X 900.
				birdhit.start();
				current_score +=5;
				glbBirsKilled++;
				if (birds_missed==3 && caller.equals("1"))
				{		
					_thread.setRunning(false);
					background.setLooping(false);
					background.stop();
				}
				bird1_currentX= 900;
				flgHit1 = false;
			}
			// Each hit on bird 2 drops it 50 px; the second adds 10 points and a kill.
			if(flgHit2)
			{
				birdhit.start();
				bird2Hit++;
				bird2_currentY +=50;
				if (bird2Hit == 2)
				{
					current_score +=10;
					glbBirsKilled++;
					if (birds_missed==3 && caller.equals("1"))
					{			
						_thread.setRunning(false);
						background.setLooping(false);
						background.stop();
					}
					bird2_currentX = 1100;
					bird2Hit = 0;
				}
				flgHit2 = false;
			}
			if(flgHit3)
			{
				birdhit.start();
				bird3Hit++;
				bird3_currentY +=50;
				// Bird 3 needs three hits and is worth 20 points.
				if (bird3Hit==3)
				{	
					current_score +=20;
					glbBirsKilled++;
					if (birds_missed==3 && caller.equals("1"))
					{						
						_thread.setRunning(false);
						background.setLooping(false);
						background.stop();
					}
					bird3_currentX= -600;
					bird3Hit = 0;
				}
				flgHit3 = false;
			}
			// Bird 4 is worth 5 points per hit; its stop test uses the kill total (5
			// or more) instead of misses.
			if(flgHit4)
			{
				birdhit.start();
				current_score +=5;
				glbBirsKilled++;
				if (glbBirsKilled>=5 && caller.equals("1"))
				{		
					_thread.setRunning(false);
					background.setLooping(false);
					background.stop();
					endRound();
				}
				bird4_currentX= -40;
				flgHit4 = false;
			}
			if(flgHit5)
			{
				birdhit.start();
				bird5Hit++;
				bird5_currentY +=50;
				// The second hit on bird 5 adds 10 points and a kill and sends it
				// back to X -300 with its counter reset.
				if (bird5Hit == 2)
				{
					current_score +=10;
					glbBirsKilled++;
					if (glbBirsKilled>=5 && caller.equals("1"))
					{			
						_thread.setRunning(false);
						background.setLooping(false);
						background.stop();
						endRound();
					}
					bird5Hit = 0;
					bird5_currentX = -300;

				}
				flgHit5 = false;
			}
		}

		boolean roundEnded = false;

		/**
		 * Ends the round: the shots, kills, score and caller go on to the rifle picker, which
		 * rates the kills, and this screen closes. Only the first call of a round does it.
		 */
		void endRound() {
			if (roundEnded)
				return;
			roundEnded = true;
			Bundle b = new Bundle();
			reloadcount = reloadcount*10;
			glbBulletCount = glbBulletCount + reloadcount;
			b.putInt("hit", glbBulletCount);
			b.putInt("killed", glbBirsKilled);
			b.putInt("score", current_score);
			b.putString("caller", caller);
			Intent start = new Intent(MainIntent2c.this, Riflec.class);
			start.putExtras(b);
			startActivityForResult(start, 0);
			finish();
		}


		/**
		 * Size changes are ignored; all coordinates are fixed.
		 */
		public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {
		}

		/**
		 * The surface now exists, so the drawing loop and looping music start here.
		 */
		public void surfaceCreated(SurfaceHolder holder) {
			Log.e("GraphicsApp", "override surfaceCreated.");
			// create the thread - pass in the surface holder and the callback
			_thread = new TutorialThread(getHolder(), this);
			_thread.setRunning(true);
			_thread.start();
			background = MediaPlayer.create(getBaseContext(),R.raw.music);
    		background.setLooping(true);
    		if (settings.music_OnOff == 1)
    			background.start();
		}
		/**
		 * Starts the drawing thread again; called from TutorialThread.delayAndRestart.
		 */
		public void ResetThread()
		{
			_thread.setRunning(true);
			_thread.start();
		}
		public void surfaceDestroyed(SurfaceHolder holder) 
		{
			// we have to tell thread to shut down & wait for it to finish, or
			// else
			// it might touch the Surface after we return and explode
			Log.e("GraphicsApp", "override surfaceDestroyed.");
			// The flag stops the loop after its current frame; join is retried until it is not
			// interrupted, so this method returns only after the thread has ended.
			boolean retry = true;
			_thread.setRunning(false);
			background.setLooping(false);
			background.stop();
			while (retry) {
				try {
					_thread.join();
					retry = false;
				} catch (InterruptedException e) {
					// we will try it again and again...
				}
			}
		}



		/**
		 * Runs on the UI thread; every event moves the crosshair, but only ACTION_UP fires, pauses
		 * or reloads.
		 */
		public boolean onTouchEvent(MotionEvent evnt) 
		{		
			int intX = (int) evnt.getX();
			int intY = (int) evnt.getY();     
			sniperviewX = intX;
			sniperviewY = intY;

			// only act when the finger is lifted
			if (evnt.getAction() == MotionEvent.ACTION_DOWN) 
			{ 

			}

			else if (evnt.getAction() == MotionEvent.ACTION_MOVE) 
			{


			} 
			else if (evnt.getAction() == MotionEvent.ACTION_UP)
			{	    	

				// Pause button: the first tap shows the pause dialog and stops the music; a tap
				// while paused only clears the flag and does not restart the music.
				if (intX>400 && intX<475 && intY>375 && intY<450 )	
				{
					if (!flgPause)
					{
						alert.show();
						background.setLooping(false);
						background.stop();
						flgPause = true;
					}
					else
						flgPause = false;}

				else if  (reloadflg && !flgPause)
				{			
					// Reload needs a 50x50 box around the touch to fit inside X 30–140 and Y
					// 260–380; a touch at (80,300) gives 55–105 by 275–325 and reloads.
					int OnTouchxi = intX-25;
					int OnTouchxf = intX+25;
					int OnTouchyi = intY-25;
					int OnTouchyf = intY+25;

					if (OnTouchxi >= 30 && OnTouchxf <=140 && OnTouchyi >= 260 && OnTouchyf <= 380) {
						glbBulletCount = 0;
						reloadflg = false;
						reloadcount++;
						_reload.start();
					}
				}
				else{
					// A shot plays the sound, flags the flash and counts a bullet only while fewer
					// than 10 are used; the hit tests below run either way.
					if (glbBulletCount<10)
					{
						sniper.start();

						flgflash = true;
						glbBulletCount++;
						Log.d("Action UP", "Bullets Fired:" + glbBulletCount + " Killed:" + glbBirsKilled);
					} 

					// Each bird is hit when a ±10 box around the touch overlaps a ±25 box around
					// the bird's X,Y; a bird at (300,200) spans 275–325 by 175–225, and a touch at
					// (330,210) gives 320–340 by 200–220, which overlaps.
					int xi = bird1.getX() - 25;
					int xf = bird1.getX() + 25;
					int yi = bird1.getY() - 25;
					int yf = bird1.getY() + 25;

					int OnTouchxi = intX-10;
					int OnTouchxf = intX+10;
					int OnTouchyi = intY-10;
					int OnTouchyf = intY+10;
					if (OnTouchxf >= xi && OnTouchxi <= xf && OnTouchyf >= yi && OnTouchyi <= yf) {

						String s = "xi:" + new Integer(xi).toString() + "xf:" + new Integer(xf).toString()
								+ "yi:" + new Integer(yi).toString() + "yf:" + new Integer(yf).toString()    	  
								+ "OnTouchxi:" + new Integer(OnTouchxi).toString() + "OnTouchxf:" + new Integer(OnTouchxf).toString()
								+ "OnTouchyi:" + new Integer(OnTouchyi).toString() + "OnTouchyf:" + new Integer(OnTouchyf).toString(); 
						Log.d("Coordinates:",s);
						// Only raises the flag; points and kills are added later in onDraw.
						flgHit1 = true;

						Log.d("On Touch", "Bird.1 HiT");
					}


					int x2i = bird2.getX() - 25;
					int x2f = bird2.getX() + 25;
					int y2i = bird2.getY() - 25;
					int y2f = bird2.getY() + 25;
					if (OnTouchxf >= x2i && OnTouchxi <= x2f && OnTouchyf >= y2i && OnTouchyi <= y2f) {
						flgHit2 = true;
						Log.d("On Touch", "Bird.2 HiT");
					}

					int x3i = bird3.getX() - 25;
					int x3f = bird3.getX() + 25;
					int y3i = bird3.getY() - 25;
					int y3f = bird3.getY() + 25;
					if (OnTouchxf >= x3i && OnTouchxi <= x3f && OnTouchyf >= y3i && OnTouchyi <= y3f) {
						flgHit3 = true;
						Log.d("On Touch", "Bird.3 HiT");
					}

					int x4i = bird4.getX() - 25;
					int x4f = bird4.getX() + 25;
					int y4i = bird4.getY() - 25;
					int y4f = bird4.getY() + 25;
					if (flgBird4and5 && OnTouchxf >= x4i && OnTouchxi <= x4f && OnTouchyf >= y4i && OnTouchyi <= y4f)
					{
						flgHit4 = true;
					}

					int x5i = bird5.getX() - 25;
					int x5f = bird5.getX() + 25;
					int y5i = bird5.getY() - 25;
					int y5f = bird5.getY() + 25;
					if (flgBird4and5 && OnTouchxf >= x5i && OnTouchxi <= x5f && OnTouchyf >= y5i && OnTouchyi <= y5f)
					{
						flgHit5 = true;
						Log.d("On Touch", "Bird.2 HiT");
					}

					// The tenth shot locks the crosshair at the touch point and switches touches
					// to the reload button.
					if (glbBulletCount == 10) 
					{
						sniperviewlockx = intX;
						sniperviewlocky = intY;
						reloadflg = true;
					}
		      }
			}
			// Every event is consumed, so the view keeps getting the MOVE and UP events of each
			// touch.
			return true;
		
		}
	}

	/**
	 * Drawing loop: while _run is true it locks the canvas, calls the panel's onDraw and posts the
	 * frame.
	 */
	class TutorialThread extends Thread {		

		// surface holder that can access the physical surface
		private SurfaceHolder _surfaceHolder;
		// the actual view that handles inputs
		// and draws to the surface
		private CustomView _panel;
		// flag to hold game state 
		private boolean _run = false;

		public TutorialThread(SurfaceHolder surfaceHolder, CustomView panel) {

			_surfaceHolder = surfaceHolder;
			_panel = panel;
		}
		/**
		 * Sleeps 500 ms on the calling thread, then asks the panel to start the drawing thread.
		 */
		public void delayAndRestart()
		{
			for (int i = 0; i < 1; i++) {
				try {
					sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			_panel.ResetThread();
		}
		/**
		 * Read by run before each frame; false ends the loop after the frame in progress.
		 */
		public void setRunning(boolean run) {			
			_run = run;
		}	

		@Override
		public void run() {
			Canvas c;
			while (_run) {
				c = null;
				try {
					// lockCanvas can return null when no surface is ready; then onDraw's exception
					// is swallowed and nothing is posted.
					c = _surfaceHolder.lockCanvas(null);
					synchronized (_surfaceHolder) {
						try 
						{    
							// Any exception from a frame is swallowed, so one failed frame does
							// not end the loop.
							_panel.onDraw(c);
						} 
						catch (Exception e) 
						{
						}
					}            
				} 
				finally {
					// do this in a finally so that if an exception is thrown
					// during the above, we don't leave the Surface in an
					// inconsistent state
					if (c != null) {
						// Posting in finally means a locked canvas is always released, even if
						// drawing threw.
						_surfaceHolder.unlockCanvasAndPost(c);
					}
				}
			}
		}

	} 

}
