/*
 * Splash screen built with a null second argument and 1000L; it adds no texture names to load.
 */
package com.quadalor.car_wallpapers_bmw_2.scene;

import app.screen.ScreenManager;
import app.ui.screen.SplashScreen;

import java.util.List;

public class Backdrop extends SplashScreen
{
	public Backdrop(ScreenManager screenManager)
	{
		super(screenManager, null, 1000L);
	}

	@Override
	public void loadTextureNames(List<String> textureNames)
	{
	}
}
