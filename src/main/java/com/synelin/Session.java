/*
 * Keeps one process-wide instance, created on the first getInstance call, through which screens
 * pass the category name, a picture index and touch data without Intent extras. Fields keep Java
 * defaults (null or 0) until set, and values persist for as long as the instance lives.
 */
package com.synelin;

/**
 * Carries, between screens, the chosen category, the tapped picture's index and the last touch
 * point and colours.
 */
public class Session
{
	private static Session instance;
	private String categoriesName;
	/**
	 * Holds a position in the chosen category's picture array; the tests set 0 for the first
	 * picture.
	 */
	private int imageResId;
	private int x;
	private int y;
	private int targetColor;
	private int fillColor;

	public static Session getInstance()
	{
		if (instance == null)
			instance = new Session();
		return instance;
	}

	public String getCategoriesName()
	{
		return categoriesName;
	}

	public void setCategoriesName(String categoriesName)
	{
		this.categoriesName = categoriesName;
	}

	public int getImageResId()
	{
		return imageResId;
	}

	public void setImageResId(int imageResId)
	{
		this.imageResId = imageResId;
	}

	public void setX(int x)
	{
		this.x = x;
	}

	public void setY(int y)
	{
		this.y = y;
	}

	public void setTargetColor(int targetColor)
	{
		this.targetColor = targetColor;
	}

	public void setFillColor(int fillColor)
	{
		this.fillColor = fillColor;
	}
}
