package com.quadalor.car_wallpapers_bmw_2.scene.layer;

import c.c.a.s.l;
import c.c.a.u.a.k.h;

import app.camera.CameraState;

import com.quadalor.car_wallpapers_bmw_2.scene.base.StarLayer;
import com.quadalor.car_wallpapers_bmw_2.settings.WallpaperSettings;
import com.badlogic.gdx.math.d;

import game.tween.Tween;
import game.tween.TweenChain;
import game.tween.TweenListener;
import game.tween.TweenTarget;

/**
 * Draws the background image and cross-fades from one frame to the next when background changing
 * is enabled.
 */
public class BackgroundLayer extends StarLayer implements TweenListener
{
	private l backgroundTexture;
	private int frame = 1;
	
	private c.c.a.u.a.j.b_2 stageFront;
	private c.c.a.u.a.j.b_2 stageBack;
	private l currentTexture;
	
	private TweenChain animator;
	
	private long cycleMillis;
	private long nextCycleTime;
	private boolean loading = false;
	private boolean needsReload;
	
	public BackgroundLayer()
	{
		stageBack = new c.c.a.u.a.j.b_2();
		m0(stageBack);
		
		stageFront = new c.c.a.u.a.j.b_2();
		m0(stageFront);
		
		// The front stage fades in from 0 to 1 opacity over the shown old image on the back stage.
		animator = new TweenChain(stageFront, this);
		animator.addAlphaTween(1.0f, 0.0f, 1.0f, d.b);
		
		setup();
	}
	
	private void advanceFrame()
	{
		int interval;
		try
		{
			// This counts how many whole periods have gone by since the due time, so missed
			// changes are skipped over.
			interval = Math.round((System.currentTimeMillis() - nextCycleTime) / cycleMillis);
			if (interval > 1)
			{
				frame += interval;
				if (frame > 25)
				{
					// Wraps past 25; the check below catches any result of 0.
					frame = interval % 25;
				}
			}
			else
			{
				frame++;
			}
		}
		catch (Exception ex)
		{
			frame++;
		}
		
		// Frames always stay within 1 to 25, matching the catalog's star sets.
		if (frame > 25 || frame < 1)
		{
			frame = 1;
		}
	}
	
	private void loadBackground()
	{
		loading = true;
		
		String name = "textures/background_";
		
		float[] scaledResolution = new float[2];
		
		if (CameraState.getOrientation() == 0)
		{
			name += "1_";
			app.layout.AspectRatioUtils.fit(1280, 720, CameraState.getViewWidth(), CameraState.getViewHeight(), scaledResolution);
		}
		else
		{
			name += "2_";
			app.layout.AspectRatioUtils.fit(720, 1280, CameraState.getViewWidth(), CameraState.getViewHeight(), scaledResolution);
		}
		
		// If the texture fails to load, the front stage keeps its previous image.
		backgroundTexture = app.asset.DecryptedTextureLoader.loadTexture(name + frame + ".jpg", null, null);
		if (backgroundTexture != null)
		{
			stageFront.p0(new h(new com.badlogic.gdx.graphics.g2d.l(backgroundTexture)));
			stageFront.e0(scaledResolution[0], scaledResolution[1]);
			stageFront.a0(CameraState.getCenterX() - stageFront.H() / 2.0f, CameraState.getCenterY() - stageFront.y() / 2.0f);
		}
	}
	
	private void resetCycle()
	{
		cycleMillis = WallpaperSettings.getBackgroundChangeFrequency() * 1000L;
		nextCycleTime = System.currentTimeMillis() + cycleMillis;
	}
	
	private void setup()
	{
		if (!WallpaperSettings.isBackgroundChangingEnabled())
		{
			if (stageBack != null)
			{
				c.c.a.s.b_2 color = stageBack.w();
				// With changing disabled, both stages are made fully opaque and the chosen fixed
				// frame is shown.
				color.d = 1.0f;
				stageBack.V(color);
			}
			
			if (stageFront != null)
			{
				c.c.a.s.b_2 color = stageFront.w();
				color.d = 1.0f;
				stageFront.V(color);
			}
			
			frame = WallpaperSettings.getBackgroundType();
		}
		
		loadBackground();
		
		if (WallpaperSettings.isBackgroundChangingEnabled())
		{
			animator.reset();
			animator.start();
		}
	}
	
	private void swapTexture()
	{
		currentTexture = backgroundTexture;
		// The back stage takes the finished front image so the next fade starts from it.
		stageBack.p0(stageFront.o0());
		stageBack.e0(stageFront.H(), stageFront.y());
		stageBack.a0(CameraState.getCenterX() - stageBack.H() / 2.0f, CameraState.getCenterY() - stageBack.y() / 2.0f);
	}
	
	@Override
	public void clearOffset()
	{
		if (currentTexture != null)
		{
			currentTexture.a();
		}
		
		if (backgroundTexture != null)
		{
			backgroundTexture.a();
		}
		
		currentTexture = null;
		backgroundTexture = null;
	}
	
	@Override
	public void onResize()
	{
		if (currentTexture != null)
		{
			currentTexture.a();
		}
		
		if (backgroundTexture != null)
		{
			backgroundTexture.a();
		}
		
		// The reload is left to the next update, which calls setup again.
		needsReload = true;
	}
	
	@Override
	public void onThemeChanged(String theme)
	{
		if (currentTexture != null)
		{
			currentTexture.a();
		}
		
		if (backgroundTexture != null)
		{
			backgroundTexture.a();
		}
		
		needsReload = true;
	}
	
	public int getFrame()
	{
		return frame;
	}
	
	@Override
	public void onChainComplete(TweenTarget target)
	{
		loading = false;
		
		// The older texture is freed only once the fade ends, since until then it is still drawn.
		if (currentTexture != null)
		{
			currentTexture.a();
		}
		
		resetCycle();
	}
	
	@Override
	public void onTweenFinished(Tween tweenObject)
	{
	}
	
	@Override
	public void l(float deltaTime)
	{
		if (needsReload)
		{
			needsReload = false;
			setup();
			super.l(deltaTime);
			return;
		}
		
		if (WallpaperSettings.isBackgroundChangingEnabled())
		{
			animator.update(deltaTime);
			
			// A new change never starts while a fade is still loading.
			if (!loading && (System.currentTimeMillis() > nextCycleTime))
			{
				advanceFrame();
				swapTexture();
				loadBackground();
				
				animator.reset();
				animator.start();
			}
		}
		
		super.l(deltaTime);
	}
}
