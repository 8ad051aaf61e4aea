package com.quadalor.car_wallpapers_bmw_2.scene.base;

import com.badlogic.gdx.graphics.Texture;

import com.quadalor.car_wallpapers_bmw_2.h.AnglePresets;
import com.quadalor.car_wallpapers_bmw_2.pool.ItemInitializer;
import com.quadalor.car_wallpapers_bmw_2.pool.ItemPool;
import com.quadalor.car_wallpapers_bmw_2.pool.PooledItem;

import java.util.ArrayList;

/**
 * Base class for a group of pooled items. Automatically creates and stores textures.
 * 
 * @param <T> {@link PooledItem PooledItem}
 */
public abstract class ActorGroup<T extends PooledItem> extends StarLayer implements ItemInitializer<T>
{
	/**
	 * ActorGroup creates the textures once; clearOffset frees them and sets the list to null.
	 */
	protected ArrayList<Texture> itemTextures;
	
	protected ArrayList<T> items;
	
	protected ItemPool<T> pool;
	
	public ActorGroup()
	{
		// Presets are set up before any item can be created.
		AnglePresets.initPresets();
		
		items = new ArrayList<>();
		itemTextures = createTextures();
		pool = new ItemPool<T>()
		{
			@Override
			protected T create(int pool, ItemInitializer initializer)
			{
				return createItem(pool, initializer);
			}
		};
	}
	
	protected abstract ArrayList<Texture> createTextures();
	
	protected abstract T createItem(int type, ItemInitializer initializer);
	
	protected abstract void clearItems();
	
	@Override
	public void clearOffset()
	{
		clearItems();
		
		for (int i = 0 ; i < itemTextures.size() ; i++)
		{
			itemTextures.get(i).dispose();
		}
		
		// After this the group cannot create new items, because createItem reads itemTextures.
		itemTextures = null;
	}
}
