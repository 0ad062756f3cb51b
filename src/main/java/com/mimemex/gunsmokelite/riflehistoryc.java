/*
 * Shows a history text for one weapon, picked by a static code, with a back button that returns to
 * the rifle list screen. onCreate reads historycode_code once and fills the TextView from an
 * if/else-if chain. The code has to be set before this activity starts, because changing it later
 * does not redraw the text. The hardware back key is swallowed, so the on-screen button is the
 * only way out. That button may play a shot sound, opens riflesc and finishes this activity, and
 * onDestroy releases the last player it created.
 */
package com.mimemex.gunsmokelite;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

/**
 * Full-screen activity holding one history TextView and one back button; all of its work happens
 * in onCreate and in the button's listener.
 */
public class riflehistoryc extends Activity
{
   /**
    * Receives the chosen text in onCreate; with no matching code it keeps whatever text the layout
    * gives it.
    */
   TextView viewhistory;
   /**
    * Gets a pressed-look background and the backclicker listener; it is the only control that
    * leaves this screen.
    */
   Button back;
   /**
    * Static, so one value is shared by every instance and outlives this activity; it is read only
    * in onCreate. Codes 1 to 13 each pick a text, 14 sets an empty text, and any other value,
    * including the default 0, leaves the TextView unchanged.
    */
   public static int historycode_code; 
   /**
    * Returning true for KEYCODE_BACK consumes the back key, so the system never finishes this
    * activity from it; every other key is passed to the default Activity handling.
    */
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
       if(keyCode == KeyEvent.KEYCODE_BACK) {              
           return true;
       } else {
           return super.onKeyDown(keyCode, event);
       }
   }

	/**
	 * gunSound is created fresh on each back-button click and released in onDestroy; null until
	 * the first click.
	 */
	MediaPlayer  gunSound,rifleSound;
	Vibrator vibrator;
    
	/**
	 * Builds the screen and chooses the text in one pass; nothing re-reads historycode_code after
	 * this, so a new code needs a new launch of the activity.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState)
    {     
        // Set before super.onCreate and setContentView, so the window is already full screen when
        // the layout is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
          // Must precede setContentView, which needs the activity's window set up by the base
          // class.
          super.onCreate(savedInstanceState);        
         setContentView(R.layout.riflehistoryc);
                                     
       // The findViewById results are used without null checks, so the layout must contain
       // textView_history and btnback or the setOnClickListener call throws.
       viewhistory  = (TextView)findViewById(R.id.textView_history);
       back=(Button)findViewById(R.id.btnback);
		back.setOnClickListener(new backclicker());
        
       // Exactly one branch runs per launch; the chain is ordered by code value, so adding an
       // entry means appending another else-if with a new number.
       if(historycode_code==1)
       {
    	   // Code 1. The + operators join the literals into one string at compile time, and
    	   // setText replaces any text the layout had.
    	   viewhistory.setText("The AK-47 is a selective-fire, gas-operated 7.62×39mm assault rifle, first developed in the Soviet Union by Mikhail Kalashnikov." +
    	                        " It is officially known as Avtomat Kalashnikova." +
    	                        " It is also known as a Kalashnikov, an  AK, or, in Russian slang, Kalash.");	
       }
       else if(historycode_code==2)
       {
    	   // Code 2; as in each branch, a single setText call supplies the whole entry.
    	   viewhistory.setText("The AR-15 is based on the 7.62 mm AR-10, designed by Eugene Stoner of the Fairchild ArmaLite corporation." +
    	                   " The AR-15 was developed as a lighter, 5.56 mm version of the AR-10. " +
    	                   "The AR in AR-15 comes from the ArmaLite name. ArmaLite's AR-1, AR-5, and some subsequent models were bolt action rifles, the AR-7 a semiautomatic " +  
    	                   "survival rifle and there are shotguns and pistols whose model numbers also include the AR prefix." +" 1973 Colt AR-15 SP1 rifle with 'slick side' upper receiver (no forward assist) and original Colt 20 round box magazine.");     
    	       	          	   
       }
       // ‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡Austrian AUG rifle/*******************************************
       else if(historycode_code==3)
       {
    	   // Code 3 text, shown as one paragraph because the joined literals contain no line
    	   // breaks.
    	   viewhistory.setText("The AUG is an Austrian bullpup 5.56mm assault rifle, designed in the early 1970s by Steyr Mannlicher GmbH & Co KG" +
    	                   " (formerly Steyr-Daimler-Puch). The AUG (Armee Universal Gewehr—universal army rifle) was adopted by the Austrian Army as the" +
    	                  " StG 77 (Sturmgewehr 77) in 1977,] where it replaced the 7.62mm StG 58 automatic rifle (a license-built FN FAL)." +
    	                  " In production since 1978, it is the standard small arm of the Austrian Bundesheer and various national police units");    
    	   
     }
       //‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡‡French Clarion rifle/*****************************************
       else if(historycode_code==4)
       {
    	   // Code 4; the entry is a single string with spaces at the start of each piece so the
    	   // joined words stay apart.
    	   viewhistory.setText("The Clarion (Bugle) of France is a rifle with a long, complicated history." +
    	                   " Testing on bullpup rifles in France began almost immediately after the end of World" +
    	                   " War II in a variety of calibers (including, ironically, the 7.92x33mm Kurz round developed by the Germans who" +
    	                   " had just invaded and occupied them). The First Indochina War, which resulted in the French being kicked out of" + 
    	                   " Vietnam, forced them to put development of new weapons on the back burner for a time. Development restarted dynamically" +
    	                   " in 1967 and the first prototype was built in 1971. The French military accepted it in 1978 to replace their aging stock" +
    	                   " of MAS 49 semi-automatic rifles and MAT-49 submachine guns."); 
                  	   
       }
         //’’’’’’’’’’’’’’’’’’’’’’’’’’’’’’’’’’’’’’’’’’’’’FS2000 rifle/************************************
       else if(historycode_code==5)
       {
    	   // Code 5; one of the shorter entries, three joined literals.
    	   viewhistory.setText("Fabrique Nationale, through its U.S. subsidiary FNH-USA, is offering one of the most modern, innovative" +
    	                   " and frankly atypical applications of the bullpup design in its FS2000 rifle-a semi-automatic-only variant" +
    	                   " of the company's F2000 select-fire rifle."); 
    	     	   
       }
      //‘’ ‘’ ‘’ ‘’ ‘’ ‘’ ‘’ ‘’ ‘’ ‘’ ‘’ ‘’‘’ ‘’ ‘’ ‘’‘’‘’‘’‘’‘’‘’German G11 rifle/**********************************
       else if(historycode_code==6)
       {
    	   // Code 6; the last piece begins with + on its own line but still joins into the same
    	   // single string.
    	   viewhistory.setText("Work on a successor for the venerable G3 rifle had been ongoing in Germany since the second half of the 1970s." +
    	                   " These efforts resulted in the innovative 4.73mm G11 assault rifle (developed jointly by a group of companies led by H&K),"
    	                   + " that used caseless ammunition (designed by the Dynamit Nobel company). "); 
                  	   
       }
      //Œ Œ Œ Œ Œ Œ Œ Œ Œ Œ Œ Œ Œ Œ Œ Œ Œ Œ German G41 Rifle Œ Œ Œ Œ Œ Œ Œ Œ Œ Œ //
       else if(historycode_code==7)
       {
    	   // Code 7; one long string built from nine literals.
    	   viewhistory.setText("Germany's quest for a semi-automatic infantry rifle resulted in two designs" +
    	                   " - the G41(M) and G41(W), from Mauser and Walther arms respectively." +
    	                   " The Mauser design proved unreliable in combat when introduced in 1941" +
    	                   " and at least 12,755 were made. The Walther design fared better in combat" +
    	                   " but still suffered from reliability problems. In 1943 Walther introduced " +
    	                   "a new modified gas system with aspects of the G41(W) providing greatly improved" +
    	                   " performance. It was accepted and entered into service as the Gewehr 43, renamed" +
    	                   " Karabiner 43 in 1944, with production amounting to just over 400,000 with production" +
    	                   " only lasting from 1943 to 1945."); 
    	                  	   
    	   
       }
        
      //œ œ œ œ œ œ œ œ œ œ œ œ œ œ œ German HK4 Hand Gun œ œ œ œ œ œ œ œ œ œ œ œ œ œ œ œ//
       else if(historycode_code==8)
       {
    	   // Code 8; the only branch in the chain whose text describes a pistol.
    	   viewhistory.setText("The HK 4 pocket pistol was first introduced by Heckler & Koch " +
    	                   "in 1967 making it the first pistol produced by the company."
    	              + " Mass production of this pistol started in 1968 and continued"
    	              + " until 1984. There were approximately thirty-eight thousand pistols"
    	              + " produced during this time. Serial numbers 10001 to 36550 were for "
    	              + "commercial distribution. Twelve thousand pistols were produced for the"
    	              + " German police and other government agencies in the .32 ACP caliber with"
    	              + " the designation P11 and were serial numbered 40001 to 52400."); 
       }
      //Ž Ž Ž Ž Ž Ž Ž Ž Ž Ž Ž Ž Ž Ž Ž UK Rifle Ž Ž Ž Ž Ž Ž Ž Ž Ž Ž Ž Ž Ž Ž//
       else if(historycode_code==9)
       {
    	   // Code 9; like the others, the literal pieces merge into one paragraph with no line
    	   // breaks.
    	   viewhistory.setText("The system's history dates back to the late 1940s, when an ambitious program" +
    	                   " to develop a new cartridge and new class of rifle was launched in the United Kingdom"
    	              + " based on combat experience drawn from World War II."
    	              + " Two 7mm prototypes were built in a bullpup configuration, designated the EM-1 and EM-2."
    	              + " When NATO adopted the 7.62x51mm rifle cartridge as the standard calibre for its service rifles," 
    	              + " further development of these rifles was discontinued " +
    	                   "(the British Army chose to adopt the 7.62mm L1A1 SLR semi-automatic rifle," +
    	                   " which is a license-built version of the Belgian FAL)");  
       }
      //Ž Ž Ž Ž Ž Ž Ž Ž Ž Ž Ž Ž Ž Ž Ž US Rifle Ž Ž Ž Ž Ž Ž Ž Ž Ž Ž Ž Ž Ž Ž//
       else if(historycode_code==10)
       {
    	   // Code 10; the literal contains typographic dashes and quotes, so the source file must
    	   // be read with a matching encoding for them to display correctly.
    	   viewhistory.setText("Adopted by the U.S. Army in the mid-1990s, the M4A assault rifle is a modern version of the M16, " +
    	                   "which U.S. soldiers have been using in battle since the Vietnam War."
    	              + " The most current version of the M16 – the M16A2 “Commando” – is the " +
    	                   "combat weapon of choice for the U.S. Marine Corps."); 
                  	   
       }
      //Ž $ Ž $ Ž $ Ž $ Ž $ Ž $ Ž $ Ž $ Ž $ Ž $ US Rifle Ž $ Ž $ Ž $ Ž $ Ž $ Ž $ Ž $ Ž $ //
       else if(historycode_code==11)
       {
    	   // Code 11; five literal pieces form one entry.
    	   viewhistory.setText("The M16 (more formally Rifle, Caliber 5.56 mm, M16) is the United States Military designation for the AR-15 rifle. " +
    	                   "Colt purchased the rights to the AR-15 from ArmaLite and currently uses that designation only for semi-automatic " +
    	                   "versions of the rifle. The M16 rifle fires the 5.56x45mm cartridge and can produce massive wounding effects " +
    	                   "when the bullet impacts at high velocity and yaws in tissue leading to fragmentation and rapid transfer of energy. " +
    	                   "This produces wounds that were so devastating many considered the M16 to be an inhumane weapon."); 
    	   
     }
       //^^^^^^^^^^^^^^^^^^^^^^^^^^^ Switzerland SG Ass Rifle use^^^^^^^^^^^^^^^^^^^^^^^^**
       else if(historycode_code==12)
       {
    	   // Code 12; the text includes unit conversions in parentheses and ends with a trailing
    	   // space.
    	   viewhistory.setText("The compact SG 552 carbine was revealed in 1998." +
    	                   " It has a shorter 226 mm (8.9 in) barrel (with an open, 3-prong " +
    	                   "flash suppressor) and gas tube, ventilated handguards and a redesigned" +
    	                   " bolt carrier group that was integrated with the piston rod to form a" +
    	                   " single moving assembly. The SG 552 series rifles have a 360 mm" +
    	                   " (14.2 in) long sight radius. "); 
                  	   
       }
       //^^^^^^^^^^^^^^^^^^^^^^^^^^^ Israel TAR-21 Rifle /********************************
       else if(historycode_code==13)
       {
    	   // Code 13 carries by far the longest entry; it is still one setText call, so the whole
    	   // text is held in a single String.
    	   viewhistory.setText("The development of the new assault rifle, that should eventually " +
    	                   "replace in service the ageing M16A1, CAR-15 and IMI Galil assault rifles," +
    	                   " began in Israel in the 1991. The new rifle was developed by the " +
    	                   "Israel Military Industries (IMI, now privatized as IWI - Israeli Weapons Industries Ltd)" +
    	                   " company, in close cooperation with the Israeli Defense Forces (IDF). " +
    	                   "This new rifle received the name of Tavor and the designation of TAR-21 (Tavor Assault Rifle," +
    	                   " for 21st century). The new rifle first appeared on public in the1998,and it had been tested" +
    	                   " by the IDF during 1999-2002. Initial issue of Tavor rifles to IDF showed some teething problems," + 
    	                   " but by now the Tavoris already in widespread use by IDF, and it seems that many earlier problems are worked out." +
    	                   " It is also in limited use with Special Operation forces of India and Georgia. "
    	                   + "Igeneral,the TAR-21 represents the mainstream of the present assault rifle developments."
    	                   + " It shares all the modern features, already tried and proved successful by previous designs," +
    	                   " like the bullpup layout, polymer housing, optical sights as a prime sightinge quipment,"
    	                   + "modular design with several different configurations" +
    	                   " (from very short submachine gun and up to standard assault rifle and a para-sniper accurized rifle with heavy barrel). So far it seen " +
    	                   "not much real action, and it is hard to judge if it is really a success, and only time will show that. The IWI also developed and manufactures a " +
    	                   "civilian, semi-automatic only version of the Tavor rifle, which looks much like the Tavor Micro rifle but with longer barrel. This version has already " +
    	                   "been exported to several European countries and Canada. The Tavor TAR-21 is a gas operated, selective fire, magazine fed assault rifle of bullpup configuration. " +
    	                   "It is available in several configurations,which differ in the barrel lengths and accessories. The basic configurationis the TAR-21 assault rifle with the 460mm " +
    	                   "(18.1 in) barrel. Next are" +
    	                   " the compact assault rifle, called CTAR-21, with the barrel 380 mm (15 in) long, and themicro assault rifle, with the" +
    	                   " barrel of only 330 mm (13 in) long,called MTAR-21." +
    	                   " The latter rifle also featured a redesigned front part of the housing, with charging handle placed further back on receiver,for a more comfortable hold of the short weapon." +
    	                   " Micro-Tavor also can be converted to 9mm pistol ammunition (9x19) with installation of the caliber conversion kit, which includes a new barrel, bolt group and a magazine adapter." +
    	                   " TAR-21 utilizes a now-common long piston stroke, rotating bolt action, with the gas piston rigidly attached to the bolt carrier." +
    	                   " Gas cylinder is located above the barrel and is completely enclosed by the gun housing." +
    	                   " The rotating bolt is similar to one found in the M16 rifle and has seven lugs. The ejection ports are made on both sides of the weapon, " +
    	                   "and the right or the left side ejection can be selected by installing the bolt with the ejector mounted on the right or on the left,respectively" +
    	                   "(and, of cause, this change requires the gun to be partially disassembled). The bolt carrier rides on the single guide rod, with the return spring unit" +
    	                   " located above it, behind and inside the hollow gas piston rod. The charging handle is located at the front left side of the gun and does not " +
    	                   "reciprocate when gun is fired. The charging handle slots are cut on the both sides of the gun housing,so it can be installed on either side of the weapon," +
    	                   " as required. The trigger unit is more or less conventional, with the ambidextrous fire mode selector /safety switch located above the pistol grip. The TAR-21 " +
    	                   "has no separate receiver. Instead, all parts are mounted within the high impact-resistant plastic housing, reinforced with steel inserts where appropriate. " +
    	                   "The access toall the internal parts is controlled by the hinged buttplate, which can be swungdown for internal inspection and disassembly.Early production " +
    	                   "TAR-21rifles had no open sights, but this has been fixed with introduction ofthe folded front and rear sights on current production models. Tavor rifles are " +
    	                   "fitted with the standard Picatinny-type accessory rail on the top of thegun. Early guns had Israeli-made ITLMARS as standard sight, which is a complicated and " +
    	                   "expensive reflex-type sight with the built-in laser pointer. For the night time operations the MARScould be complemented with the ITL Mini N/SEAS compact night vision device. " +
    	                   "Current manufacture Tavor rifles (except for Sniper version)" +
    	                   "are usually fitted with less expensive Meprolight red-dot sight. Snipervarsions usually are fitted with Trijicon ACOG optical sight with 4X magnification. " +
    	                   "The TAR-21 utilizes the STANAG-compliant," +
    	                   " M16 type magazines, with standard capacity of 30 rounds. TAR-21 in its basic configuration " +
    	                   "can be fitted with 40mm M203 underbarrel grenade launcher.");    
    	   
       }
       else if(historycode_code==14)
       {
    	   // Code 14 clears the view to an empty string instead of leaving the layout's text,
    	   // unlike codes outside 1 to 14.
    	   viewhistory.setText("");    
    	   
       }
    	   
       
    }

     /**
      * Inner class so it can reach back and gunSound of the enclosing activity; its only job is to
      * leave this screen for the rifle list.
      */
     class backclicker implements android.view.View.OnClickListener 
    {	
    	@Override
		public void onClick(View v) 
		{		
    		// Swaps in the pressed drawable before leaving, giving visible feedback.
    		back.setBackgroundResource(R.drawable.backon);
			// settings.sound_OnOff acts as a switch where only the value 1 enables the click
			// sound; navigation happens either way.
			if(settings.sound_OnOff==1)
			{
				// A new player is created on each click and is not released here; onDestroy
				// releases whichever instance gunSound holds last.
				gunSound = MediaPlayer.create(getBaseContext(), R.raw.beretta96_fire);
				// MediaPlayer.create returns null when the player cannot be built, so start is
				// skipped rather than throwing.
				if(gunSound!=null)
				{					
					gunSound.start();
				}
			}
			// Explicit intent back to the rifle list screen, the only exit since the back key is
			// consumed.
			Intent intent = new Intent(riflehistoryc.this,riflesc.class);		
			startActivity(intent);
			// Finishing removes this screen from the back stack, so riflesc is not stacked above
			// an old history screen.
			finish();			
		}
    }
     
	/**
	 * Runs after finish(); it frees the native player resources held by gunSound.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// gunSound stays null if the button was never pressed or sound was off, hence the check.
		if (gunSound != null)
			gunSound.release();
	}
}
