/*
 * Spawns star sprites over the current background frame, using the StarCatalog set for that frame.
 * rebuild() shows every type-1 star at once (phase 1). As each sprite finishes, initialize()
 * counts it off; once all are done, the type-2 stars appear one at a time in list order (phase 2),
 * and the last one starts a new rebuild. If the background frame has changed when a sprite
 * finishes, the cycle restarts with the new frame's set.
 */
package com.quadalor.car_wallpapers_bmw_2.scene.layer;

import app.asset.DecryptedTextureLoader;

import com.badlogic.gdx.graphics.Texture;

import com.quadalor.car_wallpapers_bmw_2.pool.ItemInitializer;
import com.quadalor.car_wallpapers_bmw_2.pool.star.Star;
import com.quadalor.car_wallpapers_bmw_2.pool.star.StarCatalog;
import com.quadalor.car_wallpapers_bmw_2.pool.star.StarSprite;
import com.quadalor.car_wallpapers_bmw_2.scene.base.ActorGroup;
import com.quadalor.car_wallpapers_bmw_2.settings.WallpaperSettings;

import java.util.ArrayList;

public class StarField extends ActorGroup<StarSprite>
{
	private int		sourceFrame			= -1;
	
	private int		phase;
	
	private int		type1Count;
	private int		remainingType1;
	private int		remainingType2;
	
	private int		currentType;
	private Star	currentStar;
	
	private StarCatalog catalog;
	private ArrayList<Star> starList;
	
	private BackgroundLayer backgroundLayer;
	
	public StarField(BackgroundLayer backgroundLayer)
	{
		catalog = new StarCatalog();
		
		this.backgroundLayer = backgroundLayer;
		
		// With particles disabled, no sprites are spawned.
		if (WallpaperSettings.isParticlesMainEnabled())
		{
			rebuild();
		}
	}
	
	@Override
	protected ArrayList<Texture> createTextures()
	{
		ArrayList<Texture> textures = new ArrayList<>();
		
		// Texture i serves sprites of pool type i, matching itemTextures.get(type - 1).
		for (int i = 1 ; i <= 2 ; i++)
		{
			textures.add(DecryptedTextureLoader.loadTexture("textures/particle_" + i + ".png", null, null));
		}
		
		return textures;
	}
	
	@Override
	public void onResize()
	{
		// Releases the sprites, repositions the catalog for the new size, and then respawns.
		clearItems();
		
		catalog.layout();
		
		if (WallpaperSettings.isParticlesMainEnabled())
		{
			rebuild();
		}
	}
	
	@Override
	public void onThemeChanged(String theme)
	{
		clearItems();
		
		if (WallpaperSettings.isParticlesMainEnabled())
		{
			rebuild();
		}
	}
	
	@Override
	protected void clearItems()
	{
		for (int i = 0 ; i < items.size() ; i++)
		{
			pool.release(items.get(i));
		}
		
		clearChildren();
		items.clear();
	}
	
	protected void rebuild()
	{
		remainingType1 = remainingType2 = 0;
		
		sourceFrame = backgroundLayer.getFrame();
		// The frame number is used directly as the 1-based set number.
		starList = catalog.getSet(sourceFrame).getStars();
		for (int i = 0 ; i < starList.size() ; i++)
		{
			if (starList.get(i).getType() == 1)
			{
				remainingType1++;
			}
			else if (starList.get(i).getType() == 2)
			{
				remainingType2++;
			}
		}
		
		// Indices 0 to type1Count-1 are treated as the type-1 stars and the rest as type-2, so the
		// list is expected to hold the type-1 stars first.
		type1Count = remainingType1;
		
		if (type1Count != 0)
		{
			for (int i = 0 ; i < type1Count ; i++)
			{
				currentType = 1;
				currentStar = starList.get(i);
				addStarItem();
			}
			
			phase = 1;
		}
		else
		{
			currentType = 2;
			// If the set has no type-1 stars, the cycle starts directly with the first type-2
			// star.
			currentStar = starList.get(0);
			addStarItem();
			
			phase = 2;
		}
	}
	
	protected StarSprite addStarItem()
	{
		// The pool index is the star type, which chooses the sprite's texture and animation
		// parameters.
		StarSprite starSprite = pool.obtain(currentType, this);
		starSprite.setStar(currentStar);
		addActor(starSprite.getView());
		items.add(starSprite);
		return starSprite;
	}
	
	@Override
	protected StarSprite createItem(int type, ItemInitializer initializer)
	{
		// Type n uses texture n-1. onObtain runs here so that a newly built sprite has its scale
		// range set.
		StarSprite starSprite = new StarSprite(itemTextures.get(type - 1), type, initializer);
		
		starSprite.onObtain();
		
		return starSprite;
	}
	
	@Override
	public void initialize(StarSprite object)
	{
		// The background has moved to another frame, so the cycle restarts with that frame's
		// stars.
		if (sourceFrame != backgroundLayer.getFrame())
		{
			rebuild();
		}
		else if (phase == 1)
		{
			for (int i = 0 ; i < type1Count ; i++)
			{
				// Matches by reference to find which star this sprite was showing.
				if (starList.get(i) == object.getStar())
				{
					remainingType1--;

					if (remainingType1 == 0)
					{
						phase = 2;
						currentType = 2;
						// The first type-2 star sits right after the type-1 block.
						currentStar = starList.get(type1Count);

						addStarItem();
					}
				}
			}
		}
		else if (phase == 2)
		{
			for (int i = type1Count ; i < starList.size() ; i++)
			{
				if (starList.get(i) == object.getStar())
				{
					remainingType2--;
					if (remainingType2 == 0)
					{
						rebuild();
					}
					else
					{
						currentType = 2;
						// Picks the next type-2 star in order; with 10 stars and 4 of type 1,
						// remainingType2 goes from 6 to 5 and index 10 - 5 = 5 follows index 4.
						currentStar = starList.get(starList.size() - remainingType2);
						addStarItem();
					}
				}
			}
		}
		
		// The finished sprite is always detached and pooled, after any replacement has been added.
		removeItem(object);
	}
	
	protected void removeItem(StarSprite starSprite)
	{
		removeActor(starSprite.getView());
		items.remove(starSprite);
		pool.release(starSprite);
	}
}
