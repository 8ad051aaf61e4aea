package com.badlogic.gdx.backends.android.x;

import android.view.View;

public class a_2 implements f
{
    @Override
    public f.a_2 a(int gwt, int ght)
    {
        int width = View.MeasureSpec.getSize(gwt);
        int height = View.MeasureSpec.getSize(ght);
        return new f.a_2(width, height);
    }
}
