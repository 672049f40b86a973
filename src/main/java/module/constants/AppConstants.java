package module.constants;

/**
 * Drawable resource ids grouped by category; the array order is the grid order and the index that
 * the fill screen uses.
 */
public class AppConstants
{
	 public static final int[] fish = new int[] { 2130837504,
	        2130837511, 2130837512, 2130837513,
	        2130837514, 2130837515, 2130837516,
	        2130837517, 2130837518, 2130837505,
	        2130837506, 2130837507, 2130837508,
	        2130837509, 2130837510};
	 public static final int[] car = new int[] { 2130837582,2130837589,
		 2130837590,2130837591,2130837592,2130837593,2130837594,
		 2130837595,2130837596,2130837583,2130837584,2130837585,
		 2130837586,2130837587,2130837588};

}
