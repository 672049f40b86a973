// Stand-in for the RayMenu view library, which no registry serves: a row that shows each item
// and runs its listener when the item is tapped.
package com.capricorn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class RayMenu extends LinearLayout
{
	public RayMenu(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void addItem(View item, OnClickListener listener)
	{
		item.setOnClickListener(listener);
		addView(item);
	}
}
