package com.obtaza.OKVegGuide;

import android.app.Activity;
import android.os.Bundle;

/**
 * Introduction tab: shows the cover picture.
 */
public class Cover extends Activity {
	
	/**
	 * Only sets the layout; StartTest expects its first view to show R.drawable.cover.
	 */
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cover);
	}

}
