/*
 * Runs one round of a bird-shooting game on a SurfaceView: a background thread repeatedly locks
 * the surface and calls CustomView.onDraw, which moves a bird along its path, advances the
 * player's bullet, tests for a hit and draws the bullet gauge and hunter. Touch events on the same
 * view drag the hunter sideways, toggle pause or fire a bullet, and onDraw then acts on the bullet
 * and hit state those events set. Static counters for shots fired, birds killed, level and score
 * are shared between the activity, its view and its dialogs. Once ten shots are counted, the kill
 * count is put in a Bundle, the Rifle activity is started and this one finishes. onCreate has to
 * run first, because it builds the bundle, the dialogs and the sound players that the view and its
 * callbacks use.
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

public class MainIntent extends Activity {
	/**
	 * Shots counted in this round. It goes up by one for every non-drag tap that arrives while
	 * fewer than ten are counted, whether or not that tap fired. When it reaches 10, the round
	 * ends.
	 */
	static int glbBulletCount = 0;
	/**
	 * Birds killed in this round. onDraw increments it when a hit scores, and it is sent on as the
	 * "killed" extra.
	 */
	static int glbBirsKilled = 0;
	/**
	 * Reset to 1 on exit, and also assigned 1 at the start of every frame in onDraw.
	 */
	public static int glbLevel = 1;
	/**
	 * A normal bird adds 5 per kill, goldenbird adds 10 and goldenbird2 adds 20. Reaching 70 sets
	 * Gun2_unlock, and any score from 70 to 80 shows the "New Gun Loaded" text.
	 */
	public static int current_score=0;
	MediaPlayer background,birdhit,fire;
	Vibrator vb;
	public boolean flgPause = false;
	/**
	 * Horizontal step of the bird, in pixels per frame. It grows by 10 on the first frame of each
	 * kill animation, so 25 becomes 35 and then 45. It is forced back to 25 while either golden
	 * counter equals 1.
	 */
	int speed = 25;
	/**
	 * Frame index of the falling-bird animation: values 0 to 2 draw a frame, and 3 resets the
	 * bird.
	 */
	int hit = 0;
	private Bundle bundle;
	AlertDialog alert,alert2;
	/**
	 * Lowest point of the current zigzag dip, from Random.nextInt(140), so it falls in 0..139.
	 */
	int randval;
	/**
	 * Hits on the current goldenbird. The kill scores on the second hit, or on the first hit once
	 * Gun2_unlock is true, because the counter is then set straight to 2.
	 */
	int mGoldenbirdCounter =0;
	/**
	 * Hits on the current goldenbird2. The kill scores when this counter reaches 2.
	 */
	int mGoldenbird2Counter =0;
		/**
		 * Direction of flight. It flips to false when locx drops to 40 or below, and back to true
		 * at 800 or above.
		 */
		boolean righttoleft = true;
		/**
		 * True while the bird is descending toward randval, false while it climbs back to 40.
		 */
		boolean flgzigzag = false;
		/**
		 * While false, onDraw holds locy at 40 and the bird flies level.
		 */
		boolean startzigzag = false;
		/**
		 * These two flags choose the sprite set and the scoring rule for the current bird. Both
		 * are cleared when a kill animation ends.
		 */
		boolean goldenbird = false;
		boolean goldenbird2 = false;
		boolean Gun2_unlock = false;
		/**
		 * Index 0 to 14 that picks the shot sound. onCreate creates the fire player only for 0 to
		 * 14, while onTouchEvent plays the default shot for any value outside 1 to 14.
		 */
		static int select_fire_sound = 0;
		
	/**
	 * Inflates R.layout.menu as the options menu, which supplies the R.id.exit item handled below.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.layout.menu, menu);
		return true;
	}

	/**
	 * Exit stops the looping music and zeroes every static counter before finishing, so the next
	 * round begins from level 1 with no score.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.exit:
			background.setLooping(false);
			background.stop();
			glbLevel = 1;
			current_score=0;
			glbBulletCount=0;
			glbBirsKilled=0;
			finish();
			break;
		}
		return true;
	}

	/**
	 * Holds the hunter bitmap and its top-left corner. onDraw overwrites Xloc from moveX and sets
	 * Yloc to 300 every frame, so the constructor's 100 and 450 last only until the first frame.
	 */
	public class Hunter {
		public Bitmap bmpHunter;
		public int Xloc;
		public int Yloc;

		public Hunter(Bitmap bmpImg) {
			this.bmpHunter = bmpImg;
			Xloc = 100;
			Yloc = 450;
		}

	}

	/**
	 * Carries only the bullet image. Its position is kept in CustomView's fireX and fireY, and a
	 * non-null fireObj means a bullet is in flight.
	 */
	public class Bullet {
		public Bitmap bmpBullet;

		public Bullet(Bitmap bmpImg) {
			this.bmpBullet = bmpImg;
		}
	}

	/**
	 * Render loop: for as long as _run stays true, it draws one frame per iteration onto the
	 * view's surface.
	 */
	class TutorialThread extends Thread {
		private SurfaceHolder _surfaceHolder;
		private CustomView _panel;
		private boolean _run = false;

		public TutorialThread(SurfaceHolder surfaceHolder, CustomView panel) {
			this._surfaceHolder = surfaceHolder;
			this._panel = panel;
		}

		/**
		 * Waits one second, then asks the panel to set its thread running and call start on it
		 * again.
		 */
		public void delayAndRestart() {
			for (int i = 0; i < 1; i++) {
				try {
					sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			_panel.ResetThread();
		}
		

		/**
		 * The loop checks this flag only at the top of each iteration, so setting it to false ends
		 * the loop after the frame being drawn.
		 */
		public void setRunning(boolean run) {
			this._run = run;
		}

		@Override
		public void run() {
			Canvas c;
			while (_run) {
				c = null;
				try {
					// lockCanvas can return null while the surface is not ready. onDraw then
					// throws, the catch below absorbs it, and the finally block skips the unlock.
					c = _surfaceHolder.lockCanvas(null);
					// Holding the holder's lock during the draw keeps other code that synchronizes
					// on the same holder out until the frame is complete.
					synchronized (_surfaceHolder) {
						// Any exception from onDraw is discarded, so one bad frame does not end
						// the loop.
						try{
						_panel.onDraw(c);
						}				
						catch(Exception e)
						{}
					}
				} finally {
					// A canvas is posted only if it was actually locked, and posting it makes the
					// frame visible.
					if (c != null) {
						// Do this in a finally so that if an exception is
						// thrown during the above, we don't leave the Surface
						// in an inconsistent state
						_surfaceHolder.unlockCanvasAndPost(c);
					}
				}
			}
		}
	}

	/**
	 * Game surface: it owns the render thread, the bird and bullet positions and the touch
	 * handling. It draws only when the thread calls onDraw.
	 */
	class CustomView extends SurfaceView implements SurfaceHolder.Callback {
		private TutorialThread _thread;
		/**
		 * Hunter bounds set on ACTION_DOWN in onTouchEvent. onDraw declares locals with the same
		 * names, which hide these fields inside that method.
		 */
		private int xi, xf, yi, yf;
		Bullet fireObj = null;
		Bitmap mBackgroundImage, Holder, mBackgroundImage1;
		Paint mPaint = new Paint();
		Paint mPaint_score = new Paint();
		/**
		 * locx and locy are the bird's centre, fireX and fireY are the bullet's top-left corner,
		 * and moveX is the hunter's centre x taken from dragging.
		 */
		private int locx = 800, locy = 40, fireX = 85, fireY = 370, fireY_min,moveX=100;
		private boolean flgMove = false, flgHunterDrag = false, flgHit = false,flgflash=false;
		Bitmap remainingBullets,remainingBullets1,flash;
	Hunter objHunter = null;
		Bitmap play,pause;

		public CustomView(Context context) {
			super(context);
			// Registering the callback makes surfaceCreated and surfaceDestroyed start and stop
			// the render thread.
			getHolder().addCallback(this);
			setFocusable(true);
			Log.e("GraphicsApp", "CustomView constructor.");
			
			// Play and pause icons are scaled to 75x75 once and drawn at (375,200) every frame.
			play = BitmapFactory.decodeResource(getResources(), R.drawable.play1);
			pause = BitmapFactory.decodeResource(getResources(), R.drawable.pause1);
			play = Bitmap.createScaledBitmap(play,75, 75, true);
			pause = Bitmap.createScaledBitmap(pause,75,75, true);
	
		}
		
		/**
		 * Relies on _thread already having been created by surfaceCreated.
		 */
		public void ResetThread() {
			_thread.setRunning(true);
			_thread.start();
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
		}

		/**
		 * A new thread is made on every surface creation, because the previous one was joined and
		 * ended in surfaceDestroyed. The looping background music starts here as well.
		 */
		public void surfaceCreated(SurfaceHolder holder) {
			Log.e("GraphicsApp", "override surfaceCreated.");
			_thread = new TutorialThread(getHolder(), this);
			_thread.setRunning(true);
			_thread.start();

		background = MediaPlayer.create(getBaseContext(), R.raw.music);
		background.setLooping(true); // Set looping 
		if (settings.music_OnOff == 1)
			background.start(); 
		}

		/**
		 * Clears the run flag and then joins, retrying after each interrupt until the thread has
		 * exited, so no frame is drawn on a destroyed surface.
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

		/**
		 * Draws one frame in a fixed order: background, pause or play icon, bullet gauge, hunter,
		 * then either the current kill-animation frame or the moving bird with the bullet step and
		 * hit test. Every bitmap is decoded again on each frame.
		 */
		@Override
		public void onDraw(Canvas c) {
		
				mPaint.setTextSize(30);
			    mPaint.setColor(Color.WHITE);
			    mPaint.setTextAlign(Paint.Align.RIGHT);
			    
			    mPaint_score.setTextSize(20);
			    mPaint_score.setColor(Color.WHITE);
			    mPaint_score.setTextAlign(Paint.Align.RIGHT);
			 
			    
			    
			// The background is scaled to a fixed 854x480, and all drawing coordinates below
			// assume that size.
			mBackgroundImage = BitmapFactory.decodeResource(getResources(),
					R.drawable.bg_new);
			mBackgroundImage=Bitmap.createScaledBitmap(mBackgroundImage,
					854 , 480, true); 
			c.drawBitmap(mBackgroundImage, 0, 0, null);
			
			 glbLevel =1;
			if (!flgPause) {
				c.drawBitmap(pause, 375, 200, null);
			} else {
				c.drawBitmap(play, 375, 200, null);
			}
				   
// The banner appears only while the score is between 70 and 80 inclusive.
if(current_score >= 70&&current_score<=80)
{
	c.drawText("New Gun Loaded", 250, 380, mPaint);
}
			
			remainingBullets = BitmapFactory.decodeResource(getResources(), R.drawable.gun_bullet);
                  remainingBullets=Bitmap.createScaledBitmap(remainingBullets,10,20, true);
				  remainingBullets1 = BitmapFactory.decodeResource(getResources(), R.drawable.gun_bullet_empty);
                  remainingBullets1=Bitmap.createScaledBitmap(remainingBullets1,10,20, true);
				  
				  flash = BitmapFactory.decodeResource(getResources(), R.drawable.flash);
                  flash=Bitmap.createScaledBitmap(flash,834,480, true);
			    // The gauge draws ten icons at y 400, at x positions from 834 down to 744 in steps
			    // of 10. Icon k, counting from 0, shows as spent once glbBulletCount exceeds k.
			    // For example, with a count of 3, the icons at 834, 824 and 814 are spent and the
			    // other seven are full.
			    if(glbBulletCount<=10)
				{
				
			
					if (glbBulletCount < 1)
						c.drawBitmap(remainingBullets, 834, 400, null);
					else
						c.drawBitmap(remainingBullets1, 834, 400, null);

					if (glbBulletCount < 2)
						c.drawBitmap(remainingBullets, 824, 400, null);
					else
						c.drawBitmap(remainingBullets1, 824, 400, null);

					if (glbBulletCount < 3)
						c.drawBitmap(remainingBullets, 814, 400, null);
					else
						c.drawBitmap(remainingBullets1, 814, 400, null);

					if (glbBulletCount < 4)
						c.drawBitmap(remainingBullets, 804, 400, null);
					else
						c.drawBitmap(remainingBullets1, 804, 400, null);

					if (glbBulletCount < 5)
						c.drawBitmap(remainingBullets, 794, 400, null);
					else
						c.drawBitmap(remainingBullets1, 794, 400, null);

					if (glbBulletCount < 6)
						c.drawBitmap(remainingBullets, 784, 400, null);
					else
						c.drawBitmap(remainingBullets1, 784, 400, null);

					if (glbBulletCount < 7)
						c.drawBitmap(remainingBullets, 774, 400, null);
					else
						c.drawBitmap(remainingBullets1, 774, 400, null);

					if (glbBulletCount < 8)
						c.drawBitmap(remainingBullets, 764, 400, null);
					else
						c.drawBitmap(remainingBullets1, 764, 400, null);

					if (glbBulletCount < 9)
						c.drawBitmap(remainingBullets, 754, 400, null);
					else
						c.drawBitmap(remainingBullets1, 754, 400, null);

					if (glbBulletCount < 10)
						c.drawBitmap(remainingBullets, 744, 400, null);
					else {
						// With ten shots counted and the last bullet gone, this frame starts the
						// Rifle activity with the kill count, finishes this activity, and stops
						// both the render loop and the music.
						c.drawBitmap(remainingBullets1, 744, 400, null);
						if (fireObj == null) {
							bundle.putInt("killed",glbBirsKilled);
							Intent start = new Intent(MainIntent.this, Rifle.class);
							start.putExtras(bundle);
							MainIntent.this.startActivityForResult(start, 0);
							finish();
							_thread.setRunning(false);
							background.setLooping(false);
							background.stop();
						}
					}
				
			        
				}
if(flgflash)
{
        c.drawBitmap(flash,0,0, null);
flgflash=false;
}
			// The hunter is created once, on the first frame that is not paused. Its image is
			// scaled to 100x150.
			Bitmap Holder = BitmapFactory.decodeResource(getResources(),
					R.drawable.huntersmall);
			Holder = Bitmap.createScaledBitmap(Holder, 100, 150, true);
			if (!flgPause && objHunter == null) // For Creating Hunter
				objHunter = new Hunter(Holder);

			// Centres the hunter on moveX. For example, moveX 100 minus half of 100 puts Xloc at
			// 50.
			objHunter.Xloc = moveX - Holder.getWidth() / 2;
			objHunter.Yloc = 300;
			c.drawBitmap(objHunter.bmpHunter, objHunter.Xloc, objHunter.Yloc,
					null);
			// Kill animation: three frames drawn at the bird's last position, with no horizontal
			// movement. goldenbird2 uses the bluebirddown images and every other bird uses bird4
			// to bird6.
			if (flgHit) {
				if (hit == 0) {
				
					Log.d("onDraw", "Hit Paradigm");
					Bitmap bmpImgHit = BitmapFactory.decodeResource(
							getResources(), R.drawable.bluebirddown1);
					Bitmap bmpImgHit2 = BitmapFactory.decodeResource(
							getResources(), R.drawable.bird4);
					if (goldenbird2)
						c.drawBitmap(bmpImgHit, locx - bmpImgHit.getWidth() / 2,
								locy - bmpImgHit.getHeight() / 2, null);
					else
						c.drawBitmap(bmpImgHit2,
								locx - bmpImgHit.getWidth() / 2,
								locy - bmpImgHit.getHeight() / 2, null);
					// Each kill makes the next bird 10 pixels per frame faster.
					hit++;
					speed = speed + 10;
				} else if (hit == 1) {
					Bitmap bmpImgHit = BitmapFactory.decodeResource(
							getResources(), R.drawable.bluebirddown2);
					Bitmap bmpImgHit2 = BitmapFactory.decodeResource(
							getResources(), R.drawable.bird5);
					if (goldenbird2)
						c.drawBitmap(bmpImgHit, locx - bmpImgHit.getWidth() / 2,
								locy - bmpImgHit.getHeight() / 2, null);
					else
						c.drawBitmap(bmpImgHit2,
								locx - bmpImgHit.getWidth() / 2,
								locy - bmpImgHit.getHeight() / 2, null);

					hit++;
				} else if (hit == 2) {
					Bitmap bmpImgHit = BitmapFactory.decodeResource(
							getResources(), R.drawable.bluebirddown3);
					Bitmap bmpImgHit2 = BitmapFactory.decodeResource(
							getResources(), R.drawable.bird6);
					if (goldenbird2)
						c.drawBitmap(bmpImgHit, locx - bmpImgHit.getWidth() / 2,
								locy - bmpImgHit.getHeight() / 2, null);
					else
						c.drawBitmap(bmpImgHit2,
								locx - bmpImgHit.getWidth() / 2,
								locy - bmpImgHit.getHeight() / 2, null);

					hit++;
						
					// On the last animation frame, if the tenth shot has been used, the render
					// loop and music stop.
					if (glbBulletCount >= 10) {
						
						_thread.setRunning(false);
						background.setLooping(false);
						background.stop();
					
					} 

				} else {
					// The fourth call ends the animation: the bird respawns at (800,40), the
					// bullet is cleared and fireY returns to its start of 370.
					flgHit = false;
					fireObj = null;
					goldenbird=false;
					goldenbird2=false;
					hit = 0;
					fireY = 370;
					locx = 800;
					locy = 40;
					// At levels 3 and 4, the kill count decides whether the next bird is golden.
					// For example, at level 4 with two kills, goldenbird is set, and with four
					// kills, goldenbird2 is set.
					if (glbLevel == 3)	{
						if (glbBirsKilled == 2 || glbBirsKilled ==5||glbBirsKilled==7)
								goldenbird = true;
					}
					else if (glbLevel == 4)	{
						if (glbBirsKilled == 2 || glbBirsKilled ==6)
								goldenbird = true;
						else if(glbBirsKilled ==4||glbBirsKilled ==8)
							goldenbird2=true;
					}

				}

			} else {
				// While paused, nothing moves or is drawn past this point except the background,
				// icon, gauge and hunter.
				if (!flgPause) {
					// Zigzag: the bird descends 20 pixels per frame until it reaches randval, then
					// climbs back to 40 and picks a new randval. For example, with randval 95,
					// locy goes 40, 60, 80, 100 and then turns.
					if (startzigzag) {
						if (flgzigzag) {
							locy = locy + 20;
							if (locy >= randval) {

								flgzigzag = false;
							}
						} else {
							locy = locy - 20;
							if (locy <= 40)
							{
								Random rand = new Random();
								randval = rand.nextInt(140);
								flgzigzag = true;
							}
						}
					} else {
						locy = 40;
					}
					// A first hit on a golden bird leaves its counter at 1, which resets speed to
					// 25 for as long as that lasts.
					if (righttoleft) {
						if(mGoldenbirdCounter == 1||mGoldenbird2Counter ==1)
						{
							speed=25;
							locx = locx - speed;
						}
						else
					
						locx = locx - speed;
					

						// There is no clamp, so the bird can overshoot the turn point by up to one
						// step. For example, at speed 25 it can reach 25 before turning.
						if (locx <= 40) {
							righttoleft = false;
						}
					} else {
						if(mGoldenbirdCounter == 1||mGoldenbird2Counter ==1)
						{
							speed=25;
							locx = (locx + speed);
						}
						else
					    locx = locx + speed;
						
						if (locx >= 800) {
							righttoleft = true;
						}
					}
					
					Log.d("onDraw", "locx: " + locx + "locy: " + locy);
					Bitmap bmpImg1 = BitmapFactory.decodeResource(
							getResources(), R.drawable.bird1);
					Bitmap bmpImg3 = BitmapFactory.decodeResource(
							getResources(), R.drawable.bird3);
					Bitmap bmpImg4 = BitmapFactory.decodeResource(
							getResources(), R.drawable.bird11);
					Bitmap bmpImg6 = BitmapFactory.decodeResource(
							getResources(), R.drawable.bird31);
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
					 
					// bird bounds for this frame; stay 0 when no bird is drawn
					int xi = 0;
					int xf = 0;
					int yi = 0;
					int yf = 0;
					// The sprite set depends on direction and the two golden flags. The parity of
					// locx alternates between two wing frames, and because speed is always odd
					// (25, 35, 45 and so on), the parity flips on every frame. If both golden
					// flags are true, no bird is drawn and the bounds stay 0.
					if (righttoleft && !goldenbird && !goldenbird2) {
						if (locx % 2 == 0) {
							c.drawBitmap(bmpImg1, locx - bmpImg1.getWidth() / 2,
									locy - bmpImg1.getHeight() / 2, null);
							xi = locx - bmpImg1.getWidth() / 2;
							xf = locx + bmpImg1.getWidth() / 2;
							yi = locy - bmpImg1.getHeight() / 2;
							yf = locy + bmpImg1.getHeight() / 2;
						} else {
							c.drawBitmap(bmpImg3, locx - bmpImg3.getWidth() / 2,
									locy - bmpImg3.getHeight() / 2, null);
							xi = locx - bmpImg3.getWidth() / 2;
							xf = locx + bmpImg3.getWidth() / 2;
							yi = locy - bmpImg3.getHeight() / 2;
							yf = locy + bmpImg3.getHeight() / 2;
						}
					} else if (righttoleft && goldenbird && !goldenbird2) {
						if (locx % 2 == 0) {
							c.drawBitmap(bmpImg1_2, locx - bmpImg1_2.getWidth() / 2,
									locy - bmpImg1_2.getHeight() / 2, null);
							xi = locx - bmpImg1_2.getWidth() / 2;
							xf = locx + bmpImg1_2.getWidth() / 2;
							yi = locy - bmpImg1_2.getHeight() / 2;
							yf = locy + bmpImg1_2.getHeight() / 2;
						} else {
							c.drawBitmap(bmpImg3_2, locx - bmpImg3_2.getWidth() / 2,
									locy - bmpImg3_2.getHeight() / 2, null);
							xi = locx - bmpImg3_2.getWidth() / 2;
							xf = locx + bmpImg3_2.getWidth() / 2;
							yi = locy - bmpImg3_2.getHeight() / 2;
							yf = locy + bmpImg3_2.getHeight() / 2;
						}
					} else if (!righttoleft && !goldenbird && !goldenbird2) {
						// The left-to-right sprites are placed and bounded using the sizes of
						// bird1 and bird3 rather than their own sizes.
						if (locx % 2 == 0) {
							c.drawBitmap(bmpImg4, locx - bmpImg1.getWidth() / 2,
									locy - bmpImg1.getHeight() / 2, null);
							xi = locx - bmpImg1.getWidth() / 2;
							xf = locx + bmpImg1.getWidth() / 2;
							yi = locy - bmpImg1.getHeight() / 2;
							yf = locy + bmpImg1.getHeight() / 2;
						} else {
							c.drawBitmap(bmpImg6, locx - bmpImg3.getWidth() / 2,
									locy - bmpImg3.getHeight() / 2, null);
							xi = locx - bmpImg3.getWidth() / 2;
							xf = locx + bmpImg3.getWidth() / 2;
							yi = locy - bmpImg3.getHeight() / 2;
							yf = locy + bmpImg3.getHeight() / 2;
						}
					} else if (!righttoleft && goldenbird && !goldenbird2) {
						if (locx % 2 == 0) {
							c.drawBitmap(bmpImg4_2, locx - bmpImg1.getWidth() / 2,
									locy - bmpImg1.getHeight() / 2, null);
							xi = locx - bmpImg1.getWidth() / 2;
							xf = locx + bmpImg1.getWidth() / 2;
							yi = locy - bmpImg1.getHeight() / 2;
							yf = locy + bmpImg1.getHeight() / 2;
						} else {
							c.drawBitmap(bmpImg6_2, locx - bmpImg3.getWidth() / 2,
									locy - bmpImg3.getHeight() / 2, null);
							xi = locx - bmpImg3.getWidth() / 2;
							xf = locx + bmpImg3.getWidth() / 2;
							yi = locy - bmpImg3.getHeight() / 2;
							yf = locy + bmpImg3.getHeight() / 2;
						}
					}
					else if (!righttoleft && !goldenbird && goldenbird2) {
						if (locx % 2 == 0) {
							c.drawBitmap(bmpImg4_28, locx - bmpImg1.getWidth() / 2,
									locy - bmpImg1.getHeight() / 2, null);
							xi = locx - bmpImg1.getWidth() / 2;
							xf = locx + bmpImg1.getWidth() / 2;
							yi = locy - bmpImg1.getHeight() / 2;
							yf = locy + bmpImg1.getHeight() / 2;
						} else {
							c.drawBitmap(bmpImg6_28, locx - bmpImg3.getWidth() / 2,
									locy - bmpImg3.getHeight() / 2, null);
							xi = locx - bmpImg3.getWidth() / 2;
							xf = locx + bmpImg3.getWidth() / 2;
							yi = locy - bmpImg3.getHeight() / 2;
							yf = locy + bmpImg3.getHeight() / 2;
						}
					}
					else if (righttoleft && !goldenbird && goldenbird2) {
						if (locx % 2 == 0) {
							c.drawBitmap(bmpImg1_28, locx - bmpImg1.getWidth() / 2,
									locy - bmpImg1.getHeight() / 2, null);
							xi = locx - bmpImg1.getWidth() / 2;
							xf = locx + bmpImg1.getWidth() / 2;
							yi = locy - bmpImg1.getHeight() / 2;
							yf = locy + bmpImg1.getHeight() / 2;
						} else {
							c.drawBitmap(bmpImg3_28, locx - bmpImg3.getWidth() / 2,
									locy - bmpImg3.getHeight() / 2, null);
							xi = locx - bmpImg3.getWidth() / 2;
							xf = locx + bmpImg3.getWidth() / 2;
							yi = locy - bmpImg3.getHeight() / 2;
							yf = locy + bmpImg3.getHeight() / 2;
						}
					}

					// The bullet moves 150 pixels per frame from 370, so on its first frame fireY
					// is 220. That frame draws it and runs the hit test at y 220, and the check
					// further down then removes it.
					if (fireObj != null) {
						fireY = fireY - 150; // fire velocity
						if (fireY > 200)
							c.drawBitmap(fireObj.bmpBullet, fireX, fireY, null);
						String s = "xi:" + new Integer(xi).toString() + "xf:"
								+ new Integer(xf).toString() + "fireY_min:"
								+ new Integer(fireY_min).toString() + "yi:"
								+ new Integer(yi).toString() + "yf:"
								+ new Integer(yf).toString() + "fireY:"
								+ new Integer(fireY).toString();
						Log.d("Coordinates:", s);
						// The test needs fireX within the bird's horizontal span and fireY at or
						// below the bird's bottom edge yf. With fireY at 220, that means the
						// bird's box must lie at or above y 220.
						if (fireX >= xi && fireX <= xf && fireY >= yi
								&& fireY >= yf) {
							Log.d("on DRAW", "FIRED!");
							// A golden bird scores only when its counter reaches 2. Until then the
							// hit plays the sound but sets no flgHit, and the bird keeps flying.
							if (goldenbird == true && goldenbird2 == false) {
								mGoldenbirdCounter++;
								if(Gun2_unlock)
			   						mGoldenbirdCounter = 2;
								if (mGoldenbirdCounter == 2) {
									mGoldenbirdCounter = 0;
									current_score = current_score + 10;
									flgHit = true;
									glbBirsKilled++;
									if(current_score >= 70)
		   								{
		   									Gun2_unlock = true;
		   									
		   								}
									
								} 
							}
							else if (goldenbird == false && goldenbird2 == true) {
								mGoldenbird2Counter++;
								if(Gun2_unlock)
			   						mGoldenbirdCounter = 2;
								if (mGoldenbird2Counter == 2) {
									mGoldenbird2Counter = 0;
									current_score = current_score + 20;
									flgHit = true;
									glbBirsKilled++;
									if(current_score >= 70)
		   								{
		   									Gun2_unlock = true;
		   									
		   								}
									
								} 
							}
							else {
								current_score = current_score + 5;
								glbBirsKilled++;
								flgHit = true;
								if(current_score >= 70)
  								{
  									Gun2_unlock = true;
  									
  								}
								
							}
							// Plays on every qualifying hit, including a golden hit that does not
							// kill.
							birdhit.start();
							

							Log.d("Action UP", "Bullets Fired:"
									+ (glbBulletCount) + " Killed:"
									+ glbBirsKilled);
						}
						// Clearing fireObj lets the next tap fire again.
						if (fireY <= 220) {
							fireObj = null;
							fireY = 370;
						}

					}

					// With ten shots used, no kill animation running and the round handed on by
					// the gauge block above, the loop and music stop.
					if (glbBulletCount >= 10 && flgHit == false && isFinishing()) {
						
						_thread.setRunning(false);
						background.setLooping(false);
						background.stop();

					} 
				}
			}

		}

		
		/**
		 * ACTION_DOWN decides whether the touch starts a hunter drag. ACTION_MOVE moves the hunter
		 * while dragging. ACTION_UP that was not a drag acts as a tap that pauses, fires or ends
		 * the round.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent evnt) {
			int intX, intY;
			String s;
			if (evnt.getAction() == MotionEvent.ACTION_DOWN) {
				flgMove = false;
				flgHunterDrag = false;
				// Before the hunter exists, the bounds keep their previous values, which start at
				// 0.
				if (objHunter != null) {
					xi = objHunter.Xloc;
					xf = xi + objHunter.bmpHunter.getWidth();
					yi = objHunter.Yloc;
					yf = yi + objHunter.bmpHunter.getHeight();
				}
				intX = (int) evnt.getX();
				intY = (int) evnt.getY();
				// The bounds are inclusive. For example, a hunter at (50,300) of size 100x150
				// accepts x from 50 to 150 and y from 300 to 450.
				if (intX >= xi && intX <= xf && intY >= yi && intY <= yf) {
					s = "xi:" + new Integer(xi).toString() + "xf:"
							+ new Integer(xf).toString() + "ClickX:"
							+ new Integer(intX).toString() + "yi:"
							+ new Integer(yi).toString() + "yf:"
							+ new Integer(yf).toString() + "ClickY:"
							+ new Integer(intY).toString();
					Log.d("Coordinates:", s);
					flgHunterDrag = true;
					Log.d("On Touch", "HUNTER MOVE TRUE");
				}
			}
			else if (evnt.getAction() == MotionEvent.ACTION_MOVE) {
				s = new Boolean(flgMove).toString();
				Log.d("onTouch MouseMove", s);

				if (flgHunterDrag == true) {
					// Only the x coordinate follows the finger, and onDraw re-centres the hunter
					// on it in the next frame.
					moveX = (int) evnt.getX();
					flgMove = true;
					Log.d("On MOVE", "HUNTER MOVE TRUE");
				}
			} 
			else if (evnt.getAction() == MotionEvent.ACTION_UP) {
				// A press on the hunter released without moving still counts as a tap here.
				if (flgMove == false)
				{
					if (glbBulletCount <= (10-1)) {
					intX = (int) evnt.getX();
					intY = (int) evnt.getY();
					s = "ClickX:" + new Integer(intX).toString() + "ClickY:"
							+ new Integer(intY).toString();
					Log.d("Coordinates:", s);
					// Pause region: 400 < x < 475 and 200 < y < 275. Pausing shows the pause
					// dialog and stops the music. A second tap here clears flgPause without
					// restarting the music, which only the dialog's Resume button does.
					if (intX >400 && intX <475 && intY >200 && intY <275) {

						if (flgPause == false) {// pause
							alert.show();
							flgPause = true;
							background.setLooping(false);
							background.stop();
						} else
							flgPause = false;//play
					}
					
					// fire
					else if (fireObj == null
							&& glbBulletCount < 10) {
						Bitmap bmpFire;
						bmpFire = BitmapFactory.decodeResource(getResources(),
								R.drawable.bullet);

						bmpFire = Bitmap.createScaledBitmap(bmpFire, 5, 20,
								true);
						fireObj = new Bullet(bmpFire);

						// The bullet starts at the hunter's centre minus 5. For example, Xloc 50 +
						// 50 − 5 gives fireX 95.
						fireX = (objHunter.Xloc + objHunter.bmpHunter
									.getWidth() / 2) - 5;
							
						
						// Each shot releases the previous fire player and creates a new one for the
						// chosen sound. MediaPlayer.create returns null on failure, which is why
						// each start is guarded.
						if(select_fire_sound == 1)
						{
							fire.release();
							fire = MediaPlayer.create(getBaseContext(), R.raw.ak47_fire);
							if(fire != null)
								fire.start();
						}
						else if(select_fire_sound== 2)
						{fire.release();
						fire = MediaPlayer.create(getBaseContext(), R.raw.gdf);
						if(fire != null)
							fire.start();
						}
						else if(select_fire_sound == 3)
						{
							fire.release();
							fire = MediaPlayer.create(getBaseContext(), R.raw.aug_fire);
							if(fire != null)
								fire.start();	
						}
						
						else if(select_fire_sound == 4)
						{
							fire.release();
							fire = MediaPlayer.create(getBaseContext(), R.raw.famasf1_fire);
							if(fire != null)
								fire.start();	
						}
else if(select_fire_sound == 5)
						{
							fire.release();
							fire = MediaPlayer.create(getBaseContext(), R.raw.fs2000_fire);
							if(fire != null)
								fire.start();	
						}
else if(select_fire_sound == 6)
						{
							fire.release();
							fire = MediaPlayer.create(getBaseContext(), R.raw.g36c_fire);
							if(fire != null)
								fire.start();	
						}
	else if(select_fire_sound == 7)
						{
							fire.release();
							fire = MediaPlayer.create(getBaseContext(), R.raw.gewehr43_fire);
							if(fire != null)
								fire.start();	
						}
					else if(select_fire_sound == 8)
						{
							fire.release();
							fire = MediaPlayer.create(getBaseContext(), R.raw.hk416_fire);
							if(fire != null)
								fire.start();	
						}
else if(select_fire_sound == 9)
						{
							fire.release();
							fire = MediaPlayer.create(getBaseContext(), R.raw.l85a1_fire);
							if(fire != null)
								fire.start();	
						}
else if(select_fire_sound == 10)
						{
							fire.release();
							fire = MediaPlayer.create(getBaseContext(), R.raw.m4a1_fire);
							if(fire != null)
								fire.start();	
						}
						else if(select_fire_sound == 11)
						{
							fire.release();
							fire = MediaPlayer.create(getBaseContext(), R.raw.m16_fire);
							if(fire != null)
								fire.start();	
						}
else if(select_fire_sound == 12)
						{
							fire.release();
							fire = MediaPlayer.create(getBaseContext(), R.raw.sg552_fire);
							if(fire != null)
								fire.start();	
						}

	else if(select_fire_sound == 13)
						{
							fire.release();
							fire = MediaPlayer.create(getBaseContext(), R.raw.r_socom_gear_barrett);
							if(fire != null)
								fire.start();	
						}
						else if(select_fire_sound == 14)
						{
							fire.release();
							fire = MediaPlayer.create(getBaseContext(), R.raw.r_tar21_assault_rifles);
							if(fire != null)
								fire.start();	
						}
						else					{
												
							fire.release();
							fire = MediaPlayer.create(getBaseContext(), R.raw.shot);
							if(fire != null)
								fire.start();
						}
					// Vibrates for 200 ms when settings.vibration_OnOff equals 1.
					if(settings.vibration_OnOff==1)
					{
					
						vb = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					    vb.vibrate(200);
					}
						// Counted only for a tap that fires, not for pause taps or taps while a
						// bullet is still in flight.
						glbBulletCount++;
					
						Log.d("Action UP", "Bullets Fired:" + (glbBulletCount)
								+ " Killed:" + glbBirsKilled);
						}
					} else {
						
						// A tap after ten shots starts the Rifle activity with the kill count,
						// finishes this one, and stops the loop and music.
						bundle.putInt("killed",glbBirsKilled);
						Intent start = new Intent(MainIntent.this, Rifle.class);
						start.putExtras(bundle);
						MainIntent.this.startActivityForResult(start, 0);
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
	 * Back stores 20 as "killed" instead of glbBirsKilled, stops the music, starts Rifle and
	 * finishes, then still passes the key to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			bundle.putInt("killed",20);
			background.setLooping(false);
			background.stop();
			Intent start = new Intent(MainIntent.this, Rifle.class);
			start.putExtras(bundle);
			MainIntent.this.startActivityForResult(start, 0);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onCreate(Bundle savedInstanceState) {
		// The whole setup is wrapped in a try with an empty catch, so any failure here leaves the
		// remaining fields unset without any report.
		try {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			// The view's surface callbacks start the render thread and music once the surface
			// exists.
			setContentView(new CustomView(this));
			
			bundle = new Bundle();
			
			// Quit confirmation: Yes stops the music, zeroes the static counters and finishes, and
			// No reopens the pause dialog.
			AlertDialog.Builder alt_bld2 = new AlertDialog.Builder(this);
			alt_bld2.setMessage("Current Game will be Lost")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									background.setLooping(false);
									background.stop();
									glbLevel = 1;
									current_score=0;
									glbBulletCount=0;
									glbBirsKilled=0;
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
		
			
			// Pause dialog. Resume clears flgPause and builds a new music player, because the old
			// one was stopped and cannot simply be started again. Back hands off to Rifle with 20
			// as "killed", like the back key does.
			AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
		alt_bld
					.setMessage("")
					.setCancelable(false)
					.setPositiveButton("Resume",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									flgPause = false;
									
									background = MediaPlayer.create(getBaseContext(), R.raw.music);
									background.setLooping(true); // Set looping 
									if (settings.music_OnOff == 1)
										background.start(); 
								}
							})
					.setNegativeButton("Back",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									bundle.putInt("killed",20);
									background.setLooping(false);
									background.stop();
									Intent start = new Intent(MainIntent.this,
											Rifle.class);
									start.putExtras(bundle);
									MainIntent.this.startActivityForResult(
											start, 0);
									finish();
								}
							});
			
					
			alert = alt_bld.create();
			alert.setTitle("Game Paused");
			alert.setIcon(R.drawable.gunsfree);
			
			alert2 = alt_bld2.create();
			alert2.setTitle("Are You Sure?");
			alert2.setIcon(R.drawable.gunsfree);
		
		
		// The initial fire player is chosen here because onTouchEvent releases it before
		// replacing it.
		if (select_fire_sound == 0) 
		fire = MediaPlayer.create(getBaseContext(), R.raw.shot);
		else if(select_fire_sound == 1)
		fire = MediaPlayer.create(getBaseContext(), R.raw.ak47_fire);
		else if(select_fire_sound == 2)
		fire = MediaPlayer.create(getBaseContext(), R.raw.gdf);
		else if(select_fire_sound == 3)
			fire = MediaPlayer.create(getBaseContext(), R.raw.aug_fire);
		else if(select_fire_sound == 4)
			fire = MediaPlayer.create(getBaseContext(), R.raw.famasf1_fire);
else if(select_fire_sound == 5)
			fire = MediaPlayer.create(getBaseContext(), R.raw.fs2000_fire);
else if(select_fire_sound == 6)
			fire = MediaPlayer.create(getBaseContext(), R.raw.g36c_fire);

else if(select_fire_sound == 7)
			fire = MediaPlayer.create(getBaseContext(), R.raw.gewehr43_fire);
else if(select_fire_sound == 8)
			fire = MediaPlayer.create(getBaseContext(), R.raw.hk416_fire);
	else if(select_fire_sound == 9)
			fire = MediaPlayer.create(getBaseContext(), R.raw.l85a1_fire);

else if(select_fire_sound == 10)
			fire = MediaPlayer.create(getBaseContext(), R.raw.m4a1_fire);
	else if(select_fire_sound == 11)
			fire = MediaPlayer.create(getBaseContext(), R.raw.m16_fire);
else if(select_fire_sound == 12)
			fire = MediaPlayer.create(getBaseContext(), R.raw.sg552_fire);
else if(select_fire_sound == 13)
			fire = MediaPlayer.create(getBaseContext(), R.raw.r_socom_gear_barrett);
else if(select_fire_sound == 14)
			fire = MediaPlayer.create(getBaseContext(), R.raw.r_tar21_assault_rifles);

		birdhit = MediaPlayer.create(getBaseContext(), R.raw.birdhit);		
		
		// The value read here is not used. A missing extras Bundle would throw, and the
		// surrounding catch absorbs that.
		getIntent().getExtras().getString("level");
		} catch (Exception ex) {
		}

	}

}
