/*
 * Robolectric tests of the path from category list to picture grid to fill screen. For each
 * category, the first test checks the list label, clicks it, builds PicItem from the captured
 * intent, and checks the title, the 15 grid cells and the picture array. The second test puts the
 * category into Session directly and clicks the fifth cell.
 */
package com.synelin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import module.constants.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest
{
	@Test
	public void startOpensTheChosenCategorysGrid()
	{
		String[] names = { "Fish", "Car" };
		int[][] pictures = { AppConstants.fish, AppConstants.car };
		for (int i = 0; i < names.length; i++)
		{
			// A fresh activity each pass, because getNextStartedActivity removes the intent it
			// returns.
			CategoryActivity start = Robolectric.setupActivity(CategoryActivity.class);
			ListView list = start.getListView();
			assertEquals(names[i], list.getItemAtPosition(i));
			list.performItemClick(null, i, i);
			// Robolectric records started activities without launching them, so the grid is built
			// from the captured intent.
			PicItem grid = Robolectric.buildActivity(PicItem.class,
					shadowOf(start).getNextStartedActivity()).setup().get();
			assertEquals(names[i], ((TextView) grid.findViewById(R.id.catname)).getText().toString());
			GridView gridView = (GridView) grid.findViewById(R.id.gridview);
			assertEquals(15, gridView.getAdapter().getCount());
			assertArrayEquals(pictures[i], grid.resImage);
		}
	}

	@Test
	public void tappingAPictureOpensItForFilling()
	{
		Session.getInstance().setCategoriesName("Car");
		PicItem grid = Robolectric.setupActivity(PicItem.class);
		((GridView) grid.findViewById(R.id.gridview)).performItemClick(null, 4, 4);
		Intent next = shadowOf(grid).getNextStartedActivity();
		// The extra carries the whole category array, not only the tapped id.
		assertArrayEquals(AppConstants.car, next.getIntArrayExtra("IMAGE"));
		FloodFillActivity fill = Robolectric.buildActivity(FloodFillActivity.class, next).setup().get();
		ImageView picture = (ImageView) fill.findViewById(R.id.floodfill);
		// Position 4 must show car[4] in the fill screen.
		assertEquals(AppConstants.car[4], shadowOf(picture.getDrawable()).getCreatedFromResId());
	}
}
