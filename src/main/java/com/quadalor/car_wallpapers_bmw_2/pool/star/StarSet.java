/*
 * Keeps the landscape and portrait star lists for one image, with currentList pointing at the one
 * chosen by select(). addStar, scale and getStars all act only on the selected list. select must
 * therefore be called before them, because currentList is null until then.
 */
package com.quadalor.car_wallpapers_bmw_2.pool.star;

import java.util.ArrayList;

public class StarSet
{
	private ArrayList<Star> currentList;
	private ArrayList<Star> horizontalStars = new ArrayList<>();
	private ArrayList<Star> verticalStars   = new ArrayList<>();
	
	/**
	 * Only the selected list is repositioned; the other keeps its old coordinates until it is
	 * selected and scaled.
	 */
	public void scale(float width, float height, float offsetX, float offsetY)
	{
		for (int i = 0 ; i < currentList.size() ; i++)
		{
			currentList.get(i).position(width, height, offsetX, offsetY);
		}
	}
	
	public void addStar(int type, float ratioX, float ratioY)
	{
		Star star = new Star(type, ratioX, ratioY);
		currentList.add(star);
	}
	
	public ArrayList<Star> getStars()
	{
		return currentList;
	}
	
	/**
	 * A value of 1 selects landscape and 2 selects portrait; any other value leaves the current
	 * selection unchanged.
	 */
	public void select(int orientation)
	{
		if (orientation == 1)
		{
			// Landscape
			currentList = horizontalStars;
		}
		else if (orientation == 2)
		{
			// Portrait
			currentList = verticalStars;
		}
	}
	
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder("Img");
		
		builder.append("\nhorizontal:\n");
		for (int i = 0 ; i < horizontalStars.size() ; i++)
		{
			builder.append(horizontalStars.get(i));
			builder.append("\n");
		}
		builder.append("vertical:\n");
		for (int i = 0 ; i < verticalStars.size() ; i++)
		{
			builder.append(verticalStars.get(i));
			builder.append("\n");
		}
		
		return builder.toString();
	}
}
