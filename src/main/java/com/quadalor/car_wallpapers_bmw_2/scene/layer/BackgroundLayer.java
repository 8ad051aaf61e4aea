/*
 * Shows one image from a series of 25 background frames, fitted and centred in the view. When
 * background changing is on, it fades to the next frame after each configured interval. stageBack
 * keeps the previous frame while an alpha tween runs on stageFront, which holds the new one. act()
 * starts each change and onChainComplete() schedules the next. onResize() and onThemeChanged()
 * free the textures and set needsReload, so the next act() runs setup() again.
 */
package com.quadalor.car_wallpapers_bmw_2.scene.layer;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.asset.DecryptedTextureLoader;
import app.camera.CameraState;
import app.layout.AspectRatioUtils;

import com.quadalor.car_wallpapers_bmw_2.scene.base.StarLayer;
import com.quadalor.car_wallpapers_bmw_2.settings.WallpaperSettings;
import com.badlogic.gdx.math.Interpolation;

import game.tween.Tween;
import game.tween.TweenChain;
import game.tween.TweenListener;
import game.tween.TweenTarget;

public class BackgroundLayer extends StarLayer implements TweenListener
{
	private Texture backgroundTexture;
	/**
	 * Current frame number, kept in the range 1 to 25.
	 */
	private int frame = 1;
	
	private Image stageFront;
	private Image stageBack;
	private Texture currentTexture;
	
	private TweenChain animator;
	
	private long cycleMillis;
	private long nextCycleTime;
	/**
	 * True from a load until the fade completes, which blocks a new change while a fade is
	 * running.
	 */
	private boolean loading = false;
	private boolean needsReload;
	
	public BackgroundLayer()
	{
		stageBack = new Image();
		addActor(stageBack);
		
		stageFront = new Image();
		addActor(stageFront);
		
		animator = new TweenChain(stageFront, this);
		animator.addAlphaTween(1.0f, 0.0f, 1.0f, Interpolation.smooth);
		
		setup();
	}
	
	private void advanceFrame()
	{
		int interval;
		try
		{
			// Counts whole overdue cycles with long division; 35000 ms past due with 10000 ms
			// cycles gives 3. A cycle length of 0 throws, and the catch then just steps one frame.
			interval = Math.round((System.currentTimeMillis() - nextCycleTime) / cycleMillis);
			if (interval > 1)
			{
				frame += interval;
				if (frame > 25)
				{
					// Wraps past 25, so 24 + 3 = 27 gives 2; 25 itself wraps to 0, which the check
					// below turns into 1.
					frame = frame % 25;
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
		
		// Any out-of-range frame, including 0 from the wrap or from settings, restarts at 1.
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
		
		if (CameraState.getOrientation() == CameraState.LANDSCAPE)
		{
			// Landscape uses the _1_ series and portrait the _2_ series; landscape frame 7 loads
			// textures/background_1_7.jpg.
			name += "1_";
			AspectRatioUtils.fit(1280, 720, CameraState.getViewWidth(), CameraState.getViewHeight(), scaledResolution);
		}
		else
		{
			name += "2_";
			AspectRatioUtils.fit(720, 1280, CameraState.getViewWidth(), CameraState.getViewHeight(), scaledResolution);
		}
		
		backgroundTexture = DecryptedTextureLoader.loadTexture(name + frame + ".jpg", null, null);
		// If the load returns null, stageFront keeps its previous drawable.
		if (backgroundTexture != null)
		{
			stageFront.setDrawable(new TextureRegionDrawable(new TextureRegion(backgroundTexture)));
			stageFront.setSize(scaledResolution[0], scaledResolution[1]);
			stageFront.setPosition(CameraState.getCenterX() - stageFront.getWidth() / 2.0f, CameraState.getCenterY() - stageFront.getHeight() / 2.0f);
		}
	}
	
	private void resetCycle()
	{
		// Converts the setting from seconds to milliseconds and sets the next change one cycle
		// from now.
		cycleMillis = WallpaperSettings.getBackgroundChangeFrequency() * 1000L;
		nextCycleTime = System.currentTimeMillis() + cycleMillis;
	}
	
	private void setup()
	{
		// In static mode both images are made fully opaque and the frame comes from the background
		// type setting.
		if (!WallpaperSettings.isBackgroundChangingEnabled())
		{
			if (stageBack != null)
			{
				Color color = stageBack.getColor();
				color.a = 1.0f;
				stageBack.setColor(color);
			}
			
			if (stageFront != null)
			{
				Color color = stageFront.getColor();
				color.a = 1.0f;
				stageFront.setColor(color);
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
		// Takes over the outgoing texture so it can be freed once the fade ends, before
		// loadBackground replaces backgroundTexture.
		currentTexture = backgroundTexture;
		stageBack.setDrawable(stageFront.getDrawable());
		stageBack.setSize(stageFront.getWidth(), stageFront.getHeight());
		stageBack.setPosition(CameraState.getCenterX() - stageBack.getWidth() / 2.0f, CameraState.getCenterY() - stageBack.getHeight() / 2.0f);
	}
	
	@Override
	public void clearOffset()
	{
		if (currentTexture != null)
		{
			currentTexture.dispose();
		}
		
		if (backgroundTexture != null)
		{
			backgroundTexture.dispose();
		}
		
		currentTexture = null;
		backgroundTexture = null;
	}
	
	@Override
	public void onResize()
	{
		if (currentTexture != null)
		{
			currentTexture.dispose();
		}
		
		if (backgroundTexture != null)
		{
			backgroundTexture.dispose();
		}
		
		// The back stage lets go of the freed texture, so the reload fades in over nothing.
		currentTexture = null;
		stageBack.setDrawable(null);
		// The reload is deferred to the next act() rather than done here.
		needsReload = true;
	}
	
	@Override
	public void onThemeChanged(String theme)
	{
		// The theme string is not read; the layer frees its textures and reloads exactly as it
		// does on resize.
		if (currentTexture != null)
		{
			currentTexture.dispose();
		}
		
		if (backgroundTexture != null)
		{
			backgroundTexture.dispose();
		}
		
		currentTexture = null;
		stageBack.setDrawable(null);
		needsReload = true;
	}
	
	public int getFrame()
	{
		return frame;
	}
	
	@Override
	public void onChainComplete(TweenTarget target)
	{
		// The fade is over, so the back image's old texture is freed, the next change is allowed
		// and the timer restarts.
		loading = false;
		
		if (currentTexture != null)
		{
			currentTexture.dispose();
		}
		
		resetCycle();
	}
	
	@Override
	public void onTweenFinished(Tween tweenObject)
	{
	}
	
	@Override
	public void act(float deltaTime)
	{
		// After a reload, this frame skips the change check.
		if (needsReload)
		{
			needsReload = false;
			setup();
			super.act(deltaTime);
			return;
		}
		
		if (WallpaperSettings.isBackgroundChangingEnabled())
		{
			animator.update(deltaTime);
			
			// A new change starts only when no fade is running and the due time has passed.
			if (!loading && (System.currentTimeMillis() > nextCycleTime))
			{
				advanceFrame();
				// The swap comes before the load because loadBackground overwrites
				// backgroundTexture; this keeps the old frame showing behind the fade.
				swapTexture();
				loadBackground();
				
				animator.reset();
				animator.start();
			}
		}
		
		super.act(deltaTime);
	}
}
