/*
 * Runs a four-way flood fill as an AsyncTask. onPreExecute shows a progress dialog, doInBackground
 * rewrites the bitmap off the UI thread, and onPostExecute dismisses the dialog and shows the
 * bitmap in the ImageView. The bitmap is changed in place, and tests call the static floodFill
 * directly.
 */
package com.synelin;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.util.ArrayDeque;

/** Flood fills, in the background, the region around a point that has the target colour. */
public class TheTask extends AsyncTask<Void, Void, Void>
{
	Bitmap bmp;
	Point pt;
	int targetColor;
	int replacementColor;
	ImageView iv;
	ProgressDialog pd;

	public TheTask(Bitmap bm, Point p, int targetColor, int replacementColor, ImageView iv,
			Context con)
	{
		this.bmp = bm;
		this.pt = p;
		this.targetColor = targetColor;
		this.replacementColor = replacementColor;
		this.iv = iv;
		pd = new ProgressDialog(con);
	}

	@Override
	protected void onPreExecute()
	{
		pd.setMessage("Filling...");
		pd.show();
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		floodFill(bmp, pt, targetColor, replacementColor);
		return null;
	}

	@Override
	protected void onPostExecute(Void result)
	{
		pd.dismiss();
		iv.setImageBitmap(bmp);
	}

	// Fills the pixels of targetColor joined to pt up, down, left and right.
	static void floodFill(Bitmap bmp, Point pt, int targetColor, int replacementColor)
	{
		// With equal colours, filled pixels would still match the target and be queued again
		// without end.
		if (targetColor == replacementColor)
			return;
		int w = bmp.getWidth();
		int h = bmp.getHeight();
		// Pixels are row-major, index = y * w + x; for w=3, pixel (0,1) is 3.
		int[] pixels = new int[w * h];
		bmp.getPixels(pixels, 0, w, 0, 0, w, h);
		ArrayDeque<Integer> queue = new ArrayDeque<Integer>();
		queue.add(pt.y * w + pt.x);
		while (!queue.isEmpty())
		{
			int n = queue.poll();
			// Drops filled or other-coloured pixels, including duplicates queued by several
			// neighbours.
			if (pixels[n] != targetColor)
				continue;
			pixels[n] = replacementColor;
			// n % w is the column; checking it keeps fills from wrapping across row ends.
			if (n % w > 0)
				queue.add(n - 1);
			if (n % w < w - 1)
				queue.add(n + 1);
			if (n >= w)
				queue.add(n - w);
			// Not the bottom row: for w=3, h=2 that means n < 3.
			if (n < w * (h - 1))
				queue.add(n + w);
		}
		bmp.setPixels(pixels, 0, w, 0, 0, w, h);
	}
}
