/*
 * Turns a list of vegetable names into rows that each show a thumbnail and the name. Rows are
 * inflated from vegetablerow only when the ListView has no row to recycle. A ViewHolder stored in
 * the row's tag skips repeated findViewById calls. Each thumbnail is found at run time as a raw
 * resource named from the lowercased vegetable name plus "_thumb".
 */
package com.obtaza.OKVegGuide;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class VegetableListAdapter extends BaseAdapter {
	
	public static final String RAW_PATH = ":raw/";
	public static final String DRAWABLES_PATH = ":drawable/";
	public Context applicationContext;
	public View mainView;
	public static class ViewHolder{
        public  ImageView vegetableThumb;
        public  TextView vegetableName;
        
    }
	
	private LayoutInflater inflater=null;
    private  ArrayList<String> data=new ArrayList<String>();
    private final Activity activity;
   
    public VegetableListAdapter(Activity activity,ArrayList<String> vegetableNames) {
       	this.activity=activity;
       	this.data=vegetableNames;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        applicationContext = activity.getApplicationContext();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position as an Integer, not the name, so callers need the list itself to get
		// the vegetable.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi=convertView;
		ViewHolder holder;
		// A recycled row still shows an earlier vegetable, so the thumbnail and text below are set
		// on every call, not just when a row is first inflated.
		if(convertView==null){
			vi = inflater.inflate(R.layout.vegetablerow, null);
			holder = new ViewHolder();
			holder.vegetableThumb = (ImageView)vi.findViewById(R.id.vegetableThumb);
			holder.vegetableName = (TextView)vi.findViewById(R.id.vegetableName);
            
			vi.setTag(holder);
		}
        else
            holder=(ViewHolder)vi.getTag(); 
		
		
		String vegetableName = data.get(position);
		// Thumbnail is a raw resource named after the vegetable plus "_thumb"
		int resid=activity.getResources().getIdentifier(activity.getPackageName() + RAW_PATH + getAccurateVegetableName(vegetableName.toLowerCase())+"_thumb", null,null);
		// For "Bell Pepper" the name looked up is "<package>:raw/bell_pepper_thumb"; when it is
		// missing, getIdentifier returns 0.
		holder.vegetableThumb.setImageResource(resid);
		holder.vegetableName.setText(vegetableName);
		return vi;
	}
	
	// Turns a display name into a resource name
	private String getAccurateVegetableName(String vegetableName)
	{
		// Must match the copy in VegetableList so that list thumbnails and detail images follow
		// the same naming.
		return vegetableName.replace("/", "_").replace(" ", "_");
	}
	

}
