/*
 * Lists two category names and, when one is tapped, stores that name in the shared Session before
 * starting PicItem. The stored name is the only data handed over; the Intent carries none.
 */
package com.synelin;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/** The start: puts the chosen category in the session and opens its grid. */
public class CategoryActivity extends ListActivity
{
	String[] categories = { "Fish", "Car" };

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, categories));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		// position indexes categories directly because the adapter shows this same array in the
		// same order.
		Session.getInstance().setCategoriesName(categories[position]);
		startActivity(new Intent(this, PicItem.class));
	}
}
