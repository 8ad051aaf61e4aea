package com.badlogic.gdx.backends.android.x;

import android.view.View;

import com.badlogic.gdx.backends.android.surfaceview.ResolutionStrategy;

public class a_2 implements ResolutionStrategy
{
    @Override
    public ResolutionStrategy.MeasuredDimension calcMeasures(int gwt, int ght)
    {
        int width = View.MeasureSpec.getSize(gwt);
        int height = View.MeasureSpec.getSize(ght);
        return new ResolutionStrategy.MeasuredDimension(width, height);
    }
}
