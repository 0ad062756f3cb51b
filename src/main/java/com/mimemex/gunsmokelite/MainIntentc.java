/*
 * Runs one round of a bird-shooting game on an 854x480 surface. A bird sprite flies back and forth
 * near the top of the screen, the player drags a hunter sprite sideways, and each tap fires one of
 * ten bullets. onCreate builds the dialogs and picks the firing sound. When CustomView's surface
 * is created it starts a TutorialThread, which calls onDraw over and over; each onDraw call both
 * advances and paints the game. Touch handling on the UI thread writes the positions and flags
 * that the next frame reads, while static counters for bullets, kills, score and level outlive the
 * activity. When the bullets are spent, or the player backs out, a kill count is put in a bundle,
 * Riflec is started and this activity finishes.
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
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;

import java.util.Random;

/**
 * The activity owns the shared game settings and sound players; the inner CustomView owns the
 * per-round positions and flags.
 */
public class MainIntentc extends Activity {

	/**
	 * Deepest y the zigzag descent reaches before the bird climbs back. It is re-rolled in the
	 * range 0 to 139 each time the bird climbs to y 40.
	 */
	int randval;

	/**
	 * Taps counted as shots this round. Ten is the cap checked by both onDraw and onTouchEvent.
	 * Being static, it is reset to 0 only by the Exit menu item and the confirm dialog's Yes.
	 */
	static int glbBulletCount = 0;
	/**
	 * Kills this round, sent to Riflec under "killed" when the round ends by running out of
	 * bullets.
	 */
	static int glbBirsKilled = 0;
	/**
	 * Chooses which kill counts spawn golden birds after a kill (levels 3 and 4). onDraw assigns 1
	 * to it at the start of every frame.
	 */
	public static int glbLevel = 1;
	/**
	 * Points earned this round: 5 for a plain bird, 10 for a golden bird and 20 for the second
	 * golden kind. Reaching 70 sets Gun2_unlock.
	 */
	public static int current_score = 0;

	/**
	 * Index 0 to 14 choosing which raw sound the fire player is built from, both in onCreate and
	 * again for every shot.
	 */
	static int select_fire_sound = 0;

	/**
	 * background loops during play and is stopped on pause and at every exit path. fire is rebuilt
	 * for each shot. birdhit is restarted on every hit that lands.
	 */
	MediaPlayer background, fire, birdhit;

	Vibrator vb;

	/**
	 * While true, onDraw freezes the bird and skips bullet and hit handling, but still paints the
	 * scene with the play icon.
	 */
	public boolean flgPause = false;

	/**
	 * Pixels the bird moves horizontally per frame. Each kill adds 10, and the first hit on a
	 * golden bird puts it back to 25, so it is always 25 plus a multiple of 10.
	 */
	int speed = 25;
	/**
	 * Frame index of the falling animation after a kill. Values 0, 1 and 2 draw the three falling
	 * frames; the next frame resets the bird.
	 */
	int hit = 0;
	/**
	 * Hits landed on the current golden bird; a count of 2 scores it and resets the counter. The
	 * next field does the same for the second golden kind.
	 */
	int mGoldenbirdCounter = 0;
	int mGoldenbird2Counter = 0;
	/**
	 * True while the bird moves toward smaller x. It flips at x 40 and x 800.
	 */
	boolean righttoleft = true;
	/**
	 * While true, the bird is descending toward randval; while false it climbs toward y 40. Both
	 * only matter when startzigzag is true.
	 */
	boolean flgzigzag = false;
	boolean startzigzag = false;
	boolean goldenbird = false;
	boolean goldenbird2 = false;
	/**
	 * Once set (score of 70 or more), a single hit on either golden kind counts as the two hits it
	 * normally needs.
	 */
	boolean Gun2_unlock = false;

	/**
	 * alert is the pause dialog. alert2 asks for confirmation, and its No button reopens alert.
	 */
	AlertDialog alert, alert2;

	/**
	 * Carries "killed" to Riflec. It is created in onCreate after the view, but is first used only
	 * from touch, frame and key callbacks.
	 */
	private Bundle bundle;

	/**
	 * Builds the options menu from R.layout.menuc; returning true makes the menu show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.layout.menuc, menu);
		return true;
	}

	/**
	 * Exit stops the music and resets every static counter so the next round starts from level 1
	 * with no score, then finishes.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.exit:
			background.setLooping(false);
			background.stop();
			glbLevel = 1;
			current_score = 0;
			glbBulletCount = 0;
			glbBirsKilled = 0;
			finish();
			break;
		}
		return true;
	}

	/**
	 * Back reports a fixed kill count of 20 rather than glbBirsKilled, stops the music, opens
	 * Riflec and finishes. The key event is still passed to the superclass afterwards.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			bundle.putInt("killed", 20);
			background.setLooping(false);
			background.stop();
			Intent start = new Intent(MainIntentc.this, Riflec.class);
			start.putExtras(bundle); // put the bundle in the intent
			startActivityForResult(start, 0);

			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Every step sits in one try whose catch ignores the exception, so a failure part way through
	 * leaves later fields, such as the dialogs, the sound players or bundle, unset.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			// Must come before setContentView, as Android requires window features to be requested
			// before content is added.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			// The view is built now, but its draw thread starts only in surfaceCreated, after
			// onCreate returns.
			setContentView(new CustomView(this));

			bundle = new Bundle();

			AlertDialog.Builder alt_bld2 = new AlertDialog.Builder(this);
			// Yes performs the same reset-and-finish as the Exit menu item; No returns to the
			// pause dialog.
			alt_bld2.setMessage("Current Game will be Lost")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									background.setLooping(false);
									background.stop();
									glbLevel = 1;
									current_score = 0;
									glbBulletCount = 0;
									glbBirsKilled = 0;
									finish();
								}
							})
					.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									alert.show();
								}
							});

			AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
			// Resume clears flgPause and builds a new music player, because the pause path stopped
			// the old one, and a stopped MediaPlayer cannot simply be restarted. Back behaves like
			// the Back key, including the fixed count of 20.
			alt_bld.setMessage("")
					.setCancelable(false)
					.setPositiveButton("Resume",

					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							flgPause = false;
							background = MediaPlayer.create(getBaseContext(),
									R.raw.music);
							background.setLooping(true);
							if (settings.music_OnOff == 1)
								background.start();
						}
					})
					.setNegativeButton("Back",

					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							bundle.putInt("killed", 20);
							background.setLooping(false);
							background.stop();
							Intent start = new Intent(MainIntentc.this,
									Riflec.class);
							start.putExtras(bundle); // put the bundle in the
														// intent
							startActivityForResult(start, 0);

							finish();
						}
					});

			/* Create instance of Alert Dialog */
			alert = alt_bld.create();
			/* Give title for dialog */
			alert.setTitle("Game Paused");
			/* Give Icon to title of Dialog */
			alert.setIcon(R.drawable.gunsfree);

			alert2 = alt_bld2.create();
			/* Give title for dialog */
			alert2.setTitle("Are You Sure?");
			/* Give Icon to title of Dialog */
			alert2.setIcon(R.drawable.gunsfree);

			// An index outside 0 to 14 leaves fire unassigned here; the shot code picks its own
			// resource per tap anyway.
			if (select_fire_sound == 0)
			{
				fire = MediaPlayer.create(getBaseContext(), R.raw.shot);
			}

			else if (select_fire_sound == 1)
			{
				fire = MediaPlayer.create(getBaseContext(), R.raw.ak47_fire);
			}

			else if (select_fire_sound == 2)
			{
				fire = MediaPlayer.create(getBaseContext(), R.raw.gdf);
			}

			else if (select_fire_sound == 3)
			{
				fire = MediaPlayer.create(getBaseContext(), R.raw.aug_fire);
			}

			else if (select_fire_sound == 4)
			{
				fire = MediaPlayer.create(getBaseContext(),
						R.raw.famasf1_fire);
			}

			else if (select_fire_sound == 5)
			{
				fire = MediaPlayer.create(getBaseContext(),
						R.raw.fs2000_fire);
			}

			else if (select_fire_sound == 6)
			{
				fire = MediaPlayer.create(getBaseContext(), R.raw.g36c_fire);
			}

			else if (select_fire_sound == 7)
			{
				fire = MediaPlayer.create(getBaseContext(),
						R.raw.gewehr43_fire);
			}

			else if (select_fire_sound == 8)
			{
				fire = MediaPlayer.create(getBaseContext(), R.raw.hk416_fire);
			}

			else if (select_fire_sound == 9)
			{
				fire = MediaPlayer.create(getBaseContext(), R.raw.l85a1_fire);
			}

			else if (select_fire_sound == 10)
			{
				fire = MediaPlayer.create(getBaseContext(), R.raw.m4a1_fire);
			}

			else if (select_fire_sound == 11)
			{
				fire = MediaPlayer.create(getBaseContext(), R.raw.m16_fire);
			}

			else if (select_fire_sound == 12)
			{
				fire = MediaPlayer.create(getBaseContext(), R.raw.sg552_fire);
			}

			else if (select_fire_sound == 13)
			{
				fire = MediaPlayer.create(getBaseContext(),
						R.raw.r_socom_gear_barrett);
			}

			else if (select_fire_sound == 14)
			{
				fire = MediaPlayer.create(getBaseContext(),
						R.raw.r_tar21_assault_rifles);

			}

			// One hit player is built here and restarted on every hit that lands.
			birdhit = MediaPlayer.create(getBaseContext(), R.raw.birdhit);

			getIntent().getExtras().getString("level");

		}

		catch (Exception e) {
		}
	}

	/**
	 * Holds all per-round state: the bird's centre, the bullet, the hunter and the flags. onDraw
	 * runs on TutorialThread while onTouchEvent runs on the UI thread, and both read and write
	 * these fields.
	 */
	class CustomView extends SurfaceView implements SurfaceHolder.Callback {
		private TutorialThread _thread;
		/**
		 * Non-null while a bullet is in flight. A tap creates a bullet only when this is null, so
		 * at most one bullet exists at a time.
		 */
		Bullet fireObj = null;
		Bitmap Holder;

		/**
		 * Registers itself as the surface callback so that surfaceCreated can start the loop, and
		 * loads the 75x75 play and pause icons once.
		 */
		public CustomView(Context cxt) {
			super(cxt);
			getHolder().addCallback(this);
			setFocusable(true);
			Log.e("GraphicsApp", "CustomView constructor.");
			
			 play = BitmapFactory.decodeResource(getResources(),
					 R.drawable.play1);
			 pause = BitmapFactory.decodeResource(getResources(),
					 R.drawable.pause1);
			 play = Bitmap.createScaledBitmap(play, 75, 75, true);
			 pause = Bitmap.createScaledBitmap(pause, 75, 75, true);
			
		}

		/**
		 * Sets the run flag and starts _thread. It is called from TutorialThread.delayAndRestart.
		 */
		public void ResetThread() {
			_thread.setRunning(true);
			_thread.start();
		}

		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
		}

		/**
		 * Each new surface gets a new thread and a new looping music player, so returning to a
		 * recreated surface restarts both.
		 */
		public void surfaceCreated(SurfaceHolder holder) {
			Log.e("GraphicsApp", "override surfaceCreated.");
			_thread = new TutorialThread(getHolder(), this);
			_thread.setRunning(true);
			_thread.start();
			background = MediaPlayer.create(getBaseContext(), R.raw.music);
			background.setLooping(true);
			if (settings.music_OnOff == 1)
				background.start();

		}

		/**
		 * Clears the run flag, then joins, retrying on interrupt, so the loop has exited before
		 * the surface goes away and no frame is drawn to it afterwards.
		 */
		public void surfaceDestroyed(SurfaceHolder holder) {
			Log.e("GraphicsApp", "override surfaceDestroyed.");
			boolean retry = true;
			_thread.setRunning(false);
			background.setLooping(false);
			background.stop();
			while (retry) {
				try {
					_thread.join();
					retry = false;
				} catch (InterruptedException e) {
				}
			}
		}

		Bitmap flash;

		/**
		 * One game step: paints the background, the pause icon, the bullet counter, the flash and
		 * the hunter, then either plays the kill animation or moves the bird, moves the bullet and
		 * tests for a hit. It also ends the round when the bullets are spent.
		 */
		public void onDraw(Canvas cnv) {
			
			mPaint.setTextSize(30.f);
			mPaint.setColor(Color.WHITE);
			mPaint.setTextAlign(Paint.Align.RIGHT);
			
			mPaint_score.setTextSize(20.f);
			mPaint_score.setColor(Color.WHITE);
			mPaint_score.setTextAlign(Paint.Align.RIGHT);
			
			

			mBackgroundImage = BitmapFactory.decodeResource(getResources(),
					R.drawable.bg_new);
			// All coordinates in this view assume this fixed 854x480 layout.
			mBackgroundImage = Bitmap.createScaledBitmap(mBackgroundImage, 854,
					480, true);

			cnv.drawBitmap(mBackgroundImage, 0, 0, null);
			glbLevel = 1;
			
			// The icon is drawn at 375,200 and is 75 pixels square; onTouchEvent tests taps
			// against 400 to 475 by 200 to 275.
			if(!flgPause)
				cnv.drawBitmap(pause, 375, 200, null);
			else
			cnv.drawBitmap(play, 375, 200, null);
			
			// Shown only while the score is from 70 to 80, the range just after Gun2_unlock is
			// first set.
			if((current_score >=70)&&(current_score<=80))
				cnv.drawText("New Gun Loaded" , 250, 380 , mPaint);
			
			remainingBullets = BitmapFactory.decodeResource(getResources(),
					R.drawable.gun_bullet);
			remainingBullets = Bitmap.createScaledBitmap(remainingBullets, 10,
					20, true);

			remainingBullets1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.gun_bullet_empty);
			remainingBullets1 = Bitmap.createScaledBitmap(remainingBullets1, 10,
					20, true);

			flash = BitmapFactory.decodeResource(getResources(), R.drawable.flash);
			flash = Bitmap.createScaledBitmap(flash, 834, 480, true);

			// Ten icons run right to left from x 834 down to 744 in 10-pixel steps. Icon i
			// (counting from 1) stays full while glbBulletCount is below i. For example, with 3
			// shots fired the icons at 834, 824 and 814 are empty and the other seven are full.
			if (glbBulletCount <= 10) {

				// First Bullet
				if (glbBulletCount < 1)
					cnv.drawBitmap(remainingBullets, 834, 400, null);
				else
					cnv.drawBitmap(remainingBullets1, 834, 400, null);

				// Second Bullet
				if (glbBulletCount < 2)
					cnv.drawBitmap(remainingBullets, 824, 400, null);
				else
					cnv.drawBitmap(remainingBullets1, 824, 400, null);

				// Third Bullet
				if (glbBulletCount < 3)
					cnv.drawBitmap(remainingBullets, 814, 400, null);
				else
					cnv.drawBitmap(remainingBullets1, 814, 400, null);

				// Fourth Bullet
				if (glbBulletCount < 4)
					cnv.drawBitmap(remainingBullets, 804, 400, null);
				else
					cnv.drawBitmap(remainingBullets1, 804, 400, null);

				// Fifth Bullet
				if (glbBulletCount < 5)
					cnv.drawBitmap(remainingBullets, 794, 400, null);
				else
					cnv.drawBitmap(remainingBullets1, 794, 400, null);

				// Sixth Bullet
				if (glbBulletCount < 6)
					cnv.drawBitmap(remainingBullets, 784, 400, null);
				else
					cnv.drawBitmap(remainingBullets1, 784, 400, null);

				// Seventh Bullet
				if (glbBulletCount < 7)
					cnv.drawBitmap(remainingBullets, 774, 400, null);
				else
					cnv.drawBitmap(remainingBullets1, 774, 400, null);

				// Eigth Bullet
				if (glbBulletCount < 8)
					cnv.drawBitmap(remainingBullets, 764, 400, null);
				else
					cnv.drawBitmap(remainingBullets1, 764, 400, null);

				// Ninth Bullet
				if (glbBulletCount < 9)
					cnv.drawBitmap(remainingBullets, 754, 400, null);
				else
					cnv.drawBitmap(remainingBullets1, 754, 400, null);

				// Tenth Bullet
				if (glbBulletCount < 10)
					cnv.drawBitmap(remainingBullets, 744, 400, null);
				else {
					// The tenth shot ends the round once its bullet is gone: the real kill count
					// goes to Riflec and the loop is told to stop after this frame is posted.
					cnv.drawBitmap(remainingBullets1, 744, 400, null);
					if (fireObj == null) {
						bundle.putInt("killed", glbBirsKilled);
						Intent start = new Intent(MainIntentc.this, Riflec.class);
						start.putExtras(bundle); // put the bundle in the intent
						startActivityForResult(start, 0);
						finish();
						_thread.setRunning(false);
						background.setLooping(false);
						background.stop();
					}
				}

			}
			
			// The flash overlay lasts one frame, because the flag is cleared right after it is
			// drawn.
			if(flgflash)
			{
				cnv.drawBitmap(flash, 0, 0, null);
				flgflash = false;
			}

			Bitmap Holder = BitmapFactory.decodeResource(getResources(),
					R.drawable.huntersmall);

			Holder = Bitmap.createScaledBitmap(Holder, 100, 150, true);

			// Create the hunter once, unless paused
			if (!flgPause) {
				if (objHunter == null)
					objHunter = new Hunter(Holder);
			}

			// Centres the hunter on the last drag x. For example, moveX 100 with a 100-pixel
			// sprite gives Xloc 50; y is fixed at 300.
			objHunter.Xloc = moveX - Holder.getWidth() / 2;

			objHunter.Yloc = 300;
			cnv.drawBitmap(objHunter.bmpHunter, objHunter.Xloc, objHunter.Yloc,
					null);

			// HIT check
			if (flgHit) {
				if (hit == 0) {
					Log.d("onDraw", "Hit Paradigm");
					Bitmap bmpImgHit = BitmapFactory.decodeResource(
							getResources(), R.drawable.bluebirddown1);
					Bitmap bmpImgHit2 = BitmapFactory.decodeResource(
							getResources(), R.drawable.bird4);
					if (goldenbird2)
						cnv.drawBitmap(bmpImgHit, locx - bmpImgHit.getWidth()
								/ 2, locy - bmpImgHit.getHeight() / 2, null);
					else
						cnv.drawBitmap(bmpImgHit2, locx - bmpImgHit.getWidth()
								/ 2, locy - bmpImgHit.getHeight() / 2, null);
					// Speeds up the bird by 10 for each kill, so after two plain kills it moves 45
					// pixels per frame.
					hit++;
					speed += 10;
				} else if (hit == 1) {
					Bitmap bmpImgHit = BitmapFactory.decodeResource(
							getResources(), R.drawable.bluebirddown2);
					Bitmap bmpImgHit2 = BitmapFactory.decodeResource(
							getResources(), R.drawable.bird5);
					if (goldenbird2)
						cnv.drawBitmap(bmpImgHit, locx - bmpImgHit.getWidth()
								/ 2, locy - bmpImgHit.getHeight() / 2, null);
					else

						cnv.drawBitmap(bmpImgHit2, locx - bmpImgHit.getWidth()
								/ 2, locy - bmpImgHit.getHeight() / 2, null);
					hit++;
				} else if (hit == 2) {
					Bitmap bmpImgHit = BitmapFactory.decodeResource(
							getResources(), R.drawable.bluebirddown3);
					Bitmap bmpImgHit2 = BitmapFactory.decodeResource(
							getResources(), R.drawable.bird6);
					if (goldenbird2)
						cnv.drawBitmap(bmpImgHit, locx - bmpImgHit.getWidth()
								/ 2, locy - bmpImgHit.getHeight() / 2, null);
					else
						cnv.drawBitmap(bmpImgHit2, locx - bmpImgHit.getWidth()
								/ 2, locy - bmpImgHit.getHeight() / 2, null);
					hit++;
					// If the kill used the last bullet, the loop stops only after the fall
					// animation has been shown.
					if (glbBulletCount >= 10) {
						_thread.setRunning(false);
						background.setLooping(false);
						background.stop();
					}
				}

				else {
					// Puts the bird back at 800,40, clears the bullet and restores its start
					// height. The level and kill count then choose the next bird's kind; for
					// example, level 4 with 4 kills gives goldenbird2.
					flgHit = false;
					fireObj = null;
					goldenbird = false;
					goldenbird2 = false;
					hit = 0;
					fireY = 370;
					locx = 800;
					locy = 40;
					if (glbLevel == 3) {
						if ((glbBirsKilled == 2) || (glbBirsKilled == 5)
								|| (glbBirsKilled == 7))
							goldenbird = true;
					} else if (glbLevel == 4) {
						if ((glbBirsKilled == 2) || (glbBirsKilled == 6))
							goldenbird = true;
						else if ((glbBirsKilled == 4) || (glbBirsKilled == 8))
							goldenbird2 = true;
					}

				}
			} else {

				// While paused, the bird stays still and no shot is tested.
				if (!flgPause) {
					// The bird drops 20 pixels per frame to randval, then climbs 20 per frame
					// until y 40 or above. At that point it rolls a new randval and turns down
					// again. For example, randval 100 gives 40, 60, 80, 100, then back up.
					if (startzigzag) {
						if (flgzigzag) {
							locy += 20;

							if (locy >= randval)
								flgzigzag = false;
						}

						else {
							locy -= 20;
							if (locy <= 40) {
								Random rand = new Random();
								randval = rand.nextInt(140);
								flgzigzag = true;
							}
						}
					}
					else
						locy = 40;

					// Direction flips only after crossing the edge. For example, at speed 25
					// starting from 800, after 31 frames locx is 25, which is at most 40, so the
					// bird turns.
					if (righttoleft) {
						// Between the two hits a golden bird needs, the speed drops back to 25.
						if ((mGoldenbirdCounter == 1)
								|| (mGoldenbird2Counter == 1)) {
							speed = 25;
							locx -= speed;
						} else
							locx -= speed;
						if (locx <= 40)
							righttoleft = false;
					}else {
						if ((mGoldenbirdCounter == 1)
								|| (mGoldenbird2Counter == 1)) {
							speed = 25;
							locx += speed;
						} else
							locx += speed;
						if (locx >= 800)
							righttoleft = true;
					}

					Log.d("onDraw", "locx: " + locx + "locy: " + locy);

					// bird1 and bird3 are the two leftward frames and bird11 and bird31 the
					// rightward ones. The _2 sprites are the golden kind and the bluebird sprites
					// the second golden kind.
					Bitmap bmpImg1 = BitmapFactory.decodeResource(
							getResources(), R.drawable.bird1);
					Bitmap bmpImg3 = BitmapFactory.decodeResource(
							getResources(), R.drawable.bird3);
					Bitmap bmpImg4 = BitmapFactory.decodeResource(
							getResources(), R.drawable.bird11);
					Bitmap bmpImg6 = BitmapFactory.decodeResource(
							getResources(), R.drawable.bird31);

					// GOLDEN

					Bitmap bmpImg1_2 = BitmapFactory.decodeResource(
							getResources(), R.drawable.bird1_2);

					Bitmap bmpImg3_2 = BitmapFactory.decodeResource(
							getResources(), R.drawable.bird3_2);
					Bitmap bmpImg4_2 = BitmapFactory.decodeResource(
							getResources(), R.drawable.bird11_2);
					Bitmap bmpImg6_2 = BitmapFactory.decodeResource(
							getResources(), R.drawable.bird31_2);

					Bitmap bmpImg1_28 = BitmapFactory.decodeResource(
							getResources(), R.drawable.bluebird001);

					Bitmap bmpImg3_28 = BitmapFactory.decodeResource(
							getResources(), R.drawable.bluebird002);
					Bitmap bmpImg4_28 = BitmapFactory.decodeResource(
							getResources(), R.drawable.bluebird_1);
					Bitmap bmpImg6_28 = BitmapFactory.decodeResource(
							getResources(), R.drawable.bluebird_2);

					// These locals shadow the fields of the same names and hold the drawn bird's
					// box for the bullet test. The rightward branches take their box from bmpImg1
					// and bmpImg3 sizes.
					int xi = 0;
					int xf = 0;
					int yi = 0;
					int yf = 0;

					// Speed is always odd and locx starts even, so its parity alternates every
					// frame and the two wing frames take turns. If goldenbird and goldenbird2 were
					// both true, no branch would draw and the box would stay at 0.
					if (righttoleft && (!goldenbird) && (!goldenbird2)) {
						if ((locx % 2) == 0) {
							cnv.drawBitmap(bmpImg1,
									locx - bmpImg1.getWidth() / 2, locy
											- bmpImg1.getHeight() / 2, null);

							xi = locx - bmpImg1.getWidth() / 2;
							xf = locx + (bmpImg1.getWidth() / 2);
							yi = locy - bmpImg1.getHeight() / 2;
							yf = locy + (bmpImg1.getHeight() / 2);

						} else {
							cnv.drawBitmap(bmpImg3,
									locx - bmpImg3.getWidth() / 2, locy
											- bmpImg3.getHeight() / 2, null);

							xi = locx - bmpImg3.getWidth() / 2;
							xf = locx + (bmpImg3.getWidth() / 2);
							yi = locy - bmpImg3.getHeight() / 2;
							yf = locy + (bmpImg3.getHeight() / 2);

						}
					} else if (righttoleft && goldenbird && (!goldenbird2)) {
						if ((locx % 2) == 0) {
							cnv.drawBitmap(bmpImg1_2, locx
									- bmpImg1_2.getWidth() / 2, locy
									- bmpImg1_2.getHeight() / 2, null);

							xi = locx - bmpImg1_2.getWidth() / 2;
							xf = locx + (bmpImg1_2.getWidth() / 2);
							yi = locy - bmpImg1_2.getHeight() / 2;
							yf = locy + (bmpImg1_2.getHeight() / 2);

						} else {
							cnv.drawBitmap(bmpImg3_2, locx
									- bmpImg3_2.getWidth() / 2, locy
									- bmpImg3_2.getHeight() / 2, null);

							xi = locx - bmpImg3_2.getWidth() / 2;
							xf = locx + (bmpImg3_2.getWidth() / 2);
							yi = locy - bmpImg3_2.getHeight() / 2;
							yf = locy + (bmpImg3_2.getHeight() / 2);

						}
					}

					else if ((!righttoleft) && (!goldenbird) && (!goldenbird2)) {
						if ((locx % 2) == 0) {
							cnv.drawBitmap(bmpImg4,
									locx - bmpImg1.getWidth() / 2, locy
											- bmpImg1.getHeight() / 2, null);

							xi = locx - bmpImg1.getWidth() / 2;
							xf = locx + (bmpImg1.getWidth() / 2);
							yi = locy - bmpImg1.getHeight() / 2;
							yf = locy + (bmpImg1.getHeight() / 2);

						} else {
							cnv.drawBitmap(bmpImg6,
									locx - bmpImg3.getWidth() / 2, locy
											- bmpImg3.getHeight() / 2, null);

							xi = locx - bmpImg3.getWidth() / 2;
							xf = locx + (bmpImg3.getWidth() / 2);
							yi = locy - bmpImg3.getHeight() / 2;
							yf = locy + (bmpImg3.getHeight() / 2);

						}
					} else if ((!righttoleft) && goldenbird && (!goldenbird2)) {
						if ((locx % 2) == 0) {
							cnv.drawBitmap(bmpImg4_2,
									locx - bmpImg1.getWidth() / 2, locy
											- bmpImg1.getHeight() / 2, null);

							xi = locx - bmpImg1.getWidth() / 2;
							xf = locx + (bmpImg1.getWidth() / 2);
							yi = locy - bmpImg1.getHeight() / 2;
							yf = locy + (bmpImg1.getHeight() / 2);

						} else {
							cnv.drawBitmap(bmpImg6_2,
									locx - bmpImg3.getWidth() / 2, locy
											- bmpImg3.getHeight() / 2, null);

							xi = locx - bmpImg3.getWidth() / 2;
							xf = locx + (bmpImg3.getWidth() / 2);
							yi = locy - bmpImg3.getHeight() / 2;
							yf = locy + (bmpImg3.getHeight() / 2);

						}
					}

					else if ((!righttoleft) && (!goldenbird) && (goldenbird2)) {
						if ((locx % 2) == 0) {
							cnv.drawBitmap(bmpImg4_28,
									locx - bmpImg1.getWidth() / 2, locy
											- bmpImg1.getHeight() / 2, null);

							xi = locx - bmpImg1.getWidth() / 2;
							xf = locx + (bmpImg1.getWidth() / 2);
							yi = locy - bmpImg1.getHeight() / 2;
							yf = locy + (bmpImg1.getHeight() / 2);

						} else {
							cnv.drawBitmap(bmpImg6_28,
									locx - bmpImg3.getWidth() / 2, locy
											- bmpImg3.getHeight() / 2, null);

							xi = locx - bmpImg3.getWidth() / 2;
							xf = locx + (bmpImg3.getWidth() / 2);
							yi = locy - bmpImg3.getHeight() / 2;
							yf = locy + (bmpImg3.getHeight() / 2);

						}
					}

					else if (righttoleft && (!goldenbird) && (goldenbird2)) {
						if ((locx % 2) == 0) {
							cnv.drawBitmap(bmpImg1_28,
									locx - bmpImg1.getWidth() / 2, locy
											- bmpImg1.getHeight() / 2, null);

							xi = locx - bmpImg1.getWidth() / 2;
							xf = locx + (bmpImg1.getWidth() / 2);
							yi = locy - bmpImg1.getHeight() / 2;
							yf = locy + (bmpImg1.getHeight() / 2);

						} else {
							cnv.drawBitmap(bmpImg3_28,
									locx - bmpImg3.getWidth() / 2, locy
											- bmpImg3.getHeight() / 2, null);

							xi = locx - bmpImg3.getWidth() / 2;
							xf = locx + (bmpImg3.getWidth() / 2);
							yi = locy - bmpImg3.getHeight() / 2;
							yf = locy + (bmpImg3.getHeight() / 2);

						}
					}
					// The bullet starts at y 370 and moves up 150 per frame, so its first frame
					// puts it at 220. It is drawn there, tested, then removed below, so each
					// bullet exists for exactly one frame.
					if (fireObj != null) {
						fireY = fireY - 150;
						if (fireY > 200)
							cnv.drawBitmap(fireObj.bmpBullet, fireX, fireY,
									null);

						String coordinates = "xi:" + new Integer(xi).toString()
								+ "xf:" + new Integer(xf).toString()
								+ "fireY_min:" + new Integer(fireY_min).toString()
								+ "yi:" + new Integer(yi).toString()
								+ "yf:" + new Integer(yf).toString()
								+ "fireY:" + new Integer(fireY).toString();
						Log.d("Coordinates:", coordinates);

						// With fireY at 220, a hit needs fireX inside the bird's horizontal span
						// and the bird's bottom edge at or above y 220.
						if ((fireX >= xi) && (fireX <= xf) && (fireY >= yi)) {
							if (fireY >= yf) {
								Log.d("on DRAW", "FIRED!");
								// A golden bird needs two hits unless Gun2_unlock is set. Each hit
								// spends a bullet, and the hit sound plays on the first hit as
								// well.
								if (goldenbird && (!goldenbird2)) {

									mGoldenbirdCounter++;
									if (Gun2_unlock)
										mGoldenbirdCounter = 2;

									if (mGoldenbirdCounter == 2) {
										mGoldenbirdCounter = 0;
										current_score += 10;
										flgHit = true;
										glbBirsKilled++;

										if (current_score >= 70)
											Gun2_unlock = true;
									}

								} else if ((!goldenbird) && (goldenbird2)) {

									mGoldenbird2Counter++;
									if (Gun2_unlock)
										mGoldenbird2Counter = 2;

									if (mGoldenbird2Counter == 2) {
										mGoldenbird2Counter = 0;
										current_score += 20;
										flgHit = true;
										glbBirsKilled++;

										if (current_score >= 70)
											Gun2_unlock = true;
									}

								}

								else {
									// A plain bird scores 5 on one hit; for example, 14 plain
									// kills reach 70 and unlock single-hit golden kills.
									current_score += 5;
									glbBirsKilled++;
									flgHit = true;

									if (current_score >= 70)
										Gun2_unlock = true;

								}

								birdhit.start();

								Log.d("Action UP", "Bullets Fired:"
										+ glbBulletCount + " Killed:"
										+ glbBirsKilled);

							}

						}
						// Frees the slot so the next tap can fire, and restores the start height
						// for the next bullet.
						if (fireY <= 220) {
							fireObj = null;
							fireY = 370;
						}
					}
					// All ten shots are spent, no fall animation is pending and the round has been
					// handed on, so the loop and the music stop.
					if (glbBulletCount >= 10) {
						if (flgHit == false && isFinishing()) {
							_thread.setRunning(false);
							background.setLooping(false);
							background.stop();
						}
					}

				}

			}

		}

		/**
		 * Centre of the bird; it starts at the right edge near the top.
		 */
		private int locx = 800;
		private int locy = 40;

		/**
		 * Bullet x, set at fire time from the hunter's centre. fireY is the bullet's y and is
		 * restored to 370 after each shot.
		 */
		private int fireX = 85;
		private int fireY = 370;
		private int fireY_min;

		/**
		 * Centre x of the hunter, taken from the last drag position.
		 */
		private int moveX = 100;

		/**
		 * Set once a drag has moved the hunter, so releasing the drag doesn't fire.
		 */
		private boolean flgMove = false;
		/**
		 * True when the last press landed on the hunter's bounds; only then does a move change
		 * moveX.
		 */
		private boolean flgHunterDrag = false;
		private boolean flgHit = false;
		private boolean flgflash = false;

		/**
		 * Hunter bounds computed at each press and used only by onTouchEvent.
		 */
		private int xi, xf, yi, yf;

		Hunter objHunter = null;
		Bitmap mBackgroundImage, mBackgroundImage1;
		Bitmap remainingBullets, remainingBullets1;
		Paint mPaint = new Paint();
		Paint mPaint_score = new Paint();
		Bitmap play, pause;

		/**
		 * A press tests whether the hunter was grabbed, a move drags it, and a release without a
		 * drag is a tap that pauses or fires. Returning true keeps the event stream coming to this
		 * view.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent evnt) {
			if (evnt.getAction() == MotionEvent.ACTION_DOWN) {
				flgMove = false;
				flgHunterDrag = false;
				// For example, Xloc 50 and Yloc 300 with a 100x150 sprite give x 50 to 150 and y
				// 300 to 450.
				if (objHunter != null) {
					xi = objHunter.Xloc;
					xf = xi + objHunter.bmpHunter.getWidth();
					yi = objHunter.Yloc;
					yf = yi + objHunter.bmpHunter.getHeight();
				}
				int intX = (int) evnt.getX();
				int intY = (int) evnt.getY();

				if ((intX >= xi) && (intX <= xf) && (intY >= yi) && (intY <= yf)) {
					String coordinates = "xi:" + new Integer(xi).toString()
							+ "xf:" + new Integer(xf).toString() + "ClickX:"
							+ new Integer(intX).toString()
							+ "yi:" + new Integer(yi).toString()
							+ "yf:" + new Integer(yf).toString() + "ClickY:"
							+ new Integer(intY).toString();
					Log.d("Coordinates:", coordinates);
					flgHunterDrag = true;
					Log.d("On Touch", "HUNTER MOVE TRUE");
				}

			}

			else if (evnt.getAction() == MotionEvent.ACTION_MOVE) {
				Log.d("onTouch MouseMove", new Boolean(flgMove).toString());
				if (flgHunterDrag) {
					moveX = (int) evnt.getX();
					flgMove = true;
					Log.d("On MOVE", "HUNTER MOVE TRUE");

				}

			}

			else if (evnt.getAction() == MotionEvent.ACTION_UP) {
				// A release after dragging the hunter never counts as a shot.
				if (!flgMove) {
					if (glbBulletCount <= 9) {

						int intX = (int) evnt.getX();
						int intY = (int) evnt.getY();

						String coordinates = "ClickX:"
								+ new Integer(intX).toString() + "ClickY:"
								+ new Integer(intY).toString();
						Log.d("Coordinates:", coordinates);

						// Pause
						if ((intX>400) && (intX<475) && (intY>200) && (intY<275))
						{
							// The first tap shows the pause dialog and stops the music. Tapping
							// again only clears the flag; the music comes back only through the
							// dialog's Resume.
							if (!flgPause) {
								
								alert.show();
								flgPause = true;
								background.setLooping(false);
								background.stop();
							} else {
								flgPause = false;
							}
						} 
							
						else {

							// A bullet is created, and the tap counted, only when none is in
							// flight; taps on the pause button are not counted.
							if (fireObj == null) {
								if (glbBulletCount < 10) {
									Bitmap bmpFire = BitmapFactory
											.decodeResource(getResources(),
													R.drawable.bullet);
									bmpFire = Bitmap.createScaledBitmap(bmpFire,
											5, 20, true);
									fireObj = new Bullet(bmpFire);

									// Centres the 5-pixel bullet under the hunter. For example,
									// Xloc 50 with width 100 gives fireX 95.
									fireX = objHunter.Xloc
											+ objHunter.bmpHunter.getWidth() / 2
											- 5;

									// Releases the previous player and builds a new one so each
									// shot's sound starts from the beginning. MediaPlayer.create
									// returns null on failure, hence the check before starting.
									if (select_fire_sound == 1) {
										fire.release();
										fire = MediaPlayer.create(
												getBaseContext(),
												R.raw.ak47_fire);
										if (fire != null)
											fire.start();
									}

									else if (select_fire_sound == 2) {
										fire.release();
										fire = MediaPlayer.create(
												getBaseContext(), R.raw.gdf);
										if (fire != null)
											fire.start();
									}

									else if (select_fire_sound == 3) {
										fire.release();
										fire = MediaPlayer.create(
												getBaseContext(),
												R.raw.aug_fire);
										if (fire != null)
											fire.start();
									}

									else if (select_fire_sound == 4) {
										fire.release();
										fire = MediaPlayer.create(
												getBaseContext(),
												R.raw.famasf1_fire);
										if (fire != null)
											fire.start();
									}

									else if (select_fire_sound == 5) {
										fire.release();
										fire = MediaPlayer.create(
												getBaseContext(),
												R.raw.fs2000_fire);
										if (fire != null)
											fire.start();
									}

									else if (select_fire_sound == 6) {
										fire.release();
										fire = MediaPlayer.create(
												getBaseContext(),
												R.raw.g36c_fire);
										if (fire != null)
											fire.start();
									}

									else if (select_fire_sound == 7) {
										fire.release();
										fire = MediaPlayer.create(
												getBaseContext(),
												R.raw.gewehr43_fire);
										if (fire != null)
											fire.start();
									}

									else if (select_fire_sound == 8) {
										fire.release();
										fire = MediaPlayer.create(
												getBaseContext(),
												R.raw.hk416_fire);
										if (fire != null)
											fire.start();
									}

									else if (select_fire_sound == 9) {
										fire.release();
										fire = MediaPlayer.create(
												getBaseContext(),
												R.raw.l85a1_fire);
										if (fire != null)
											fire.start();
									}

									else if (select_fire_sound == 10) {
										fire.release();
										fire = MediaPlayer.create(
												getBaseContext(), R.raw.m4a1_fire);
										if (fire != null)
											fire.start();
									}

									else if (select_fire_sound == 11) {
										fire.release();
										fire = MediaPlayer.create(
												getBaseContext(),
												R.raw.m16_fire);
										if (fire != null)
											fire.start();
									}

									else if (select_fire_sound == 12) {
										fire.release();
										fire = MediaPlayer.create(
												getBaseContext(),
												R.raw.sg552_fire);
										if (fire != null)
											fire.start();
									}

									else if (select_fire_sound == 13) {
										fire.release();
										fire = MediaPlayer.create(
												getBaseContext(),
												R.raw.r_socom_gear_barrett);
										if (fire != null)
											fire.start();
									}

									else if (select_fire_sound == 14) {
										fire.release();
										fire = MediaPlayer
												.create(getBaseContext(),
														R.raw.r_tar21_assault_rifles);
										if (fire != null)
											fire.start();

									} else {
										fire.release();
										fire = MediaPlayer.create(
												getBaseContext(), R.raw.shot);
										if (fire != null)
											fire.start();
									}
								// A setting of 1 vibrates for 200 ms on each counted tap.
								if (settings.vibration_OnOff == 1) {
									vb = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
									vb.vibrate(200);
								}
								// Counts the tap as a shot; the counter in onDraw ends the round
								// when this reaches 10.
								glbBulletCount++;
								Log.d("Action UP", "Bullets Fired:" + glbBulletCount
										+ " Killed:" + glbBirsKilled);
								}
							}

						}

					}

					// Out of bullets
					else {
						// A tap with no bullets left sends the real kill count to Riflec,
						// finishes, and stops the loop and the music.
						bundle.putInt("killed", glbBirsKilled);
						Intent start = new Intent(MainIntentc.this, Riflec.class);
						start.putExtras(bundle); // put the bundle in the intent
						startActivityForResult(start, 0);
						finish();
						_thread.setRunning(false);
						background.setLooping(false);
						background.stop();
					}
				}

			}

			return true;
		}

	}

	/**
	 * Each pass of the loop is one game step with no fixed timing, so bird and bullet speeds are
	 * per frame rather than per second. _run is written from other threads and checked once per
	 * pass.
	 */
	class TutorialThread extends Thread {
		
		private SurfaceHolder _surfaceHolder;
		private CustomView _panel;
		private boolean _run = false;

		public TutorialThread(SurfaceHolder surfaceHolder, CustomView panel) {
			_surfaceHolder = surfaceHolder;
			_panel = panel;
		}

		/**
		 * Sleeps one second, then asks the panel to mark this thread running and start it.
		 */
		public void delayAndRestart() {
			for (int i = 0; i < 1; ++i) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			_panel.ResetThread();
		}

		public void setRunning(boolean run) {
			_run = run;
		}

		@Override
		public void run() {
			Canvas c;
			while (_run) {
				c = null;
				try {
					// lockCanvas can return null when the surface is not available. onDraw then
					// fails inside the inner try and nothing is posted.
					c = _surfaceHolder.lockCanvas(null);
					// Holding the holder's lock keeps the frame from overlapping other code that
					// synchronizes on the same holder.
					synchronized (_surfaceHolder) {
						try {
							// Any exception in a frame is discarded so the loop keeps running; the
							// frame's state changes up to that point remain.
							_panel.onDraw(c);
						} catch (Exception e) {
						}
					}
				} finally {
					// do this in a finally so that if an exception is thrown
					// during the above, we don't leave the Surface in an
					// inconsistent state
					if (c != null) {
						// Posting in the finally block releases the canvas even when the frame
						// fails.
						_surfaceHolder.unlockCanvasAndPost(c);
					}
				}
			}
		}
	}

	/**
	 * Holds only the bullet sprite; its position lives in the view's fireX and fireY.
	 */
	public class Bullet {
		public Bitmap bmpBullet;

		public Bullet(Bitmap bmpIMG) {
			bmpBullet = bmpIMG;
		}
	}

	/**
	 * Holds the hunter sprite and its top-left position; onDraw rewrites both coordinates every
	 * frame.
	 */
	public class Hunter {
		public Bitmap bmpHunter;
		public int Xloc;
		public int Yloc;

		public Hunter(Bitmap bmpIMG) {
			bmpHunter = bmpIMG;
			// These start values apply only until the first frame, which sets x from moveX and y
			// to 300.
			Xloc = 100;
			Yloc = 450;
		}

	}

}
