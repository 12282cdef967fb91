/*
 * Shows a menu of information entries and, on a ViewSwitcher, a single shared detail page for
 * them. Five entries flip to that detail page and fill in its title text, title size and picture,
 * then scroll it to the top. Three entries instead hand a web address to another app through an
 * ACTION_VIEW intent. The back button flips back to the menu and clears the insect flag. The flag
 * gates a bee sound played by a lazily created MediaPlayer, which onDestroy releases.
 */
package com.obtaza.OKVegGuide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public class MoreInfo extends Activity {
	
	/**
	 * The menu is reached with showPrevious and the detail page with showNext, so the two must
	 * stay in that order in the layout.
	 */
	ViewSwitcher moreInfoSwitcher;
	Button btnMoreInfoBack;
	LinearLayout layoutLetterFromRabbi,layoutIntroduction,layoutInsectsLookLike,layoutPrepareWash,layoutGeneralInstructions,layoutHomePage,layoutKosherMagazine,layoutKosherFoodGuide;
	ScrollView svMoreInfo;
	Context context;
	/**
	 * Created on the first insect-picture tap and reused for later taps, so a new player is not
	 * allocated for every tap.
	 */
	private MediaPlayer mp;
	/**
	 * Counts insect-picture taps made while the insect page is shown; the back button resets it to
	 * zero.
	 */
	int numberOfClicked = 0;
	/**
	 * isInsect is true only from opening the insect page until back is pressed, and the picture's
	 * click listener checks it before playing.
	 */
	boolean isBacked = false; private boolean isInsect = false;
	
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moreinfo);
        
        // Must run before registerEvent, which calls setOnClickListener on the fields this fills;
        // reversing them would throw a NullPointerException.
        initializeControls();
        registerEvent();
	}
	
	protected void onDestroy() {
		super.onDestroy();
		// The bee sound's player holds native audio resources until it is released.
		if(mp != null){
			mp.release();
			mp = null;
		}
	}
	
	
	private void registerEvent() {
		
		btnMoreInfoBack.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Clearing isInsect matters because the sound listener stays attached to the
				// shared detail ImageView after leaving the insect page, so a later page reusing
				// that picture would otherwise play the bee sound.
				moreInfoSwitcher.showPrevious();
				isBacked = true;
				isInsect = false;
				numberOfClicked = 0;
			}
		});
		
		layoutLetterFromRabbi.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				moreInfoSwitcher.showNext();
				
				// The title and picture belong to the detail page that the five menu entries
				// share, and are looked up again on every click.
				TextView lblMoreInfoName=(TextView)findViewById(R.id.lblMoreInfoName);
				ImageView imgMoreInfo=(ImageView)findViewById(R.id.imgMoreInfo);
				
				lblMoreInfoName.setTextSize(20);
				lblMoreInfoName.setText("Letter From Rabbi");
				imgMoreInfo.setImageResource(R.drawable.letterfromrabbi);
				// Without this, a page opened after a long page was scrolled down would open
				// partway down.
				svMoreInfo.fullScroll(ScrollView.FOCUS_UP);
			}
		});
		
		layoutIntroduction.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				moreInfoSwitcher.showNext();
				
				TextView lblMoreInfoName=(TextView)findViewById(R.id.lblMoreInfoName);
				ImageView imgMoreInfo=(ImageView)findViewById(R.id.imgMoreInfo);
				
				lblMoreInfoName.setTextSize(20);
				lblMoreInfoName.setText("Introduction");
				imgMoreInfo.setImageResource(R.drawable.introduction);
				svMoreInfo.fullScroll(ScrollView.FOCUS_UP);
			}
		});
		
		layoutInsectsLookLike.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				moreInfoSwitcher.showNext();
				
				TextView lblMoreInfoName=(TextView)findViewById(R.id.lblMoreInfoName);
				final ImageView imgMoreInfo=(ImageView)findViewById(R.id.imgMoreInfo);
				
				// Smaller than the 20 used by the other pages, for this longer title.
				lblMoreInfoName.setTextSize(18);
				lblMoreInfoName.setText("What Do Insects Look Like?");
				imgMoreInfo.setImageResource(R.drawable.insects);
				svMoreInfo.fullScroll(ScrollView.FOCUS_UP);
				isInsect = true;
				
				// Tapping the insects picture plays the bee sound
				imgMoreInfo.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						// The listener outlives the insect page, so this check stops taps on other
						// pages from playing the sound.
						if(isInsect){
							if(mp == null){
								mp = MediaPlayer.create(getApplicationContext(), R.raw.bee);
							}
							// A tap during playback does not restart the sound; after playback
							// ends, seekTo(0) rewinds so the next start plays from the beginning.
							if(!mp.isPlaying())
							{
								mp.seekTo(0);
								mp.start();
							}
							
							numberOfClicked++;
							
						}						
					}
				});
				
			}
		});
		
		layoutPrepareWash.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				moreInfoSwitcher.showNext();
				
				TextView lblMoreInfoName=(TextView)findViewById(R.id.lblMoreInfoName);
				ImageView imgMoreInfo=(ImageView)findViewById(R.id.imgMoreInfo);
				
				lblMoreInfoName.setTextSize(20);
				lblMoreInfoName.setText("How to Prepare Wash");
				imgMoreInfo.setImageResource(R.drawable.washprep);
				svMoreInfo.fullScroll(ScrollView.FOCUS_UP);
			}
		});
		
		layoutGeneralInstructions.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				moreInfoSwitcher.showNext();
				
				TextView lblMoreInfoName=(TextView)findViewById(R.id.lblMoreInfoName);
				ImageView imgMoreInfo=(ImageView)findViewById(R.id.imgMoreInfo);
				
				lblMoreInfoName.setTextSize(20);
				lblMoreInfoName.setText("General Instructions");
				imgMoreInfo.setImageResource(R.drawable.generalinstructions);
				svMoreInfo.fullScroll(ScrollView.FOCUS_UP);
			}
		});
		
		layoutHomePage.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// startActivity throws ActivityNotFoundException when no installed app handles
				// ACTION_VIEW for the address.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.certifier.example"));
				startActivity(browserIntent);
			}
		});
		
		layoutKosherMagazine.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.magazine.example/about.asp"));
				startActivity(browserIntent);
			}
		});
		
		layoutKosherFoodGuide.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.certifier.example/kfg.asp?ir=r"));
				startActivity(browserIntent);
			}
		});
		
		
	}

	private void initializeControls() {
		context = this;
		layoutLetterFromRabbi = (LinearLayout)findViewById(R.id.layoutLetterFromRabbi);
		layoutIntroduction = (LinearLayout)findViewById(R.id.layoutIntroduction);
		layoutInsectsLookLike = (LinearLayout)findViewById(R.id.layoutInsectsLookLike);
		layoutPrepareWash = (LinearLayout)findViewById(R.id.layoutPrepareWash);
		layoutGeneralInstructions = (LinearLayout)findViewById(R.id.layoutGeneralInstructions);
		
		layoutHomePage = (LinearLayout)findViewById(R.id.layoutHomePage);
		layoutKosherMagazine = (LinearLayout)findViewById(R.id.layoutKosherMagazine);
		layoutKosherFoodGuide = (LinearLayout)findViewById(R.id.layoutKosherFoodGuide);
		
		moreInfoSwitcher = (ViewSwitcher)findViewById(R.id.moreInfoSwitcher);
		btnMoreInfoBack = (Button)findViewById(R.id.btnMoreInfoBack);
		svMoreInfo=(ScrollView)findViewById(R.id.svMoreInfo);
	}

}
