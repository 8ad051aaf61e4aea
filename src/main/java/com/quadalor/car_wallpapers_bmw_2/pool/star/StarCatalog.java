/*
 * Parses the stars XML into one StarSet per background image and positions their stars for the
 * current view. The root's children are images, each image's children are layers, and each layer's
 * children are stars with type, x and y attributes. Layer j fills the list for orientation j+1, so
 * the first layer is landscape and the second is portrait. layout() fits a base resolution to the
 * view and positions every set for the current orientation.
 */
package com.quadalor.car_wallpapers_bmw_2.pool.star;

import app.camera.CameraState;
import app.layout.AspectRatioUtils;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.utils.XmlReader;

import com.badlogic.gdx.utils.SerializationException;

public class StarCatalog
{
	private StarSet[] sets;
	private boolean loaded;
	
	public StarCatalog()
	{
		// Slot i holds image i, and getSet(n) reads slot n-1, so set numbers run from 1 to 25.
		sets = new StarSet[25];
		
		try
		{
			XmlReader xml         = new XmlReader();
			XmlReader.Element root = xml.parse(Gdx.files.internal("xml/stars_info/stars.xml"));
			XmlReader.Element img;
			XmlReader.Element layer;
			XmlReader.Element star;
			
			StarSet set;
			for (int i = 0; i < root.getChildCount(); i++)
			{
				img = root.getChild(i);
				set = new StarSet();
				
				for (int j = 0; j < img.getChildCount(); j++)
				{
					set.select(j + 1);
					
					layer = img.getChild(j);
					
					for (int k = 0; k < layer.getChildCount(); k++)
					{
						star = layer.getChild(k);
						
						set.addStar(star.getIntAttribute("type"), star.getFloatAttribute("x"), star.getFloatAttribute("y"));
					}
				}
				
				sets[i] = set;
			}
			
			// Stays false if parsing throws, and then layout() does nothing.
			loaded = true;
		}
		catch (SerializationException e)
		{
			e.printStackTrace();
		}
		
		layout();
	}
	
	public StarSet getSet(int index)
	{
		return sets[index - 1];
	}
	
	public void layout()
	{
		if (loaded)
		{
			// Maps to StarSet's codes: 1 for landscape, 2 for portrait and 0 otherwise; 0 leaves
			// each set's previous selection in place.
			int orientation = CameraState.getOrientation() == CameraState.LANDSCAPE ? 1 : CameraState.getOrientation() == CameraState.PORTRAIT ? 2 : 0;
			
			float viewWidth  = CameraState.getViewWidth();
			float viewHeight = CameraState.getViewHeight();
			
			float scaledWidth  = viewWidth > viewHeight ? 1280 : 720;
			float scaledHeight = viewWidth > viewHeight ? 720 : 1280;
			
			float[] scaledResolution = new float[2];
			AspectRatioUtils.fit(scaledWidth, scaledHeight, viewWidth, viewHeight, scaledResolution);
			
			// The offset is half the gap between the view and the fitted size; a view height of
			// 800 with a fitted height of 720 gives offsetY = 40.
			float offsetX = Math.abs(viewWidth / 2.0f - scaledResolution[0] / 2.0f);
			float offsetY = Math.abs(viewHeight / 2.0f - scaledResolution[1] / 2.0f);
			
			for (int i = 0 ; i < sets.length ; i++)
			{
				sets[i].select(orientation);
				sets[i].scale(scaledResolution[0], scaledResolution[1], offsetX, offsetY);
			}
		}
	}
}
