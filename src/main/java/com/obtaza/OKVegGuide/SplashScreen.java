/*
 * Full-screen splash screen that waits briefly on a background thread, then opens TabHolder and
 * finishes itself.
 */
package com.obtaza.OKVegGuide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows the splash layout, then opens TabHolder after about _splashTime milliseconds.
 */
public class SplashScreen extends Activity{
	
	protected boolean _active = true;
	/**
	 * Time in milliseconds; the wait loop counts it in 100 ms steps.
	 */
	protected int _splashTime= 500;
	
	public void onCreate(Bundle savedInstance){
		
		// Making it full screen
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Hiding title bar of this activity
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// The window feature is requested before super.onCreate and setContentView, since Android
		// rejects feature requests once content is added.
		super.onCreate(savedInstance);
		setContentView(R.layout.splash);
		
		Thread splashThread = new Thread(){

			@Override
			public void run() {
				try {
					int waited = 0;
					// With _splashTime 500 the loop sleeps five times for about 500 ms; if _active
					// turns false, waited stops growing and the loop exits.
					while(_active && (waited < _splashTime)){
						sleep(100);
						if(_active){
							waited += 100;
						}
					}
				} catch (InterruptedException e) {
				}
				finally{
					// In finally, so the tab screen opens even after an interrupt; finish() keeps
					// Back from returning to the splash.
					Intent i = new Intent(SplashScreen.this,TabHolder.class);
					startActivity(i);
					finish();
				}
			}
			
		};
		
		splashThread.start();
	}

}
