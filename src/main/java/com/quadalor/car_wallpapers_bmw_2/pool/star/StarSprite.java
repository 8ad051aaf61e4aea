/*
 * Pooled sprite that draws one Star with its texture, spinning and pulsing in scale, then hands
 * itself back to its initializer. The Image's act() drives animate() every frame. onObtain() sets
 * the scale range and spin for the sprite's pool, and setStar() centres the image on the star.
 * animate() grows the sprite, shrinks it, waits, and then calls initializer.initialize(this).
 */
package com.quadalor.car_wallpapers_bmw_2.pool.star;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import com.quadalor.car_wallpapers_bmw_2.pool.ItemInitializer;
import com.quadalor.car_wallpapers_bmw_2.pool.PooledItem;
import com.quadalor.car_wallpapers_bmw_2.settings.WallpaperSettings;

public class StarSprite extends PooledItem
{
    private Star star;

    private float baseScale     = 1.0f;
    private float maxScale      = 1.0f;
    private float initialScale  = 0.0f;
    private float finalScale    = 0.0f;

    private float startScale;
    private float targetScale;

    private float driftSpeed;
    private float driftRange;

    private int phase           = 0;
    private int frameCounter    = 0;

    public StarSprite(Texture texture, int type, ItemInitializer initializer)
    {
        super(type, initializer);

        view = new Image(texture)
        {
            @Override
            public void act(float delta)
            {
                animate(delta);

                super.act(delta);
            }
        };

        // Centres the origin so that rotation and scaling pivot on the star point.
        view.setOrigin(view.getWidth() / 2.f, view.getHeight() / 2.f);
    }

    @Override
    public void onObtain()
    {
        // In pool 1 there is no spin and the sprite grows from initialScale to baseScale (0 to 1).
        // In pool 2 it spins by the rotation setting and grows from finalScale to maxScale.
        if (getPoolIndex() == 1)
        {
            driftSpeed  = 0.f;
            driftRange  = WallpaperSettings.getParticlesMainSpeed();
            startScale  = initialScale;
            targetScale = baseScale;
        }
        else if (getPoolIndex() == 2)
        {
            driftSpeed  = WallpaperSettings.getParticlesMainRotation();
            driftRange  = WallpaperSettings.getParticlesMainSpeed();
            startScale  = finalScale;
            targetScale = maxScale;
        }

        // Reverses the spin for about half the sprites; in pool 1 the spin is 0, so this has no
        // effect.
        if (Math.random() < 0.5f)
        {
            driftSpeed *= -1;
        }

        setScale(startScale);
        phase = 0;
    }

    @Override
    public void onRelease()
    {
        star = null;
    }

    public void animate(float deltaTime)
    {
        // The spin and scale steps are applied once per act call, not scaled by deltaTime.
        getView().setRotation(getView().getRotation() + driftSpeed);

        if (phase == 0)
        {
            // Grows by driftRange per frame and is clamped at targetScale; with a step of 0.05,
            // going from 0 to 1 takes 20 frames.
            setScale(getScale() + driftRange);

            if (getScale() >= targetScale)
            {
                setScale(targetScale);
                phase = 1;
            }
        }
        else if (phase == 1)
        {
            setScale(getScale() - driftRange);

            if (getScale() <= startScale)
            {
                setScale(startScale);
                phase = 2;
                frameCounter = 0;
            }
        }
        else if (phase == 2)
        {
            // Waits one frame more than the configured duration before giving the sprite back to
            // the initializer.
            frameCounter++;

            if (frameCounter > WallpaperSettings.getParticlesMainAnimationDuration())
            {
                initializer.initialize(this);
            }
        }
    }

    public Star getStar()
    {
        return star;
    }

    public void setStar(Star star)
    {
        this.star = star;

        getView().setRotation(0.f);
        // Offsets by half the image size so that the image is centred on the star's coordinates.
        getView().setPosition(star.getX() - getView().getWidth() / 2.0f, star.getY() - getView().getHeight() / 2.0f);
    }
}
