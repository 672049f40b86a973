/*
 * Holds the drawable id arrays for the drawing categories, fifteen per set; PicItem picks one by
 * category name and FloodFillActivity indexes it with the session position, so valid positions run
 * 0 to 14.
 */
package module.constants;

import com.synelin.R;

public class AppConstants
{
	 public static final int[] fish = new int[] { R.drawable.fish1,
	        R.drawable.fish2, R.drawable.fish3, R.drawable.fish4,
	        R.drawable.fish5, R.drawable.fish6, R.drawable.fish7,
	        R.drawable.fish8, R.drawable.fish9, R.drawable.fish10,
	        R.drawable.fish11, R.drawable.fish12, R.drawable.fish13,
	        R.drawable.fish14, R.drawable.fish15};
	 public static final int[] car = new int[] { R.drawable.car1,R.drawable.car2,
		 R.drawable.car3,R.drawable.car4,R.drawable.car5,R.drawable.car6,R.drawable.car7,
		 R.drawable.car8,R.drawable.car9,R.drawable.car10,R.drawable.car11,R.drawable.car12,
		 R.drawable.car13,R.drawable.car14,R.drawable.car15};

}
