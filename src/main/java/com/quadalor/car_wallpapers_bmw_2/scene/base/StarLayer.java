package com.quadalor.car_wallpapers_bmw_2.scene.base;

import app.ui.actor.TouchableActor;

/**
 * Base class for the layers of the scene.
 */
public abstract class StarLayer extends TouchableActor
{

	public abstract void onResize();

	public abstract void onThemeChanged(String profile);
}
