/*
 * Full-screen, untitled host screen with three tabs: the Cover, MoreInfo and VegetableList
 * activities, each in its own tab.
 */
package com.obtaza.OKVegGuide;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TabHost;

public class TabHolder extends TabActivity {
	
	TabHost tabHost;
	
	public void onCreate(Bundle savedInstance){
		
		// Making it full screen
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Hiding title bar of this activity
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// The title bar is removed before super.onCreate and setContentView, since feature
		// requests are rejected once content exists.
		super.onCreate(savedInstance);
		setContentView(R.layout.tab);
		
		// A TabActivity layout must contain a TabHost with this framework id.
		tabHost = (TabHost)findViewById(android.R.id.tabhost);
	
		// Tags identify the tabs within this host, so each one must be unique.
		TabHost.TabSpec tsIntroduction = this.tabHost.newTabSpec("tid1");
		TabHost.TabSpec tsMoreInfo = this.tabHost.newTabSpec("tid2");
		TabHost.TabSpec tsVegetableList = this.tabHost.newTabSpec("tid3");
		
		tsIntroduction.setIndicator("Introduction", getResources().getDrawable(R.drawable.introductiontab));
		tsIntroduction.setContent(new Intent(this,Cover.class));
		
		tsMoreInfo.setIndicator("More Info", getResources().getDrawable(R.drawable.infotab));
		tsMoreInfo.setContent(new Intent(this,MoreInfo.class));
		
		tsVegetableList.setIndicator("Vegetables", getResources().getDrawable(R.drawable.vegetabletab));
		tsVegetableList.setContent(new Intent(this,VegetableList.class));
		
		// Tabs appear in the order they are added, and the first one added is shown first.
		this.tabHost.addTab(tsIntroduction);
		this.tabHost.addTab(tsMoreInfo);
		this.tabHost.addTab(tsVegetableList);
	}
}
