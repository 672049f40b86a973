/*
 * Robolectric tests of the fill screen, with native graphics so drawn pixels can be read back.
 * Each test opens the first fish picture and runs AsyncTask work inline, then idles the main
 * looper so the pre and post steps also finish before the assertions. Helpers tap a point, read
 * the colour shown at a point, pick a hue in the colour dialog, and click a RayMenu item by its
 * position. The tests cover fill, colour choice, save, share and clear.
 */
package com.synelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.capricorn.RayMenu;

import java.io.File;

import module.constants.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FloodFillActivityTest
{
	/**
	 * Expected colours of the first fish picture at its centre and at its left edge.
	 */
	static final int SHAPE = Color.WHITE;
	static final int BACKGROUND = Color.BLUE;
	FloodFillActivity activity;
	ImageView picture;

	@Before
	public void openFirstFish()
	{
		// AsyncTask work runs on the calling thread, so a fill completes inside tap.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		// Index 0 together with the fish array in the extra selects the first fish.
		Session.getInstance().setImageResId(0);
		Intent intent = new Intent().putExtra("IMAGE", AppConstants.fish);
		activity = Robolectric.buildActivity(FloodFillActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		picture = (ImageView) activity.findViewById(R.id.floodfill);
	}

	void tap(int x, int y)
	{
		// Sends a lone ACTION_UP, with no preceding DOWN, at view coordinates (x, y).
		picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		// Lets the posted onPostExecute run so the filled bitmap is on screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	int shown(int x, int y)
	{
		// Draws the view itself rather than reading its bitmap, so any scaling of the picture is
		// included.
		Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(),
				Bitmap.Config.ARGB_8888);
		picture.draw(new Canvas(bitmap));
		return bitmap.getPixel(x, y);
	}

	void pickHue(int button)
	{
		activity.findViewById(R.id.pickcolor).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		View hue = dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
		// Touches the hue bar at x=1, halfway down; the colour test expects this hue to differ
		// from yellow.
		hue.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1,
				hue.getMeasuredHeight() / 2, 0));
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void tapFillsTheShapeAndLaterTapsKeepIt()
	{
		// The centre lies inside the shape and x=2 in the background.
		int cx = picture.getWidth() / 2, cy = picture.getHeight() / 2;
		assertEquals(SHAPE, shown(cx, cy));
		tap(cx, cy);
		assertEquals(Color.YELLOW, shown(cx, cy));
		assertEquals(BACKGROUND, shown(2, cy));
		// Filling the background must leave the yellow shape alone, since only pixels of the
		// tapped colour change.
		tap(2, cy);
		assertEquals(Color.YELLOW, shown(2, cy));
		assertEquals(Color.YELLOW, shown(cx, cy));
	}

	@Test
	public void fillStopsAtOtherColoursAndSkipsItsOwnColour()
	{
		// A 3x2 white bitmap with a black middle column, so a fill from (0,0) reaches only column
		// 0 and column 2 stays white.
		Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.WHITE);
		bitmap.setPixel(1, 0, Color.BLACK);
		bitmap.setPixel(1, 1, Color.BLACK);
		TheTask.floodFill(bitmap, new Point(0, 0), Color.WHITE, Color.RED);
		assertEquals(Color.RED, bitmap.getPixel(0, 1));
		assertEquals(Color.BLACK, bitmap.getPixel(1, 1));
		assertEquals(Color.WHITE, bitmap.getPixel(2, 0));
		// Equal target and replacement return at once and leave the bitmap as it was.
		TheTask.floodFill(bitmap, new Point(2, 0), Color.WHITE, Color.WHITE);
		assertEquals(Color.WHITE, bitmap.getPixel(2, 1));
	}

	@Test
	public void pickedColourFillsOnlyAfterOk()
	{
		int cx = picture.getWidth() / 2, cy = picture.getHeight() / 2;
		// Cancelling keeps the yellow used before any pick.
		pickHue(AlertDialog.BUTTON_NEGATIVE);
		tap(cx, cy);
		assertEquals(Color.YELLOW, shown(cx, cy));
		// After OK the new hue fills, so the background ends neither yellow nor blue.
		pickHue(AlertDialog.BUTTON_POSITIVE);
		tap(2, cy);
		assertNotEquals(Color.YELLOW, shown(2, cy));
		assertNotEquals(BACKGROUND, shown(2, cy));
		assertEquals(Color.YELLOW, shown(cx, cy));
	}

	/**
	 * The tests use position 0 as save, 1 as share and 2 as clear.
	 */
	void menuItem(int position)
	{
		((RayMenu) activity.findViewById(R.id.ray_menu)).getChildAt(position).performClick();
	}

	@Test
	public void saveWritesTheCaptureWithoutTheControls()
	{
		menuItem(0);
		assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
		// root is the folder the save writes into; the count of one assumes it starts empty.
		File[] saved = activity.root.listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("Image_\\d+\\.jpg"));
		Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
		// The capture is checked at the colour button's middle row, where a red channel above 240
		// is taken to mean the controls were left out.
		int buttonY = activity.findViewById(R.id.pickcolor).getHeight() / 2;
		assertTrue(Color.red(image.getPixel(image.getWidth() / 2, buttonY)) > 240);
		// The controls must be visible again after the capture.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.pickcolor).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.layout).getVisibility());
	}

	@Test
	public void saveWithoutItsFolderReportsNotSaved()
	{
		// With its folder gone, the save must fail and report so.
		activity.root.delete();
		menuItem(0);
		assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.pickcolor).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.layout).getVisibility());
	}

	@Test
	public void shareSendsTheCaptureFromTheMediaStore()
	{
		menuItem(1);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The stream must be a MediaStore content URI, not a file path.
		assertTrue(stream.toString().startsWith("content://media/"));
	}

	@Test
	public void shareThatTheMediaStoreRefusesReportsNotShared()
	{
		// The first insert gets the row id 1; writing its image then fails.
		shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(
				ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), () -> {
					throw new IllegalStateException("no space");
				});
		menuItem(1);
		assertEquals("Image not shared", ShadowToast.getTextOfLatestToast());
		// No chooser may start when writing the image fails.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void clearShowsThePictureWithoutItsFills()
	{
		int cx = picture.getWidth() / 2, cy = picture.getHeight() / 2;
		tap(cx, cy);
		menuItem(2);
		// Clear must bring back the white shape after a fill.
		assertEquals(SHAPE, shown(cx, cy));
	}
}
