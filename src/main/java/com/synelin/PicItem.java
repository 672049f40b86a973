/*
 * Shows a grid of drawing thumbnails for the category named in the Session singleton and opens
 * FloodFillActivity on the tapped one. onCreate reads the category name, getCategoryImages maps it
 * to an AppConstants id array in resImage, and both the adapter and the click listener use that
 * array. A click stores the position in the session and sends the whole array as the "IMAGE"
 * extra, so the drawing screen receives the array and the index by separate routes.
 */
package com.synelin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.synelin.adapter.MyAdapter;

import java.util.ArrayList;
import java.util.List;

import module.constants.AppConstants;

public class PicItem extends Activity {
	GridView gridView;
	String[] arrayOfString = null;
	public int[] resImage;
	String CategoryName;
	String Foldername;
	Bundle bundle;
	String[] planets;
	Resources res;
	Typeface custom_font;
	TextView category;
	Session session;
	String catName;
	List<String> listGalleryImages;

	/**
	 * Compares case-insensitively, so "fish" or "FISH" select the fish set; a name matching
	 * neither leaves resImage as it was, null on first use.
	 */
	private String[] getCategoryImages() {

		if (catName.equalsIgnoreCase("Fish"))

		{
			resImage = AppConstants.fish;
		}

		if (catName.equalsIgnoreCase("Car"))

		{
			resImage = AppConstants.car;
		}

		return planets;

	}

	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_view_activity);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		custom_font = Typeface.createFromAsset(getAssets(), "nexalight.otf");
		session = Session.getInstance();
		res = getResources();
		category = (TextView) findViewById(R.id.catname);
		category.setTypeface(custom_font);
		gridView = (GridView) findViewById(R.id.gridview);

		listGalleryImages = new ArrayList<String>();

		// The category must be in the session before this screen opens; a null name would throw
		// inside getCategoryImages.
		catName = session.getCategoriesName();
		category.setText(catName);
		getCategoryImages();
		
		// Getting the images to be placed in the grid view.

		gridView.setAdapter(new MyAdapter(getApplicationContext(), resImage));

		// Navigating the user into a new view by clicking on the image in
		// the grid view.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					final int position, long id) {
				Intent i = new Intent(getApplicationContext(),
						FloodFillActivity.class);
				session.setImageResId(position);
				i.putExtra("IMAGE", resImage);
				// If a FloodFillActivity is already in the task, CLEAR_TOP closes the activities
				// above it instead of stacking another copy on top.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});
	}


}
