/*
 * Shows a fixed paragraph of handgun history text, chosen by the static history_code, with a
 * single on-screen back button as the way out. onCreate makes the window full screen, inflates the
 * layout, wires the button to backclicker, and then compares history_code against 1 through 13 to
 * pick one of the hard-coded strings. The hardware back key is consumed, so the button is the only
 * exit. Pressing it plays a firing sound when the shared settings flag is on, opens hand_gunc and
 * finishes this activity. history_code is static and is read only in onCreate, so its value when
 * the activity is created decides the text.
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
import android.widget.TextView;

public class handgunhistoryc extends Activity {
	/**
	 * Holds the player created by the latest back-button click; each click replaces it with a new
	 * instance.
	 */
	MediaPlayer gun1;
	Button btnback;
	TextView texthistory;
	/**
	 * Read once in onCreate, so changing it while this screen is showing does not change the
	 * displayed text. Any value other than 1 to 13 leaves the text view with whatever the layout
	 * gives it.
	 */
	public static int history_code;
	int sound[] = { R.drawable.soundon, R.drawable.soundoff };
	int vib[] = { R.drawable.vibrateoff, R.drawable.vibrateon };

	/**
	 * Returning true for the back key marks the event as handled, so the system never finishes
	 * this activity on back. Every other key falls through to the default Activity handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			return true;
		}

		return super.onKeyDown(keyCode, event);

	}

	/**
	 * Builds the screen in a fixed order: window flags, then super.onCreate, then setContentView,
	 * then view lookups. findViewById finds these views only after setContentView, so moving the
	 * lookups earlier would give null and make the setOnClickListener call throw.
	 */
	public void onCreate(Bundle savedInstanceState) {

		// full screen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.handgunhistoryc);

		texthistory = (TextView) findViewById(R.id.textView_history);
		btnback = (Button) findViewById(R.id.btnback);
		btnback.setOnClickListener(new backclicker());

		// The chain tests history_code against each number in turn and stops at the first match,
		// so a code of 4 skips the first three tests and shows the text about replacing the P38.
		// Codes 9 and 11 set identical text, and codes 6 and 12 differ only by a trailing space.
		if (history_code == 1) {
			texthistory
					.setText("The Beretta 92 pistol evolved from earlier Beretta designs, most notably the M1922 and M1951. From the M1922 comes the open slide design, while the alloy frame and locking block barrel (originally from Walther P38) were first used in the M1951. The grip angle and the front sight integrated with the slide were also common to earlier Beretta pistols.");
		} else if (history_code == 2) {
			texthistory
					.setText("The M1911 pistol originated in the late 1890s, the result of a search for a suitable self-loading (or semi-automatic) handgun to replace the variety of revolvers then in service. The United States of America was adopting new firearms at a phenomenal rate; several new handguns and two all-new service rifles (the M1892/96/98 Krag and M1895 Navy Lee), as well as a series of revolvers by Colt and Smith & Wesson for the Army and Navy were adopted just in that decade. The next decade would see a similar pace, including the adoption of several more revolvers and an intensive search for a self-loading pistol that would culminate in official adoption of the M1911 after the turn of the decade.");
		} else if (history_code == 3) {
			texthistory
					.setText("The Five-seven pistol's 5.7\u00d728mm ammunition was originally developed by FN Herstal in the 1990s, alongside the Five-seven and the FN P90 personal defense weapon. The original 5.7\u00d728mm cartridge type, called the SS90, was introduced with the P90 in 1990. This cartridge type was discontinued in 1993, and replaced with the 5.7\u00d728mm SS190, which used a heavier and slightly shorter projectile weighing 2.0 g (31 grains). ");
		} else if (history_code == 4) {
			texthistory
					.setText("In 1980, the Austrian military announced that it would seek tenders for a new, modern duty pistol to replace their World War II-era Walther P38 handguns. The Austrian Ministry of Defence formulated a list of 17 criteria for the new generation service pistol.");
		} else if (history_code == 5) {
			texthistory
					.setText("The P226 was designed for entry into the XM9 Service Pistol Trials (see also Joint Service Small Arms Program), which were held by the US Army in 1984 on behalf of the US armed forces to find a replacement for the M1911A1. Only the Beretta 92F and the SIG P226 satisfactorily completed the trials.");
		} else if (history_code == 6) {
			texthistory
					.setText("Design work on a new family of pistols commenced in September 1989 focused primarily on the U.S. commercial and law enforcement markets. In 1991, USP prototypes participated in rigorous testing alongside H&K's entry in the OHWS (Offensive Handgun Weapon System) program requested by the U.S. Special Operations Command (USSOCOM) and which would later result in the Mk 23 Mod 0. ");
		}

		else if (history_code == 7) {
			texthistory
					.setText("it won a competition in the 1980s to replace the M1911A1 as the primary handgun of the U.S. military, beating out many other contenders, and only narrowly defeating the SIG P226 for cost reasons. It officially entered service in 1990. Some other models have been adopted to a lesser extent, namely the M11 pistol, and other models remain in use in certain niches.");
		} else if (history_code == 8) {
			texthistory
					.setText("The FN Herstal FNX pistol is a series of semi-automatic, polymer-framed pistols manufactured in Columbia, SC, by FNH USA, a division of Fabrique Nationale d'Herstal.[3] The pistol is chambered for the 9x19mm Parabellum and .40 S&W cartridges.");
		} else if (history_code == 9) {
			texthistory
					.setText("A handgun is a firearm designed to be held and operated by one hand. This characteristic differentiates handguns as a general class of firearms from long guns such as rifles and shotguns (which are mounted against the shoulder).");
		} else if (history_code == 10) {
			texthistory
					.setText("The .44 Remington Magnum, or simply .44 Magnum, is a large-bore cartridge originally designed for revolvers. After introduction, it was quickly adopted for carbines and rifles. Despite the .44 designation, all guns chambered for the .44 Magnum case, and its parent case, the .44 Special, use bullets of approximately 0.429 in (10.9 mm) diameter.");
		} else if (history_code == 11) {
			texthistory
					.setText("A handgun is a firearm designed to be held and operated by one hand. This characteristic differentiates handguns as a general class of firearms from long guns such as rifles and shotguns (which are mounted against the shoulder).");
		} else if (history_code == 12) {
			texthistory
					.setText("Design work on a new family of pistols commenced in September 1989 focused primarily on the U.S. commercial and law enforcement markets. In 1991, USP prototypes participated in rigorous testing alongside H&K's entry in the OHWS (Offensive Handgun Weapon System) program requested by the U.S. Special Operations Command (USSOCOM) and which would later result in the Mk 23 Mod 0.");
		} else if (history_code == 13) {
			// Code 13 is the last test and no else follows, so an unmatched code leaves the chain
			// without touching the text.
			texthistory
					.setText("Characteristics Type Double Action Only or Single Action (in Tactical model) Chambering: 5.7x28mm SS190 Length: 208 mm Barrel length : 122.5 mm Weight: ca. 620 g with empty magazine; ca. 760 g loaded Magazine: 20 rounds The Five-seveN pistol was designed by FN company (Belgium) as a complimentary sidearm for the P90 submachine-gun. The P90 and Five-seveN share the same ammunition, the 5.7x28mm SS190 cartridge. The SS190 ammunition looks like scaled down 5.56mm NATO round and boosts the 2.02 gramm (31 grains) pointed steel and alluminium core bullet to the muzzle velocity of 650 meters per second (ca. 2130 fps) from the pistol barrel. The key idea behind that ammunition and weapons is to provide good penetration against personnel, protected by modern body armour, while keeping weapons' weight, dimensions and recoil at the reasonable levels. The Five-seveN is a delayed blowback operated, semi-automatic firearm. It featured polymer frame with underbarrel acessory rail. The gun is available in two versions: Five-seveN standard, intended mostly for military users, and Five-seveN Tactical, intended mostly for Law Enforcement users who carry handguns as a primary weapons. The only difference between Standart and Tactical models is in the trigger type: the Five-seveN standard features Double Action Only trigger with long trigger pull and no external safeties; The Five-seveN Tactical featured Single Action trigger with short and light trigger pull and ambidextrous safety switch, located on the frame above the trigger. Both variants are striker fired, with internal firing pin safety. The sights are fixed, with optional night sights (with luminous dots inserts) available. The Five-seveN is advertised as being capable to penetrate standart PAGST vest at 300 meters and standart CRISAT (kevlar + titanium) vest at 100 meters. The Five-seveN is available from FN for government or law enforcement sales only.");
		}

	}

	/**
	 * Runs the whole exit in one click and in this order: swap the button background, play the
	 * optional sound, start hand_gunc, then finish.
	 */
	class backclicker implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Swapping the background gives visible feedback on the press before the screen is
			// replaced.
			btnback.setBackgroundResource(R.drawable.backon);
			// The sound plays only when the settings flag is 1 and the player could be created.
			if (settings.sound_OnOff == 1) {
				// A fresh player is created on every click and stored in gun1, overwriting any
				// earlier reference.
				gun1 = MediaPlayer.create(getBaseContext(),
						R.raw.beretta96_fire);
				if (gun1 != null)
					gun1.start();
			}
			// Starts hand_gunc explicitly because the hardware back key is disabled here; this
			// intent is the only path out of the screen.
			Intent i = new Intent(handgunhistoryc.this, hand_gunc.class);
			startActivity(i);

			// finish() removes this activity from the task, so returning from hand_gunc does not
			// land back on this history page.
			finish();
		}

	}
}
