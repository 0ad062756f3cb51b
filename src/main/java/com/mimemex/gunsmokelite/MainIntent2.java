/*
 * Runs one round of a touch-driven bird-shooting game on a full-screen SurfaceView. The Activity
 * holds the game state in plain fields, and a background TutorialThread redraws the scene each
 * loop by calling CustomView.onDraw. onDraw moves and draws the birds, counts misses and applies
 * hits. onTouchEvent runs on the UI thread and only sets shared flags and coordinates, which the
 * next frame reads. The thread starts when the surface is created and stops after a miss limit or
 * a hit condition, when the surface is destroyed, or when the player leaves through the back key,
 * the menu or the pause dialogs.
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
 * Activity whose fields are shared without locking between the UI thread (touch, dialogs, keys)
 * and the drawing thread (onDraw), so each frame sees whatever values the last touch left.
 */
public class MainIntent2 extends Activity {

    AlertDialog alert;
    AlertDialog alert2;

    /**
     * Static counters live for the whole process, not one Activity instance, so they carry over
     * into a new game unless the back key, the menu's Exit or the confirm dialog resets them.
     */
    static int glbBirsKilled = 0;
    static int glbLevel = 5;
    static int current_score = 0;

    /**
     * The background player is replaced, not reused, each time play resumes, because a MediaPlayer
     * that has been stopped cannot start again without being prepared.
     */
    MediaPlayer background;
    MediaPlayer sniper;
    MediaPlayer birdhit;
    MediaPlayer _reload;
    /**
     * Number of birds that crossed the far edge without being killed; the life hearts, the
     * per-bird movement blocks and the end-of-game checks all read it.
     */
    int birds_missed=0;
    /**
     * Shots fired since the last reload, from 0 to 10; reaching 10 locks the crosshair and
     * requires a reload before more shots register.
     */
    int glbBulletCount = 0;
    /**
     * Counts completed reloads, so the total number of shots at game end is reloadcount * 10 +
     * glbBulletCount.
     */
    int reloadcount = 0;
    /**
     * Crosshair anchor in screen pixels, overwritten by every touch event; onDraw draws the target
     * image 50 pixels to its left.
     */
    int sniperviewX = 426;
    int sniperviewY = 240;
    /**
     * Horizontal step per frame in pixels, so the pace depends on how fast the drawing thread
     * loops.
     */
    int Bird1_speed = 3;
    int Bird2_speed = 3;
    int Bird3_speed = 3;
    int Bird4_speed = 3;
    int Bird5_speed = 3;

    /**
     * Wing animation counters: onDraw increments one per frame and shows the wings-up bitmap for 1
     * to 5, the wings-down bitmap for 6 to 10, then resets to 0, giving a ten-frame flap cycle.
     */
    int Bird1_WingsDirection = 1;
    int Bird2_WingsDirection = 1;
    int Bird3_WingsDirection = 1;
    int Bird4_WingsDirection = 1;
    int Bird5_WingsDirection = 1;

    /**
     * Direction flags that onDraw sets again at the start of each bird's block before testing
     * them.
     */
    boolean righttoleft = true;
    boolean righttoleft2 = true;
    boolean righttoleft3 = false;
    boolean righttoleft4 = true;
    boolean righttoleft5 = true;

    /**
     * When true the bird drifts up and down while crossing; only birds 1 and 2 pin their height to
     * 150 when this is false.
     */
    boolean bird1_zigzag = true;
    boolean bird2_zigzag = true;
    boolean bird3_zigzag = true;
    boolean bird4_zigzag = true;
    boolean bird5_zigzag = true;

    /**
     * Vertical phase of each zigzag: true means y grows each frame (moving down the screen) until
     * it reaches the bird's randval, false means y shrinks until it reaches the bird's floor.
     */
    boolean bird1_flgzigzag = true;
    boolean bird2_flgzigzag = true;
    boolean bird3_flgzigzag = true;
    boolean bird4_flgzigzag = true;
    boolean bird5_flgzigzag = true;

    /**
     * Lowest point of the current zigzag swing, chosen at random when a bird reaches the top of
     * its swing; the starting 0 makes the first descent end at once.
     */
    int bird1_randval = 0;
    int bird2_randval = 0;
    int bird3_randval = 0;
    int bird4_randval = 0;
    int bird5_randval = 0;

    /**
     * Hits taken by the birds that need more than one shot: bird 2 and bird 5 die on the second
     * hit, bird 3 on the third.
     */
    int bird2Hit = 0;
    int bird3Hit = 0;
    int bird5Hit = 0;

    /**
     * Flags written by onTouchEvent and consumed by onDraw: flgflash shows the muzzle flash for
     * one frame, flgPause freezes the birds and crosshair, reloadflg requires a reload tap, and
     * flgHitN marks that the last shot overlapped bird N.
     */
    boolean flgflash = false;
    boolean flgPause = false;
    boolean reloadflg = false;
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
    /**
     * Taken from the launching Intent's "caller" extra; the level label and the stop conditions in
     * the hit handling run only when it equals "1".
     */
    String caller = "1";
    boolean Gun2_unlock = false;


    /**
     * Touch point of the tenth shot; while reloadflg is set, onDraw keeps drawing the crosshair
     * here.
     */
    int sniperviewlockx, sniperviewlocky;

    boolean select_fire_sound = false;

    /**
     * Recomputed every frame from the score: birds 4 and 5 move only while current_score is above
     * 100.
     */
    boolean flgBird4and5 = false;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Fills the options menu from the menu resource; the only item handled is R.id.exit.
        getMenuInflater().inflate(R.layout.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Exit stops the music, resets the static counters here and on MainIntent and closes this Activity;
        // the drawing thread is then stopped by surfaceDestroyed.
        switch(item.getItemId()) {
            case R.id.exit:
                background.setLooping(false);
                background.stop();
                MainIntent.glbLevel = 1;
                MainIntent.current_score = 0;
                MainIntent.glbBirsKilled = 0;
                MainIntent.glbBulletCount = 0;
                current_score = 0;
                glbBirsKilled = 0;
                this.finish();
                break;
        }
        return true;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean r = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            background.setLooping(false);
            background.stop();
            MainIntent.glbLevel = 1;
            MainIntent.current_score = 0;
            MainIntent.glbBirsKilled = 0;
            MainIntent.glbBulletCount = 0;
            glbBirsKilled = 0;
            current_score = 0;
            this.finish();
            r = true;
        } else
            r = super.onKeyDown(keyCode, event);
        return r;
    }


    /**
     * Sets up the full-screen game view and the two dialogs that pausing uses; the whole body sits
     * in a catch-all, so if the Intent has no extras the lookup fails silently and caller keeps
     * its default "1".
     */
    public void onCreate(Bundle savedInstanceState) {
        try{
            super.onCreate(savedInstanceState);
            // Dropping the title bar must happen before setContentView, or Android rejects the
            // window feature request.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The view's constructor loads every bitmap and sound at once, but drawing begins only
            // when its surface is created.
            setContentView(new CustomView(this));

            // Confirmation dialog opened from the pause dialog's "Main Menu" button: "Yes" stops
            // the music, resets level, score and kills and closes the game, while "No" reopens the pause
            // dialog.
            AlertDialog.Builder alt_bld2 = new AlertDialog.Builder(this);
            alt_bld2.setMessage("Current Game will be Lost").setCancelable(
                    false).setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            background.setLooping(false);
                            background.stop();
                            glbLevel = 1;
                            current_score = 0;
                            glbBirsKilled = 0;
                            MainIntent2.this.finish();
                        }
                    }).setNegativeButton("No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            alert.show();
                        }
                    });

            // Pause dialog shown by the on-screen pause button: "Resume" clears flgPause and
            // starts a fresh music player, and "Main Menu" moves on to the confirmation dialog.
            AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
            alt_bld.setMessage("").setCancelable(
                    false).setPositiveButton("Resume",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            flgPause = false;
                            background = MediaPlayer.create(getBaseContext(),
                                    R.raw.music);
                            background.setLooping(true);
                            if (settings.music_OnOff == 1)
                            	background.start();
                        }
                    }).setNegativeButton("Main Menu",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            alert2.show();
                        }
                    });


            // Both dialogs are built before any click can happen; the listeners look up the alert
            // and alert2 fields only when clicked, so neither needs the other to exist while its
            // builder is being set up.
            alert = alt_bld.create();
            alert.setTitle("Game Paused");
            alert.setIcon(R.drawable.gunsfree);



            alert2 = alt_bld2.create();
            alert2.setTitle("Are You Sure?");
            alert2.setIcon(R.drawable.gunsfree);


            // Read last, so a missing extra has no effect on the view and dialogs already built
            // above.
            Intent mode = getIntent();
            caller = mode.getExtras().getString("caller");
	  }catch(Exception e ){}
    }

    protected void onDestroy(){
        super.onDestroy();
    }


    protected void onStop(){
        super.onStop();
    }


    /**
     * Game surface: it owns the bird sprites, the bitmaps, the sounds and the drawing thread, and
     * it draws and handles touch on an 854 by 480 coordinate space.
     */
    class CustomView extends SurfaceView implements SurfaceHolder.Callback {
        Bitmap mBackgroundImage;
        Paint mPaint = new Paint();
        Paint mPaintsniper = new Paint();
        Paint mPaint_score = new Paint();

        /**
         * One sprite object per bird; onDraw sets its bitmap and position every frame, and
         * onTouchEvent reads the position back for hit tests.
         */
        private MockingBird bird1 = null;
        private MockingBird bird2 = null;
        private MockingBird bird3 = null;
        private MockingBird bird4 = null;
        private MockingBird bird5 = null;

        private MockingBird bird1_Hit = null;

        /**
         * Starting positions: birds 1 and 2 begin right of the screen and fly left, birds 3 to 5
         * begin at or left of x = 0 and fly right. A far start delays entry; bird 3 at -600 moving
         * 3 pixels per frame needs 200 frames to reach x = 0.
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


        /**
         * Made and started in surfaceCreated, so lockCanvas is never called before a surface
         * exists and a surface that comes back gets a new thread.
         */
        private TutorialThread _thread;
        Bundle bundle;

        private Bitmap bird1up_rtl, bird1down_rtl,bird1up_ltr, bird1down_ltr;
        private Bitmap bird2up_rtl, bird2down_rtl,bird2up_ltr, bird2down_ltr;
        private Bitmap bird3up_rtl, bird3down_rtl,bird3up_ltr, bird3down_ltr;
        Bitmap _Bullets,usedBullets,flash,sniperview,reload,lifeheart,lifeheartgrey;
        private Bitmap play,pause;
        private Bitmap bmpImg1Hit;
        private Bitmap bmpImg2Hit;
        private Bitmap bmpImg3Hit;

        private Bitmap bitmap;

        /**
         * Registers itself for surface callbacks, then decodes and scales every image and creates
         * the sound players once, so onDraw never loads resources.
         */
        public CustomView(Context c) {

            super(c);
            // Without this callback registration surfaceCreated would never run, and the drawing
            // thread and music would never start.
            getHolder().addCallback(this);
            Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
            bundle = new Bundle();

            // Each bird species has four frames, wings up and down for each direction of flight;
            // onDraw swaps between them to animate the flap.
            bird1up_rtl = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bird1);
            bird1down_rtl = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bird3);
            bird1up_ltr = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bird11);
            bird1down_ltr = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bird31);
            bird2up_rtl = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bird1_2);
            bird2down_rtl = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bird3_2);
            bird2up_ltr = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bird11_2);
            bird2down_ltr = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bird31_2);
            bird3up_rtl = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bluebird001);
            bird3down_rtl = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bluebird002);
            bird3up_ltr = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bluebird_1);
            bird3down_ltr = BitmapFactory.decodeResource(getResources(),
                    R.drawable.bluebird_2);

            new Paint();

            // Initial bitmaps and coordinates given here are replaced on the first frame, where
            // onDraw calls setBitmap, setX and setY.
            bird1 = new MockingBird(BitmapFactory.decodeResource(
                    getResources(), R.drawable.bird1), 800, 30);
            bird2 = new MockingBird(BitmapFactory.decodeResource(
                    getResources(), R.drawable.bird1_2), 850, 30);

            bird3 = new MockingBird(BitmapFactory.decodeResource(
                    getResources(), R.drawable.bluebird001), 900, 30);

            bird4 = new MockingBird(BitmapFactory.decodeResource(
                    getResources(), R.drawable.bird11), 800, 30);

            bird5= new MockingBird(BitmapFactory.decodeResource(
                    getResources(), R.drawable.bird11_2), 800, 30);

            bird1_Hit = new MockingBird(BitmapFactory.decodeResource(
                    getResources(), R.drawable.bird4),900,30);

            // Bullet icons are scaled to 10 by 20 so that ten of them sit side by side in a
            // 100-pixel row on the right of the HUD.
            _Bullets = BitmapFactory.decodeResource(getResources(), R.drawable.gun_bullet);
            _Bullets = Bitmap.createScaledBitmap(_Bullets, 10, 20, true);

            usedBullets = BitmapFactory.decodeResource(getResources(),R.drawable.gun_bullet_empty);
            usedBullets = Bitmap.createScaledBitmap(usedBullets, 10, 20, true);

            // Flash is scaled to cover nearly the whole 854 by 480 background and is drawn at the
            // origin for one frame after each shot.
            flash = BitmapFactory.decodeResource(getResources(), R.drawable.flash);
            flash = Bitmap.createScaledBitmap(flash, 834, 480, true);

            // All three paints align text to the right, so the x given to drawText is where the
            // text ends, not where it starts.
            mPaint.setTextSize(30);
            mPaint.setColor(Color.WHITE);
            mPaint.setTextAlign(Paint.Align.RIGHT);

            mPaintsniper.setTextSize(30);
            mPaintsniper.setColor(Color.WHITE);
            mPaintsniper.setTextAlign(Paint.Align.RIGHT);

            mPaint_score.setTextSize(20);
            mPaint_score.setColor(Color.WHITE);
            mPaint_score.setTextAlign(Paint.Align.RIGHT);

            sniperview = BitmapFactory.decodeResource(getResources(),R.drawable.target);
            sniperview=Bitmap.createScaledBitmap(sniperview, 75, 75, true);

            reload = BitmapFactory.decodeResource(getResources(), R.drawable.reload);
            reload=Bitmap.createScaledBitmap(reload, 98, 44, true);


            lifeheart = BitmapFactory.decodeResource(getResources(), R.drawable.life);
            lifeheart=Bitmap.createScaledBitmap(lifeheart, 50, 50, true);

            lifeheartgrey = BitmapFactory.decodeResource(getResources(), R.drawable.greylife);
            lifeheartgrey=Bitmap.createScaledBitmap(lifeheartgrey, 50, 50, true);

            play  = BitmapFactory.decodeResource(getResources(), R.drawable.play1);
            pause = BitmapFactory.decodeResource(getResources(), R.drawable.pause1);

            play = Bitmap.createScaledBitmap(play, 75, 75, true);
            pause = Bitmap.createScaledBitmap(pause, 75, 75, true);

            bmpImg1Hit = BitmapFactory.decodeResource(this.getResources(),R.drawable.bird4);
            bmpImg2Hit = BitmapFactory.decodeResource(this.getResources(),R.drawable.bird4);
            bmpImg3Hit = BitmapFactory.decodeResource(this.getResources(),R.drawable.bluebirddown2);


            // One player per effect, created once; each shot, hit or reload calls start again on
            // the same player.
            sniper = MediaPlayer.create(getBaseContext(), R.raw.usp_fire);
            birdhit = MediaPlayer.create(getBaseContext(), R.raw.birdhit);
            _reload = MediaPlayer.create(getBaseContext(), R.raw.reload);

            // Background scaled to 854 by 480; every hard-coded position in onDraw and
            // onTouchEvent assumes this size.
            this.bitmap = BitmapFactory.decodeResource(this.getResources(),R.drawable.bg_level5);
            this.bitmap = Bitmap.createScaledBitmap(this.bitmap, 854, 480, true);
        }

        /**
         * Called directly by TutorialThread with a locked canvas, not by the view system. It draws
         * in layers (background, pause button, hearts, crosshair, HUD, flash, birds), so later
         * items cover earlier ones, then applies any hits flagged by the last touch.
         */
        protected void onDraw(Canvas canvas) {

            canvas.drawBitmap(bitmap, 0, 0, null);

            if(flgPause ==false)
                canvas.drawBitmap(pause , 375, 375, null);
            else
                canvas.drawBitmap(play , 375, 375, null);

            // Score gate for birds 4 and 5: at 100 points they stay frozen, at 105 they start
            // moving.
            if(current_score > 100)
                flgBird4and5 = true;
            else
                flgBird4and5 = false;



            // Three hearts at x 30, 60 and 90 each turn grey from the right as misses grow; at
            // three or more misses only the first slot is drawn, in grey.
            if(birds_missed<1){
                canvas.drawBitmap(lifeheart , 30, 365, null);
                canvas.drawBitmap(lifeheart , 60, 365, null);
                canvas.drawBitmap(lifeheart, 90, 365, null);
                Log.d("Ondraw" ," No Missed");
            }else if(birds_missed ==1){
                canvas.drawBitmap(lifeheart , 30, 365, null);
                canvas.drawBitmap(lifeheart , 60, 365, null);
                canvas.drawBitmap(lifeheartgrey, 90, 365, null);
                Log.d("Ondraw" ," 1 Missed");

            }else if(birds_missed ==2){
                canvas.drawBitmap(lifeheart , 30, 365, null);
                canvas.drawBitmap(lifeheartgrey , 60, 365, null);
                canvas.drawBitmap(lifeheartgrey, 90, 365, null);
                Log.d("Ondraw" ,"2 Missed");
            }else if(birds_missed >=3){
                Log.d("Ondraw" ,"3 Missed");
                canvas.drawBitmap(lifeheartgrey, 30, 365, null);
            }

            if( flgPause == false){
                // While a reload is pending the crosshair stays at the lock point, and sniperviewX
                // and sniperviewY are copied back from it, undoing any touch that moved them
                // meanwhile.
                if(reloadflg){
                    canvas.drawBitmap(reload , 50, 300, null);
                    canvas.drawBitmap(sniperview, sniperviewlockx, sniperviewlocky, null);
                    sniperviewX = sniperviewlockx ;
                    sniperviewY = sniperviewlocky;
                }else
                    canvas.drawBitmap(sniperview, sniperviewX - 50, sniperviewY, null);
            }
            // Score text ends at x = 820 because mPaint_score is right-aligned.
            canvas.drawText("Score:  "+ current_score + "", 820, 350, mPaint_score);

            if("1".equals(caller))
                canvas.drawText("Level: 5 ", 845, 390, mPaint);

            // Bullet i (1 to 10) sits at x = 844 - 10 * i and is full while glbBulletCount < i.
            // With 3 shots fired the icons at 834, 824 and 814 show empty and 804 down to 744 show
            // full.
            if(glbBulletCount <=10){
                if( glbBulletCount <1)
                    canvas.drawBitmap(_Bullets, 834, 400, null);
                else
                    canvas.drawBitmap(usedBullets, 834, 400, null);

                if(glbBulletCount <2)
                    canvas.drawBitmap(_Bullets, 824, 400, null);
                else
                    canvas.drawBitmap(usedBullets, 824, 400, null);

                if(glbBulletCount <3)
                    canvas.drawBitmap(_Bullets, 814, 400, null);
                else
                    canvas.drawBitmap(usedBullets, 814, 400, null);

                if(glbBulletCount <4)
                    canvas.drawBitmap(_Bullets, 804, 400, null);
                else
                    canvas.drawBitmap(usedBullets, 804, 400, null);

                if(glbBulletCount <5)
                    canvas.drawBitmap(_Bullets, 794, 400, null);
                else
                    canvas.drawBitmap(usedBullets, 794, 400, null);

                if(glbBulletCount <6)
                    canvas.drawBitmap(_Bullets, 784, 400, null);
                else
                    canvas.drawBitmap(usedBullets, 784, 400, null);

                if(glbBulletCount <7)
                    canvas.drawBitmap(_Bullets, 774, 400, null);
                else
                    canvas.drawBitmap(usedBullets, 774, 400, null);

                if(glbBulletCount <8)
                    canvas.drawBitmap(_Bullets, 764, 400, null);
                else
                    canvas.drawBitmap(usedBullets, 764, 400, null);

                if(glbBulletCount <9)
                    canvas.drawBitmap(_Bullets, 754, 400, null);
                else
                    canvas.drawBitmap(usedBullets, 754, 400, null);

                if(glbBulletCount <10)
                    canvas.drawBitmap(_Bullets, 744, 400, null);
                else
                    canvas.drawBitmap(usedBullets, 744, 400, null);
            }

            // Clearing the flag right after drawing keeps the flash to a single frame per shot.
            if(flgflash){
                canvas.drawBitmap(flash, 0, 0, null);
                flgflash = false;
            }

            // Bird 1 keeps flying until five misses; the other birds stop moving at three.
            if(birds_missed < 5){
                if(flgPause == false){

                    righttoleft = true;
                    // right to left
                    if (righttoleft) {
                        // Advances the flap cycle before choosing the bitmap, so a counter
                        // starting at 1 shows wings-up for frames 2 to 5, wings-down for 6 to 10,
                        // then restarts from 0.
                        Bird1_WingsDirection++;
                        if(Bird1_WingsDirection<= 5)
                            bird1.setBitmap(bird1up_rtl);
                        else if(Bird1_WingsDirection > 5){
                            bird1.setBitmap(bird1down_rtl);
                            if(Bird1_WingsDirection == 10)
                                Bird1_WingsDirection = 0;
                        }
                        // The sprite is drawn at the position from the end of the last frame, and
                        // only then moved, so a hit test reads the position just drawn.
                        bird1.setX(bird1_currentX);
                        bird1.setY(bird1_currentY);
                        bird1.draw(canvas);
                        // Moves left by Bird1_speed; at 3 pixels per frame, going from 900 to -40
                        // takes about 314 frames.
                        bird1_currentX -= Bird1_speed;


                        // Leaving past x = -40 counts as a miss and sends the bird back to x = 900
                        // to cross again.
                        if (bird1_currentX <= -40) {
                            righttoleft = false;
                            bird1_currentX = 900;
                            ++birds_missed;

                            // At three or more misses the round ends: a grey heart is drawn, the
                            // thread pauses, the loop flag is cleared and the music stops.
                            if(birds_missed >=3)
                            {
                                Log.d("Ondraw" ,"3 Missed");
                                canvas.drawBitmap(lifeheartgrey, 30, 365, null);
                                try{
                                    // Sleeping here blocks the drawing thread itself, so the
                                    // screen holds this frame for about half a second before the
                                    // loop ends.
                                    TutorialThread.sleep(500);
                                }catch(Exception e){};
                                _thread.setRunning(false);
                                background.setLooping(false);
                                background.stop();

                                endRound();

                            }
                        }
                        // Zigzag trace from the start: y = 100 and randval = 0, so the first frame
                        // makes y = 101 >= 0 and turns upward; the next frame brings y to 100 <=
                        // 150, a new randval below 450 is chosen and the bird heads down toward
                        // it.
                        if(bird1_zigzag){
                            if(bird1_flgzigzag){
                                bird1_currentY++;
                                if(bird1_currentY >= bird1_randval)
                                    bird1_flgzigzag = false;
                            }
                            else{
                                bird1_currentY--;
                                // The floor for birds 1 and 2 is 150, so they swing between 150
                                // and their random randval.
                                if(bird1_currentY <=150){
                                    Random rand = new Random();
                                    bird1_randval  =  rand.nextInt(450);
                                    bird1_flgzigzag = true;
                                }
                            }
                        }else
                            bird1_currentY=150;
                    }
                }
            }
            // Bird 2 follows the same right-to-left path as bird 1 but stops moving once three
            // birds have been missed.
            if(birds_missed <3){
                if(flgPause ==false){
                    righttoleft2 = true;
                    // right to left
                    if (righttoleft2) {
                        Bird2_WingsDirection++;

                        if(Bird2_WingsDirection<= 5)
                            bird2.setBitmap(bird2up_rtl);
                        else if(Bird2_WingsDirection > 5){
                            bird2.setBitmap(bird2down_rtl);
                            if(Bird2_WingsDirection == 10)
                                Bird2_WingsDirection = 0;
                        }
                        bird2.setX(bird2_currentX);
                        bird2.setY(bird2_currentY);
                        bird2.draw(canvas);
                        bird2_currentX -= Bird2_speed;


                        // Resets to 1100, further off-screen than bird 1, so bird 2 re-enters
                        // about 67 frames later at 3 pixels per frame.
                        if (bird2_currentX <= -40) {
                            righttoleft2 = false;
                            bird2_currentX = 1100;
                            ++birds_missed;
                            if(birds_missed >=3)
                            {
                                Log.d("Ondraw" ,"3 Missed 2nd condition");
                                canvas.drawBitmap(lifeheartgrey, 30, 365, null);
                                try{
                                    TutorialThread.sleep(500);
                                }catch(Exception e){};
                                _thread.setRunning(false);
                                background.setLooping(false);
                                background.stop();
                                endRound();

                            }
                        }
                        // Same zigzag as bird 1: one pixel per frame, floor 150, new random low
                        // point below 450.
                        if(bird2_zigzag){
                            if(bird2_flgzigzag){
                                bird2_currentY++;
                                if(bird2_currentY >= bird2_randval)
                                    bird2_flgzigzag = false;
                            }
                            else{
                                bird2_currentY--;
                                if(bird2_currentY <=150){
                                    Random rand = new Random();
                                    bird2_randval  =  rand.nextInt(450);
                                    bird2_flgzigzag = true;
                                }
                            }
                        }else
                            bird2_currentY=150;
                    }
                }
            }
            // Bird 3 flies left to right from -600 and counts a miss when it passes x = 900.
            if(birds_missed <3){
                if(flgPause ==false){

                    righttoleft3 = false;
                    // left to right
                    if (!righttoleft3) {
                        Bird3_WingsDirection++;

                        if(Bird3_WingsDirection<= 5)
                            bird3.setBitmap(bird3up_ltr);
                        else if(Bird3_WingsDirection > 5){
                            bird3.setBitmap(bird3down_ltr);
                            if(Bird3_WingsDirection == 10)
                                Bird3_WingsDirection = 0;
                        }
                        bird3.setX(bird3_currentX);
                        bird3.setY(bird3_currentY);
                        bird3.draw(canvas);
                        bird3_currentX += Bird3_speed;


                        // Back to -600, so bird 3 spends about 200 frames off-screen before each
                        // new crossing.
                        if (bird3_currentX >= 900) {
                            righttoleft3 = true;
                            bird3_currentX = -600;
                            ++birds_missed;
                            if(birds_missed >=3)
                            {
                                Log.d("Ondraw" ,"3  3rd condi");
                                canvas.drawBitmap(lifeheartgrey, 30, 365, null);
                                try{
                                    TutorialThread.sleep(500);
                                }catch(Exception e){};
                                _thread.setRunning(false);
                                background.setLooping(false);
                                background.stop();
                                endRound();
                            }
                        }

                        // Bird 3 zigzags three pixels per frame between a floor of 40 and a random
                        // low point below 450; with zigzag off its height stays where it is.
                        if(bird3_zigzag){
                            if(bird3_flgzigzag){
                                bird3_currentY+=3;
                                if(bird3_currentY >= bird3_randval)
                                    bird3_flgzigzag = false;
                            }
                            else{
                                bird3_currentY-=3;
                                if(bird3_currentY <=40){
                                    Random rand = new Random();
                                    bird3_randval  =  rand.nextInt(450);
                                    bird3_flgzigzag = true;
                                }
                            }}
                    }
                }
            }
            // Bird 4 moves only while the score is above 100 and fewer than three birds have been
            // missed.
            if(birds_missed <3){
                if(flgPause ==false){
                    if(flgBird4and5){
                        righttoleft4 = false;

                        if (!righttoleft4&&!righttoleft4) {
                            Bird4_WingsDirection++;


                            if(Bird4_WingsDirection<= 5)
                                bird4.setBitmap(bird1up_ltr);
                            else if(Bird4_WingsDirection > 5){
                                bird4.setBitmap(bird1down_ltr);
                                if(Bird4_WingsDirection == 10)
                                    Bird4_WingsDirection = 0;
                            }
                            bird4.setX(bird4_currentX);
                            bird4.setY(bird4_currentY);
                            bird4.draw(canvas);
                            bird4_currentX +=Bird4_speed;


                            // Re-enters from x = -100, closer than its starting x of 0 would
                            // suggest, so after the first pass it reappears about 33 frames after
                            // leaving.
                            if (bird4_currentX >= 900) {
                                righttoleft4 = true;
                                bird4_currentX = -100;
                                ++birds_missed;
                                if(birds_missed >=3)
                                {
                                    canvas.drawBitmap(lifeheartgrey, 30, 365, null);
                                    try{
                                        TutorialThread.sleep(500);
                                    }catch(Exception e){};
                                    _thread.setRunning(false);
                                    background.setLooping(false);
                                    background.stop();
                                    endRound();
                                }
                            }

                            if(bird4_zigzag){
                                if(bird4_flgzigzag){
                                    bird4_currentY+=3;
                                    if(bird4_currentY >= bird4_randval)
                                        bird4_flgzigzag = false;
                                }
                                else{
                                    bird4_currentY-=3;
                                    if(bird4_currentY <=40){
                                        Random rand = new Random();
                                        // Birds 4 and 5 pick low points below 350, so they stay in
                                        // a narrower band than birds 1 to 3.
                                        bird4_randval  =  rand.nextInt(350);
                                        bird4_flgzigzag = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Bird 5 follows the same gate and path as bird 4, with the bird 2 artwork flying left
            // to right.
            if(birds_missed <3){
                if(flgPause ==false){
                    if(flgBird4and5){
                        righttoleft5 = false;

                        if (!righttoleft5&&!righttoleft5) {
                            Bird5_WingsDirection++;


                            if(Bird5_WingsDirection<= 5)
                                bird5.setBitmap(bird2up_ltr);
                            else if(Bird5_WingsDirection > 5){
                                bird5.setBitmap(bird2down_ltr);
                                if(Bird5_WingsDirection == 10)
                                    Bird5_WingsDirection = 0;
                            }
                            bird5.setX(bird5_currentX);
                            bird5.setY(bird5_currentY);
                            bird5.draw(canvas);
                            bird5_currentX +=Bird5_speed;


                            // Re-enters from x = -300 without changing righttoleft5, which is set
                            // to false again at the start of each frame anyway.
                            if (bird5_currentX >= 900) {
                                bird5_currentX = -300;
                                ++birds_missed;

                                if(birds_missed >=3)
                                {
                                    canvas.drawBitmap(lifeheartgrey, 30, 365, null);
                                    try{
                                        TutorialThread.sleep(500);
                                    }catch(Exception e){};
                                    _thread.setRunning(false);
                                    background.setLooping(false);
                                    background.stop();
                                    endRound();
                                }
                            }

                            if(bird5_zigzag){
                                if(bird5_flgzigzag){
                                    bird5_currentY+=3;
                                    if(bird5_currentY >= bird5_randval)
                                        bird5_flgzigzag = false;
                                }
                                else{
                                    bird5_currentY-=3;
                                    if(bird5_currentY <=40){
                                        Random rand = new Random();
                                        bird5_randval  =  rand.nextInt(350);
                                        bird5_flgzigzag = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Applies the hits flagged by the last touch, each bird on its own and once, as its
            // flag is cleared when applied. Scoring is bird 1: 5 points per hit; bird 2: 10 on the
            // second hit; bird 3: 20 on the third; bird 4: 5; bird 5: 10 on the second. A killed
            // bird goes back to its start, and its hit count starts afresh.
            if(flgHit1){
                birdhit.start();
                current_score+=5;
                glbBirsKilled +=1;
                // This stop condition needs exactly three misses and caller "1".
                if(birds_missed ==3 && caller.equals("1") )
                {
                    _thread.setRunning(false);
                    background.setLooping(false);
                    background.stop();
                }
                bird1_currentX = 900;
                flgHit1 = false;
            }
            if(flgHit2){
                birdhit.start();
                ++bird2Hit;
                // A hit that does not kill pushes bird 2 down 50 pixels, which makes the next
                // shot land somewhere new.
                bird2_currentY+=50;
                // Second hit kills: it scores 10, clears the count and sends bird 2 back to its
                // start.
                if(bird2Hit == 2){
                    current_score+=10;
                    glbBirsKilled +=1;
                    if(birds_missed ==3 && caller.equals("1") )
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
            if(flgHit3){
                birdhit.start();
                ++bird3Hit;
                // Each non-final hit drops bird 3 by 50 pixels as well.
                bird3_currentY+=50;
                if(bird3Hit == 3){
                    current_score+=20;
                    glbBirsKilled +=1;
                    if(birds_missed ==3 && caller.equals("1") )
                    {
                        _thread.setRunning(false);
                        background.setLooping(false);
                        background.stop();
                    }
                    bird3_currentX = -600;
                    bird3Hit = 0;
                }
                flgHit3 = false;
            }
            if(flgHit4){
                birdhit.start();
                current_score+=5;
                glbBirsKilled +=1;
                // Birds 4 and 5 stop the game once five birds have been killed, rather
                // than on three misses.
                if(glbBirsKilled >=5 && caller.equals("1") )
                {
                    _thread.setRunning(false);
                    background.setLooping(false);
                    background.stop();
                    endRound();
                }
                bird4_currentX = -40;
                flgHit4 = false;
            }
            if(flgHit5){
                birdhit.start();
                ++bird5Hit;
                bird5_currentY+=50;

                if(bird5Hit == 2){
                    current_score+=10;
                    glbBirsKilled +=1;
                    if(glbBirsKilled >=5 && caller.equals("1") )
                    {
                        _thread.setRunning(false);
                        background.setLooping(false);
                        background.stop();
                        endRound();
                    }
                    // Bird 5's hit count and position reset on every kill, whether
                    // or not the game stops.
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
            // Adds the shots used up by earlier reloads, so after 2 reloads
            // and 4 more shots the "hit" value is 24.
            reloadcount = reloadcount*10;
            glbBulletCount = glbBulletCount + reloadcount;
            b.putInt("hit", glbBulletCount);
            b.putInt("killed", glbBirsKilled);
            b.putInt("score", current_score);
            b.putString("caller", caller);
            Intent start = new Intent(MainIntent2.this, Rifle.class);
            start.putExtras(b);
            MainIntent2.this.startActivityForResult(start, 0);
            finish();
        }


        /**
         * Sets the loop flag and starts the existing thread object again; delayAndRestart calls
         * this after its pause.
         */
        public void ResetThread() {
            _thread.setRunning(true);
            _thread.start();

        }

        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {
        }

        /**
         * Starting the thread here guarantees the holder has a valid surface before the first
         * lockCanvas, and the music starts with it.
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
         * Clears the loop flag and stops the music, then waits for the thread to finish, because
         * the surface must not be drawn on after this callback returns.
         */
        public void surfaceDestroyed(SurfaceHolder holder) {
            Log.e("GraphicsApp", "override surfaceDestroyed.");
            boolean retry = true;
            _thread.setRunning(false);
            background.setLooping(false);
            background.stop();


            // join can be interrupted; the loop retries until the thread has really ended, so this
            // method blocks until then.
            while (retry) {
                try {
                    _thread.join();
                    retry = false;
                } catch (InterruptedException e) {
                    // we will try it again and again...
                }
            }
        }


        @Override
        public boolean onTouchEvent(MotionEvent evnt) {

            int intX = (int)evnt.getX();
            int intY = (int)evnt.getY();
            sniperviewX = intX ;
            sniperviewY = intY;
            switch (evnt.getAction()) {
                case MotionEvent.ACTION_DOWN:{
                    break;
                }
                case MotionEvent.ACTION_MOVE:{
                    break;
                }
                case MotionEvent.ACTION_UP:{
                    // pause play
                    if(intX >400 && intX < 475 && intY >375 && intY < 450){
                        // Pausing shows the pause dialog and stops the music; tapping the button
                        // again only clears the flag, with no new music player.
                        if(flgPause ==false){
                            alert.show();
                            background.setLooping(false);
                            background.stop();
                            flgPause = true;
                        }
                        else{
                            flgPause = false;
                        }
                    }
                    // Reloading
                    else if(reloadflg && flgPause == false){

                        // A reload needs the whole 50 by 50 square around the touch inside x 30 to
                        // 140, y 260 to 380. Touch (80, 300) gives 55 to 105 by 275 to 325, which
                        // fits, so bullets refill; touch (130, 300) reaches x 155 and fails.
                        int OnTouchxi = intX -  25;
                        int OnTouchxf = intX +  25;
                        int OnTouchyi = intY -  25;
                        int OnTouchyf = intY +  25;
                        int xi=30,xf=140,yi=260,yf=380;

                        if(OnTouchxi >= xi && OnTouchxf <= xf&&OnTouchyi >= yi && OnTouchyf <= yf){
                            glbBulletCount = 0;
                            reloadflg = false;
                            reloadcount++;
                            _reload.start();

                        }
                    }else{
                        // A shot plays the fire sound, requests one flash frame and uses a bullet
                        // only while fewer than 10 have been fired.
                        if(glbBulletCount<10){
                            sniper.start();
                            flgflash = true;
                            glbBulletCount++;
                            Log.d("Action UP", "Bullets Fired:" + glbBulletCount + " Killed:"+ glbBirsKilled);
                        }
                        // Hit test: a 20 by 20 box around the touch must overlap a 50 by 50 box
                        // around the bird's position. Bird at (500, 200), touch at (530, 210): x
                        // ranges 520 to 540 and 475 to 525 overlap, y ranges 200 to 220 and 175 to
                        // 225 overlap, so it counts as a hit.
                        int xi =  bird1.getX() - 25;
                        int xf =  bird1.getX() + 25;
                        int yi =  bird1.getY() - 25;
                        int yf =  bird1.getY() + 25;

                        int OnTouchxi = intX - 10 ;
                        int OnTouchxf = intX +  10;
                        int OnTouchyi = intY -  10;
                        int OnTouchyf = intY +  10;

                        // Edges that touch count as overlap, because the comparisons use >= and
                        // <=.
                        if(OnTouchxf >= xi && OnTouchxi <= xf&&OnTouchyf >= yi && OnTouchyi <= yf){
                            String s = "xi:" + new Integer(xi).toString() + "xf:"+new Integer(xf).toString() +"yi:"+new Integer(yi).toString()+"yf:" + new Integer(yf).toString() +
                                    "OnTouchxi:" + new Integer(OnTouchxi).toString() + "OnTouchxf:"+new Integer(OnTouchxf).toString() +
                                    "OnTouchyi:"+new Integer(OnTouchyi).toString()+"OnTouchyf:" + new Integer(OnTouchyf).toString();

                            Log.d("Coordinates:",s);
                            flgHit1 = true;
                            Log.d("On Touch", "Bird.1 HiT");
                        }

                        // Each bird is tested on its own, so one shot where birds overlap can flag
                        // several of them at once.
                        int x2i =  bird2.getX() - 25;
                        int x2f =  bird2.getX() + 25;
                        int y2i =  bird2.getY() - 25;
                        int y2f =  bird2.getY() + 25;
                        if(OnTouchxf >= x2i && OnTouchxi <= x2f&&OnTouchyf >= y2i && OnTouchyi <= y2f){
                            flgHit2 = true;
                            Log.d("On Touch", "Bird.2 HiT");
                        }


                        int x3i =  bird3.getX() - 25;
                        int x3f =  bird3.getX() + 25;
                        int y3i =  bird3.getY() - 25;
                        int y3f =  bird3.getY() + 25;
                        if(OnTouchxf >= x3i && OnTouchxi <= x3f&&OnTouchyf >= y3i && OnTouchyi <= y3f){
                            flgHit3 = true;
                            Log.d("On Touch", "Bird.3 HiT");
                        }


                        int x4i =  bird4.getX() - 25;
                        int x4f =  bird4.getX() + 25;
                        int y4i =  bird4.getY() - 25;
                        int y4f =  bird4.getY() + 25;
                        if(flgBird4and5 && OnTouchxf >= x4i && OnTouchxi <= x4f&&OnTouchyf >= y4i && OnTouchyi <= y4f){
                            flgHit4 = true;

                        }

                        int x5i =  bird5.getX() - 25;
                        int x5f =  bird5.getX() + 25;
                        int y5i =  bird5.getY() - 25;
                        int y5f =  bird5.getY() + 25;
                        if(flgBird4and5 && OnTouchxf >= x5i && OnTouchxi <= x5f&&OnTouchyf >= y5i && OnTouchyi <= y5f){
                            flgHit5 = true;
                            Log.d("On Touch", "Bird.2 HiT");
                        }

                        // The tenth shot locks the crosshair where it landed and sets reloadflg,
                        // so the next tap outside the pause button is read as a reload attempt,
                        // not a shot.
                        if(glbBulletCount == 10){
                            sniperviewlockx = intX;
                            sniperviewlocky = intY;
                            reloadflg = true;
                        }
                        // The break is inside the firing branch; the pause and reload branches
                        // fall through into the empty ACTION_CANCEL case, which does nothing.
                        break;
                    }
                }
                case MotionEvent.ACTION_CANCEL: {

                }
            }
            return true;
        }
    }

    /**
     * Render loop thread: while _run is set it locks the surface canvas, calls the panel's onDraw
     * and posts the frame, looping as fast as drawing allows.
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
         * Waits about 500 ms on the calling thread, then asks the panel to set the loop flag and
         * start this thread.
         */
        public void delayAndRestart(){
            for(int i=0;i<1;i++)
            {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            _panel.ResetThread();
        }


        /**
         * Only clears or sets the loop flag; the loop sees the change when it next checks its
         * condition.
         */
        public void setRunning(boolean run) {
            this._run = run;
        }

        @Override
        public void run() {

            // Each pass draws one full frame; no sleep is done here, so the bird speeds are
            // measured per frame, not per second.
            while (_run){
                Canvas c = null;
                try {

                    // lockCanvas can return null when the surface is not ready; onDraw then fails
                    // at its first draw and the exception is caught below.
                    c = _surfaceHolder.lockCanvas(null);
                    // Holding the holder's lock during drawing keeps onDraw from overlapping other
                    // code that synchronizes on the same holder.
                    synchronized (_surfaceHolder) {
                        // Any exception from onDraw is dropped, so a failing frame ends partway
                        // and the loop continues with the next one.
                        try
                        {
                            _panel.onDraw(c);
                        }
                        catch(Exception e)
                        {
                        }
                    }
                } finally {

                    // Posting only a canvas that was actually locked keeps unlockCanvasAndPost
                    // from being called with null.
                    if (c != null) {
                        _surfaceHolder.unlockCanvasAndPost(c);
                    }
                }
            }
        }



    }
}
