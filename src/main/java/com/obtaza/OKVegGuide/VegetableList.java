/*
 * Lists vegetable names from Util in a ListView and, on a ViewSwitcher, flips to a detail page
 * when a row is tapped. The detail page shows the tapped name and an image looked up at run time
 * as a raw resource named after the vegetable. The back button flips back to the list. The adapter
 * receives a copy of the names, while the click handler indexes the original list, so both keep
 * the same order.
 */
package com.obtaza.OKVegGuide;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.obtaza.OKVegGuide.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VegetableList extends Activity {
	
	private HashMap otherVeg = new HashMap();
	private HashMap notRecommendedVeg = new HashMap();
	
	/**
	 * Joined between the package name and the resource name to form a full name such as
	 * "package:raw/name" for getIdentifier.
	 */
	public static final String RAW_PATH = ":raw/";
	public static final String DRAWABLES_PATH = ":drawable/";
	ScrollView svVegetableList;
	
	protected void onCreate(Bundle savedInstanceState) {		
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vegetablelist);
        
        final ViewSwitcher vs=(ViewSwitcher)findViewById(R.id.vegetableListSwitcher);
        svVegetableList =(ScrollView)findViewById(R.id.svVegetableList);
        final ListView lvVegetableList = (ListView)findViewById(R.id.lvVegetableList);
	    Util util = new Util();
	    final List<String> vegetableNames = util.getVegetableNames();
		
		// The copy keeps the order of vegetableNames, so a row position picks the same name in the
		// click handler.
		final VegetableListAdapter vegetableListAdapter=new VegetableListAdapter(this,new ArrayList<String>(vegetableNames));
      	lvVegetableList.setAdapter(vegetableListAdapter);
       	lvVegetableList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position is the tapped row's index, which matches this list because the adapter
				// holds a copy of it in the same order.
				String vegetableName = vegetableNames.get(position);
				vs.showNext();
				
				TextView lblVegetableName = (TextView)findViewById(R.id.lblVegetableName);
				lblVegetableName.setText(vegetableName);
		        
				ImageView imgVegetableDetails = (ImageView)findViewById(R.id.imgVegetableDetails);
				// Stays 0 when the lookup is skipped, and 0 is also what getIdentifier returns
				// when no resource of that name exists.
				int resid = 0;
				Log.d("vegetableName------",getAccurateVegetableName(vegetableName.toLowerCase()));
				if(!otherVeg.containsKey("vegetableName") && !notRecommendedVeg.containsKey("vegetableName"))
				{
					// Detail image is a raw resource named after the vegetable
					resid=getResources().getIdentifier(getPackageName() + 
							RAW_PATH + getAccurateVegetableName(vegetableName.toLowerCase()), null, null);
				}
				imgVegetableDetails.setImageResource(resid);
				// Returns the detail page to its top after an earlier long item was scrolled down.
				svVegetableList.fullScroll(ScrollView.FOCUS_UP);
			}
		});
		
		Button btnBack = (Button)findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vs.showPrevious();
			}
		});   
    }
	
	public void loadOtherVegetables() {
    }
	
	// Turns a display name into a resource name
	private String getAccurateVegetableName(String vegetableName)
	{
		// Only "/" and spaces become underscores; other characters pass through, so the resource
		// files must be named to match. The adapter has the same logic, and the two must stay in
		// step.
		return vegetableName.replace("/", "_").replace(" ", "_");
	}
}
