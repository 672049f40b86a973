/*
 * Feeds an int array of drawable ids to an AdapterView. The count is the array length, getItem
 * returns the id at a position, and getItemId returns the position itself.
 */
package com.synelin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/** One grid cell per drawable id, showing that picture, in array order. */
public class MyAdapter extends BaseAdapter
{
	Context context;
	int[] images;

	public MyAdapter(Context context, int[] images)
	{
		this.context = context;
		this.images = images;
	}

	public int getCount()
	{
		return images.length;
	}

	public Object getItem(int position)
	{
		return images[position];
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Reuses a recycled view when one is given, and casts it, since this adapter only ever
		// returns ImageViews.
		ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
		imageView.setImageResource(images[position]);
		return imageView;
	}
}
