/*
 * Shows one block of history text chosen by a static code, then returns to the machine_gunc
 * screen. Before this activity is created, the static history_code must be set. onCreate reads it
 * once, picks the matching text in an if-else chain over the values 1 to 14 and puts that text
 * into the TextView. The hardware back key is swallowed by onKeyDown, so the only way out is the
 * back button. Its listener, the inner class backclicker, may play a gunshot clip depending on the
 * static settings.sound_OnOff field, then starts machine_gunc and finishes this activity.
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
import android.widget.TextView;

/**
 * A full-screen activity whose only state is the views and player it looks up or creates while it
 * runs. What it shows depends only on the value of history_code at the moment onCreate runs.
 */
public class machinegunhistoryc extends Activity {
	/**
	 * Receives the history text. It is looked up in onCreate, so it is null until setContentView
	 * and findViewById have run.
	 */
	TextView viewhistory;
	/**
	 * The back button. Its listener also switches its background to the pressed image when it is
	 * clicked.
	 */
	Button backbtn;
	/**
	 * Two drawable ids for the sound toggle images, with on first and off second.
	 */
	int []sound = {R.drawable.soundon,R.drawable.soundoff};
	/**
	 * Two drawable ids for the vibration toggle images, in the reverse order to sound: off first,
	 * on second.
	 */
	int []vib = {R.drawable.vibrateoff,R.drawable.vibrateon};
	/**
	 * Holds the most recent player created by backclicker. Each click with sound on assigns a new
	 * player over the previous reference.
	 */
	MediaPlayer gun1;
	/**
	 * Selects the text shown. Because it is static, the value lasts from one launch of this
	 * activity to the next until something assigns it again. Values 1 to 14 each have a branch in
	 * onCreate, and the start value 0 matches none of them.
	 */
	public static int history_code=0;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Result of the key handling. Returning true tells the system the event was handled, so
		// the default back behaviour of finishing the activity does not run.
		boolean Return;
		// The back key is consumed here; leaving goes through the back button
		if (keyCode == KeyEvent.KEYCODE_BACK){
			{	
			Return = true;
			}			
		}
		else
		{
			// Every key other than back keeps the default Activity handling.
			Return = super.onKeyDown(keyCode, event);
		}
		return Return;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Full-screen is requested before super.onCreate and setContentView, so the window has no
		// status bar when the layout is first shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		
		super.onCreate(savedInstanceState);
		
		// The layout must be set before the findViewById calls below. Without it they would return
		// null, and the later setText or setOnClickListener calls would throw a
		// NullPointerException.
		setContentView(R.layout.machinegunhistoryc);
		
		viewhistory  = (TextView)findViewById(R.id.textView_history);
		backbtn = (Button)findViewById(R.id.btnback);
		
		// Attaches a new backclicker instance. As an inner class it reaches backbtn, gun1 and the
		// activity through the enclosing instance.
		backbtn.setOnClickListener(new backclicker());
		
		// One branch runs for a code from 1 to 14. For any other value no branch matches, and the
		// TextView keeps whatever text the layout gave it. Example: history_code 6 fails the first
		// five tests and shows the two-sentence text of the sixth branch.
		if(history_code==1) {
			viewhistory.setText("In the summer of 1940 the British Government began to look seriously at the sub\u00admachine gun question, and in August a decision was taken to put into production a copy of the German MK2 from WW1, an order for 50,000 weapons being contemplated.");
		}
		else if(history_code==2) {
			viewhistory.setText("The idea of a gun that would keep up a continuous stream of fire attracted inventors early in the development of firearms. In 1718 James Puckle invented what he called his Defence Gun. Placed on a tripod it was a large revolver with a cylinder behind its single barrel. Although the cylinder had to be turned manually it could fire 63 shots in seven minutes.");
		}
		else if(history_code==3) {
			// Long texts are split into literals joined with +. The compiler folds them into one
			// constant string, so the split costs nothing at run time.
			viewhistory.setText("Unlike semi-automatic firearms, which require one trigger pull per bullet fired, a machine gun is designed to fire as long as the trigger is held down. " +
					"Nowadays the term is restricted to relatively heavy weapons fired from some sort of support rather than hand-held, able to provide continuous or frequent bursts of automatic fire for as long as ammunition lasts. Machine guns are normally used against unprotected or lightly protected personnel, or to provide suppressive fire.");
		}
		else if(history_code==4) {
			// Pieces are joined exactly as written, with no separator added, so any spacing
			// between them comes from the literals themselves.
			viewhistory.setText("During the early 1930s, the British Army subjected several designs of light machine gun to competitive trials. Among the weapons that were submitted for the trials were the Madsen, Browning Automatic Rifle (BAR), the Neuhausen KE7 and the Vickers-Berthier. The Vickers-Berthier was later adopted by the Indian Army and also saw extensive service in World War II." +
					"Following these trials, the British Army adopted the Czechoslovak ZB vz.26 light machine gun manufactured in Brno in 1935, although a slightly modified model the ZB vz. 27 rather than the ZB vz. 26 had actually been submitted for the trials. A licence to manufacture was sought, and the Czech design was modified to British requirements. The major changes were in the magazine and barrel. The magazine was curved in order to feed the rimmed .303 British cartridge, a change from the various rimless Mauser-design cartridges such as the 7.92 mm Mauser round previously used by Czech designs. " +
					"These modifications were categorised in various numbered designations, ZB vz. 27, ZB vz. 30, ZB vz. 32, and finally the ZB vz. 33, which became the Bren."); 
		}
		else if(history_code==5) {
			viewhistory.setText("The History of the Machine Gun spends much more of its time on historical context filtered through a decidedly leftist viewpoint. It certainly can't be considered a detailed look at the weapon (only four or five models are discussed in passing), coming off as a generalized history lesson interested more in attacking the West rather than discussing its intended subject.");
         
		}
		else if(history_code==6) {
			viewhistory.setText("The MP5 was created within the fourth group of firearms and was initially known as the HK54." +
					"Work on the MP5 began in 1964 and scarcely two years later it was adopted by the German Federal Police, border guard and army special forces.");
		}
		else if(history_code==7) {
			viewhistory.setText("Unlike semi-automatic firearms, which require one trigger pull per bullet fired, a machine gun is designed to fire as long as the trigger is held down. " +
					"Nowadays the term is restricted to relatively heavy weapons fired from some sort of support rather than hand-held, able to provide continuous or frequent bursts of automatic fire for as long as ammunition lasts. Machine guns are normally used against unprotected or lightly protected personnel, or to provide suppressive fire.");
		}
		else if(history_code==8) {
			viewhistory.setText("The Negev is a gas-operated automatic firearm that uses propellant gases from the barrel to cycle a short-stroke gas piston operating system under the barrel and a rotary bolt locking mechanism. " +
					"The bolt itself features 4 radial locking lugs that engage the barrel extension and its rotation is controlled by a pin on the bolt body, which rides inside a camming guide machined into the bolt carrier.");
		}	
		else if(history_code==9) {
			viewhistory.setText("A submachine gun (SMG) is an automatic carbine, designed to fire pistol cartridges. It combines the automatic fire of a machine gun with the cartridge of a pistol. The submachine gun was invented during World War I (1914-1918) but the apex of its use was during World War II (1939-1945) when millions of the weapon type were manufactured.");
		}
		else if(history_code==10) {
			viewhistory.setText("Developed jointly by the German arms manufacturer Heckler & Koch and the US company Alliant Techsystems (ATK Corporation), the XM8B is a semi-automatic, shoulder-fired weapon with a five-round magazine and weighs in at around 14 pounds (6.3kg");		
		}
		else if(history_code==11) {
			// Each spec entry is a label, a tab and a value, ended by a space rather than a
			// newline. The entries therefore run on in one paragraph, with a tab gap between each
			// label and its value.
			viewhistory.setText(
				"Calibers:\t.223 Rem (5.56 NATO), .308 Win (7.62 NATO) " +
				"Barrel:\tHeavy Contour, Stainless or Blue, recessed crown " +
				"Barrel Length:\t22.4 (570mm) " +
				"Empty Weight:\t8 lbs (3.63 kg) empty with no optics " +
				"Overall Length:\t43 (1090mm) " +
				"Magazine:\t5 Round Synthetic, Optional 10 Round Mag with adaptor kit " +
				"Trigger:\tSteyr Direct Trigger " +
				"Stock:\tFully adjustable black synthetic, integrated bi-pod " +
				"Suggested Retail Price:\tAprox. $2500 " +
				"The original concept of the Steyr scout was to fill Jeff Coopers scout concept for a rifle. Which involved mounting the scope forward, using a good all around caliber, make the rifle short and light for easy handling, etc. Their rifle, the Steyr Scout, is an exceptional scout rifle. " +
				"After success with their scout rifle, they decided a couple of years ago to develop a tactical version of this rifle. They took the original scout, added a longer, stainless steel heavy barrel (matte of stainless finish available), modified the stock, and added a large bolt handle (off of their SSG PII rifle). " +
				"The resulting product is their Tactical Elite and its a nice rifle. Tactical Grade? Perhaps. At the center of the Scout rifle is the SBS (Safe Bolt System) which is a different action then the rest of the Steyr line, and it was designed by Ulrich Zedrosser. It includes several innovations for safety, etc. The one really nice feature is the mud grove. Its an actual grove in the bolt that allows mud, dirt, snow, etc to escape the action. Several custom gun smiths are adding these to Remington actions, its nice to have from the factory on this Steyr. The bolt action is a 90 degree rotating design, and I love the large bolt handle. The Steyr trigger comes from the factory pretty light, in the 3 lb range. " +
				"The stock is certainly unique. Steyr took the standard Scout stock and changed it in many ways. There is an adjustable cheek piece and butt plate to allow the rifle to fit just about any shooter. The integrated bi-pod design is retained. " +
				"The nice trigger, solid engineering and a good heavy barrel all combine to make an accurate rifle. The tactical elite shoots 1 MOA, and sometimes even less with the right ammo and shooter. The rifles are easy to handle and do indeed make a suitable tactical package. They are not as accurate as the highest end custom tactical rifles, but this rifle does combine flexibility and ease of handling (compact design) to make a good tactical alternative. ");		
		}
		
		else if(history_code==12) {
			viewhistory.setText("Submachine guns Ingram MAC-10 and MAC-11 are developed by United States constructor Gordon B. Ingram. Models 10 and 11 differs only in used cartridge type, weight and barrels what is determined by used cartridge type. " +
					"MAC-10 uses 11.43 mm (.45 ACP) or 9 x 19 mm Para. Modification MAC-11 uses 9 x 17 mm (.380 ACP) this model has smaller dimensions and weight. " +
					"It was intended for special forces and police. Now it is used by US, United Kingdom, Portugal Armed Forces and a number of Latin-American countries armed forces. " +
					"Submachine gun has very technologically simple construction. " +
					"Its serial production began in year 1970 in Atlanta city. " +
					"Barrels box is made using stamped steel and has rectangular shape. " +
					"Automatics work on free lock's returning principle. " +
					"Ingram MAC-10 executes single automatic fire, while MAC-11 only automatic. " +
					"Its lock has rectangular shape as well and it is covering barrel what allowed to decrease submachine gun's dimensions with the same barrels length. " +
					"Reloading handle is placed on the barrel's box what allows to reload weapon using any hand. " +
					"When fire is executed it stays stable. " +
					"Ingram is reliable because of its heavy barrel and simple construction. " +
					"It is said that Ingram is fully reliable placed for a long time under water. " +
					"Small dimensions allow to carry it secretly. " +
					"Well balanced weapon allows executing fire using one hand. " +
					"Cartridge-case extraction window is placed from the right side. " +
					"When fire isn't executed it is closed by barrels frame. " +
					"Ingram has two safety-locks. First serves as reloading handle. It must be turned in 90 degrees to unblock submachine guns lock. " +
					"When it is turned on there is no clear sighting vision, this signalize that safety-lock is turned on. " +
					"Second safety switch is placed near the trigger. While it isn't pushed-in lock is also blocked. " +
					"When barrel is in the front side all openings are closed preventing dirt getting in. " +
					"Every Ingram mechanism stay reliable for a long time and in any conditions opposite to other western weapons. " +
					"Magazine is inserted in pistol handle.  It increases weapons balance and allows to execute fire using one hand. " +
					"Ingram MAC-10, 9 x 19 mm Para uses 30 rounds magazines. High capacity magazines allow to reach high practical rate of fire. " +
					"However this factor is a disadvantage at once as submachine gun uses too much ammunition. " +
					"Every MAC submachine guns have pulled-off original construction folding butt-stock. " +
					"It greatly effects on fire accuracy and makes use more comfortable. " +
					"However such frame butt-stock isn't comfortable enough. However there were developed versions fitted with wooden butt-stock. " +
					"Main Ingram disadvantages: it is uncomfortable to hold from both hands, as hands are placed nearly, it becomes hard to compensate recoil power and to aim. " +
					"Joining all the negative factors, they noticeably decrease fire accuracy. " +
					"Opened sight is placed on the barrels box. Weather barrel is longer, sight is placed at the end of the barrel. " +
					"Subsonic bullet's speed made suppressor quiet effective. Both models have barrels screws indented to use the same company MAC suppressor. Models can be fitted with longer barrels and special suppressors. " +
					"Sound suppressors can be also successfully used as additional handle, increasing fire accuracy as well.");
		}

		else if(history_code==13) {
			viewhistory.setText("M134 Minigun [Replica electric powered airsoft gun] The legendary electric powered minigun makes its comeback better than ever." +
					" Completely rehauled design and new production parts makes all minigun collectors drool with excitement." +
					" This limited production item is bound to sell out soon so move quickly to secure yours. First-come first-served. Made in Japan" +
					" Operating principle: Battery powered electric six-barreled machine gun. Fires 6mm BBs." +
					" Availability: Limited item. Available only through special order." +
					" This reproduction Minigun has been designed to work just like the real gun by rotating, loading, cocking and firing using electric power achieving incredible " +
					"3000 rounds per minute rate of fire. Due to technical requirements the earlier version made few decades ago could not meet this real gun features but this time " +
					"the mechanism has been improved massively. Reliability and durability of the internal mechanism has been improved. The price of this new M134 Minigun model has" +
					" been reduced which is great news to all collectors. Length: 850mm Weight: 16kgs Capacity: 3000 BB" +
					" Real M134 Minigun in Vietnam In the 1960s, the US military began exploring modern variants of the electric-powered, rotating barrel Gatling gun-style weapons " +
					"for use in the Vietnam War. The US forces in Vietnam, which used helicopters as one of the primary means of transporting soldiers and equipment through the dense " +
					"jungle, found that the thin-skinned helicopters were very vulnerable to small arms fire and rocket-propelled grenade (RPG) attacks when they slowed down to land." +
					" Although helicopters had mounted single-barrel machine guns, using single-barrel machine guns to repel attackers hidden in the dense jungle foliage often led" +
					" to barrels overheating or cartridge jams. In order to develop a weapon with a more reliable, higher rate of fire, General Electric designers scaled down the " +
					"rotating-barrel 20 mm M61 Vulcan cannon for 7.62 x 51 mm NATO ammunition. The resulting weapon, designated XM134 and known popularly as the Minigun, could fire " +
					"up to 4,000 rounds per minute without overheating. (Originally, the gun was specced at 6,000 rpm, but this was later lowered to 4,000.)" +
					" The Minigun was mounted on OH-6 Cayuse and OH-58 Kiowa side pods, in the turret and wing pods on AH-1 Cobra attack helicopters, on door, pylon and pod mounts on" +
					" UH-1 Huey Iroquois transport helicopters, and on many other helicopters and aircraft. Several larger aircraft were outfitted with miniguns, specifically for close " +
					"air support, including famous gunship airplanes like the Douglas AC-47 (Spooky a.k.a. Puff the Magic Dragon, converted Douglas C-47s), AC-119 Gunship (Shadow and Stinger," +
					" converted Fairchild Flying Boxcars), and the original AC-130 Spectre Gunship (converted C-130 Hercules cargo planes), the H-53 (MH-53 Pave Low), and the common H-60 " +
					"family of helicopters (UH-60 Black Hawk/HH-60 Pave Hawk).");
		}

		else if(history_code==14) {
			viewhistory.setText("SIG seems to have a little winner with their 552 Commando(the rifle\u2019s full numeric designation is actually 552-2P)." +
					" Just like all the other mini-assault rifles out there," +
					" the SIG 552 is designed for use in tight spots by special operators and air crew members." +
					" *Click on Read More below for the rest of the story.* What separates the SIG 552 from the rest of the competition is the" +
					" engineered elegance of this little piece of lethal equipment. A number of very knowledgeable people in the small arms field" +
					" have comented to the author that the SIG 550 series rifles(all in 5.56mm) are probably the most beautifully engineered" +
					" examples in their class. Swiss workanship at its finest, and all that. The SIG 552 Commando should prove a welcome" +
					" addition to any team\u2019s arsenal. Barrel length is 8.9. The 552 is therefore best used with some form of suppression or " +
					"moderating device to reduce both noise and flash, particularly if the weapon is employed indoors. DefRev seriously hopes " +
					"to acquire one of these little honeys for a thorough T&E sometime in the not-too-distant future.To get a look at the " +
					"SIG 552 Commando on SIGARM\u2019s site, click on this link.");				
		}
		
	
	}
	/**
	 * Click handler for backbtn. MediaPlayer.start returns at once, so the screen change below
	 * happens right after the clip starts and does not wait for it to finish.
	 */
	class backclicker implements OnClickListener {

		@Override
		public void onClick(View v) {
			// Swaps in the pressed image first, so it shows while the next screen is being
			// started.
			backbtn.setBackgroundResource(R.drawable.backon);
			// Only the value 1 turns the sound on. Any other value of settings.sound_OnOff skips
			// the clip.
			if (settings.sound_OnOff == 1) {
				// MediaPlayer.create returns a player that is already prepared, or null when the
				// clip cannot be loaded.
				gun1 = MediaPlayer.create(getBaseContext(),
						R.raw.beretta96_fire);
				// When create returned null the clip is skipped, and the navigation below still
				// happens.
				if (gun1 != null) {
					gun1.start();
				}
			}
			// Explicit intent to machine_gunc, the screen this history page returns to.
			Intent intent = new Intent(
					com.mimemex.gunsmokelite.machinegunhistoryc.this,
					machine_gunc.class);
			startActivity(intent);
			// Finishing after startActivity removes this page from the back stack, so going back
			// from machine_gunc does not land here again.
			finish();
		}

	}

}
