/*
 * Main screen that puts the background layer and the star field on the stage and passes lifecycle
 * and touch events to both. The layers are built once, and StarField receives the BackgroundLayer
 * so it can read the current frame. resize() notifies the layers only when the size changes.
 * dispose() frees layer resources through clearOffset() before the base dispose runs.
 */
package com.quadalor.car_wallpapers_bmw_2.scene;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import com.badlogic.gdx.math.Vector2;

import app.camera.CameraState;
import app.screen.ScreenManager;
import app.ui.screen.MainMenuScreen;

import com.quadalor.car_wallpapers_bmw_2.scene.base.StarLayer;
import com.quadalor.car_wallpapers_bmw_2.scene.layer.BackgroundLayer;
import com.quadalor.car_wallpapers_bmw_2.scene.layer.StarField;

import java.util.ArrayList;
import java.util.List;

public class WallpaperScreen extends MainMenuScreen
{
	private ArrayList<StarLayer> layers;
	
	private Vector2 lastSize;
	
	public WallpaperScreen(ScreenManager screenManager)
	{
		super(screenManager);
		
		layers = new ArrayList<>();
		lastSize = new Vector2();
	}
	
	@Override
	public void createLayers()
	{
		super.createLayers();
		
		// Prevents duplicate layers if createLayers runs again.
		if (layers.size() == 0)
		{
			BackgroundLayer backgroundLayer = new BackgroundLayer();
			
			// Added first, so it is drawn beneath the stars.
			layers.add(backgroundLayer);
			layers.add(new StarField(backgroundLayer));
			
			for (StarLayer layer : layers)
			{
				getStage().addActor(layer);
			}
		}
	}
	
	@Override
	public void dispose()
	{
		for (StarLayer layer : layers)
		{
			layer.clearOffset();
		}
		
		super.dispose();
	}
	
	@Override
	public void resize(int width, int height)
	{
		super.resize(width, height);
		
		// lastSize starts at 0,0, so the first real resize always reaches the layers.
		if (lastSize.x != width || lastSize.y != height)
		{
			for (StarLayer layer : layers)
			{
				layer.onResize();
			}
		}
		
		lastSize.x = width;
		lastSize.y = height;
	}
	
	@Override
	public void loadOtherAssetNames(List<String> names)
	{
	}
	
	@Override
	public void loadTextureNames(List<String> names)
	{
	}
	
	@Override
	public void onTouchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		for (StarLayer layer : layers)
		{
			// Flips y against the view height; with a height of 1280, a touch at y 100 becomes
			// 1180.
			layer.onTouchDown(x, CameraState.getViewHeight() - y, pointer);
		}
	}
	
	@Override
	public void onTouchUp(InputEvent event, float x, float y, int pointer, int button)
	{
		for (StarLayer layer : layers)
		{
			layer.onTouchUp(x, CameraState.getViewHeight() - y, pointer);
		}
	}
	
	@Override
	public void onTouchDragged(InputEvent event, float x, float y, int pointer)
	{
		for (StarLayer layer : layers)
		{
			layer.onTouchDragged(x, CameraState.getViewHeight() - y, pointer);
		}
	}
	
	@Override
	public void onResourcesLoaded()
	{
		super.onResourcesLoaded();
	}
	
	public void setTheme(String theme)
	{
		for (StarLayer layer : layers)
		{
			layer.onThemeChanged(theme);
		}
	}
}
