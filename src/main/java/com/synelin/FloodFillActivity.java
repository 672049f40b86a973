/*
 * Shows one line drawing from an array of drawable ids, lets the user tap regions to fill them
 * with a chosen color, and saves, shares or resets the picture. onCreate takes the id array from
 * the launching intent's "IMAGE" extra, or AppConstants.fish without extras, and indexes it with
 * the position kept in the Session singleton. The color dialog stores its choice in the color
 * field, which each touch release reads together with the pixel under the finger before handing
 * both to TheTask. The touch handler and the clear menu item share bmap: clearing sets it to null
 * so the next release captures it again.
 */
package com.synelin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.capricorn.RayMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import module.constants.AppConstants;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

public class FloodFillActivity extends Activity
{
	public static final String IMG = null;
	/**
	 * Drawing-cache bitmap that fills are run on; null until the first release and again after a
	 * clear.
	 */
	Bitmap bmap;
	public Bitmap currentbmp = null;
	int pixel;
	Session session;
	public int replacecolor = Color.RED;
	public int replacecolor1 = 0xFFFDD4E6;
	public ProgressDialog pd;
	
	Typeface custom_font;
	Button pickcolor;
	ImageView floodFillImage;
	RelativeLayout layout;
	/**
	 * Fill color for the next tap, yellow until the color dialog returns another one.
	 */
	int color = Color.YELLOW;
	private InterstitialAd mInterstitial;
	LinearLayout lout;
	/**
	 * Folder on external storage where saved JPEGs go; mkdir in onCreate creates only this last
	 * level.
	 */
	File root = new File(Environment.getExternalStorageDirectory()
			.getAbsolutePath(), "/ColorBookPro");
	Context con;
	/**
	 * Drawable ids of the current category; the session's image index selects the one shown.
	 */
	private int[] resId;

	/**
	 * Icons of the ray menu; the order fixes each item's position, which the click switch maps to
	 * save (0), share (1) and clear (2).
	 */
	private static final int[] ITEM_DRAWABLES = { R.drawable.save,
		R.drawable.share,
		R.drawable.clear };
	@Override
	protected void onCreate(Bundle b)
	{
		// The title feature has to be requested before setContentView, otherwise the platform
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(b);
		setContentView(R.layout.floodfill);
		// The interstitial is loaded once here; the color button shows it only after loading has
		// finished, so earlier taps skip the ad.
		mInterstitial = new InterstitialAd(this);
	    mInterstitial.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
		AdRequest request = new AdRequest.Builder().build();
	    // Load ads into Interstitial Ads
	    mInterstitial.loadAd(request);

		custom_font = Typeface.createFromAsset(getAssets(), "nexalight.otf");
		pickcolor = (Button) findViewById(R.id.pickcolor);
		pickcolor.setTypeface(custom_font);
		con = this;
		session = Session.getInstance();
		lout = (LinearLayout) findViewById(R.id.lout);
		layout = (RelativeLayout) findViewById(R.id.layout);
		pickcolor.setOnClickListener(new OnClickListener()
		{

			public void onClick(View view)
			{
				if (mInterstitial.isLoaded())
					mInterstitial.show();
				openDialog(false);
			}
		});
		// create the app's image directory if it does not exist
		root.mkdir();

		RayMenu rayMenu = (RayMenu) findViewById(R.id.ray_menu);
		final int itemCount = ITEM_DRAWABLES.length;
		// Each item captures its own index in position, so one listener class serves all three
		// actions.
		for (int i = 0; i < itemCount; i++)
		{
			ImageView item = new ImageView(this);
			final int position = i;
			item.setImageResource(ITEM_DRAWABLES[i]);
			rayMenu.addItem(item,
					new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// image name built from the current timestamp
					String mImageName = "Image_"
							+ System.currentTimeMillis();
					switch (position)
					{
						case 0:
							try
							{
								// The button and the menu layout are hidden before capturing lout
								// so they do not appear in the saved image, and are shown again
								// once it is captured, whether or not the write succeeds.
								pickcolor.setVisibility(View.INVISIBLE);
								layout.setVisibility(View.INVISIBLE);
								// The saved JPEG is whatever lout currently draws, compressed at
								// quality 90.
								lout.buildDrawingCache();
								Bitmap b1 = lout.getDrawingCache();
								pickcolor.setVisibility(View.VISIBLE);
								layout.setVisibility(View.VISIBLE);
								FileOutputStream fos = new FileOutputStream(new File(
										root.getAbsolutePath(),
										mImageName + ".jpg"));
								try
								{
									// Write bitmap to file
									b1.compress(Bitmap.CompressFormat.JPEG, 90, fos);
									fos.flush();
								}
								finally
								{
									// Closing in finally releases the stream even when compress or
									// flush throws; that IOException then reaches the catch below.
									fos.close();
								}
								Toast.makeText(getApplicationContext(),
										"Image Saved Successfully", Toast.LENGTH_SHORT)
										.show();

							}
							catch (FileNotFoundException fnfe)
							{
								// A missing or unwritable root folder shows up here, thrown by the
								// stream constructor.
								fnfe.printStackTrace();
								Toast.makeText(getApplicationContext(),
										"Image not saved", 2000).show();
							}
							catch (IOException ioe)
							{
								ioe.printStackTrace();
								Toast.makeText(getApplicationContext(),
										"Image not saved", 2000).show();
							}
							break;
						case 1:
							pickcolor.setVisibility(View.INVISIBLE);
							layout.setVisibility(View.INVISIBLE);
							lout.buildDrawingCache();
							Bitmap b = lout.getDrawingCache();

							// For image share
							String path = MediaStore.Images.Media.insertImage(
									getContentResolver(), b, mImageName, null);
							pickcolor.setVisibility(View.VISIBLE);
							layout.setVisibility(View.VISIBLE);
							if (path == null)
							{
								Toast.makeText(getApplicationContext(),
										"Image not shared", Toast.LENGTH_SHORT).show();
								break;
							}
							// Share intent coding for image share
							Intent intent = new Intent(Intent.ACTION_SEND);
							// The chooser lets the user pick the receiving app, which gets the
							// media store URI as the stream.
							intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
							intent.setType("image/jpeg");
							startActivity(Intent.createChooser(intent,
									"Choose an app to share with"));
							break;
						case 2:
							// Resetting the drawable and dropping bmap makes the next fill capture
							// the clean picture again.
							ImageView image = (ImageView)findViewById(R.id.floodfill);
							// resId is assigned later in onCreate, but before any menu click can
							// run, so it is set by the time this executes.
							image.setImageResource(resId[session.getImageResId()]);
							image.buildDrawingCache();
							bmap = null;
							break;
						
						
					}

				}
			});
		}

		session = Session.getInstance();

		Bundle extras = getIntent().getExtras();
		// Without extras the fish set is used; otherwise the "IMAGE" array sent by PicItem
		// replaces it.
		if (extras == null)
		{
			resId = AppConstants.fish;
		}
		else
		{
			resId = extras.getIntArray("IMAGE");
		}
		getIntent().getStringExtra(IMG);

		floodFillImage = (ImageView) findViewById(R.id.floodfill);
		// The session index must lie inside resId, or this lookup throws
		// ArrayIndexOutOfBoundsException.
		floodFillImage.setImageResource(resId[session.getImageResId()]);
		floodFillImage.setOnTouchListener(new View.OnTouchListener()
		{

			@SuppressWarnings("deprecation")
			@Override
			public boolean onTouch(View view, MotionEvent event)
			{
				

				// Only the release acts; down and move events are still consumed by returning
				// true, which keeps the release coming to this view.
				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					// Calculate the position which touched by the user
					Point point = new Point();
					// Coordinates are truncated to int and match bitmap pixels because the bitmap
					// is this view's own drawing cache, e.g. a release at (120.7, 45.2) samples
					// pixel (120, 45).
					point.x = (int) event.getX();
					session.setX(point.x);
					point.y = (int) event.getY();
					session.setY(point.y);
					ImageView iv = (ImageView) findViewById(R.id.floodfill);
					// The drawing cache is captured on the first release after opening or
					// clearing, and reused for every later fill, so fills accumulate on the same
					// bitmap instead of restarting from the drawable.
					if (bmap == null)
					{				
						iv.buildDrawingCache();
						bmap = iv.getDrawingCache();
					}
					// Ignore releases outside the bitmap
					if (point.x < 0 || point.y < 0
							|| point.x >= bmap.getWidth()
							|| point.y >= bmap.getHeight())
					{
						return true;
					}

					// The tapped pixel's color is passed on as the target color and stored in the
					// session with the fill color.
					pixel = bmap.getPixel(point.x, point.y);
					session.setTargetColor(pixel);
					session.setFillColor(color);
					// Flood fill with fill color
					new TheTask(bmap, point, pixel, color, iv, con).execute();

				}
				return true;
			}

		});
	}

	/**
	 * Opens the color picker seeded with the current color; OK overwrites color for later taps,
	 * cancel leaves it unchanged, and supportsAlpha is passed straight to the dialog.
	 */
	void openDialog(boolean supportsAlpha)
	{
		// You can change this to any color you want.
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, color,
				supportsAlpha, new OnAmbilWarnaListener()
		{
			@Override
			public void onOk(AmbilWarnaDialog dialog, int mcolor)
			{
				color = mcolor;
			}

			@Override
			public void onCancel(AmbilWarnaDialog dialog)
			{

			}
		});
		dialog.show();
	}

	public void onResume()
	{
		super.onResume();

	}

	public void onPause()
	{
		super.onPause();

	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	@Override
	protected void onDestroy()
	{
		System.gc();
		super.onDestroy();

	}

}
