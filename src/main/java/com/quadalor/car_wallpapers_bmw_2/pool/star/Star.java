/*
 * Holds one star point as fractions of a layout area and turns them into pixel coordinates when
 * position() is called. getX and getY return the last computed position, which stays 0 until
 * position() has run.
 */
package com.quadalor.car_wallpapers_bmw_2.pool.star;

public class Star
{
    private float x;
    private float y;

    private float ratioX;
    private float ratioY;

    private int type;

    public Star(int type, float ratioX, float ratioY)
    {
        this.type   = type;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    public void position(float width, float height, float offsetX, float offsetY)
    {
        // Scales the fraction to the area, then shifts it by the offset; for example, width 1280,
        // ratioX 0.5 and offsetX 40 give x = 600.
        x = ((width * ratioX) - offsetX);
        y = ((height * ratioY) - offsetY);
    }

    public int getType()
    {
        return type;
    }

    public float getX()
    {
        return x;
    }

    public float getY()
    {
        return y;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder("Star");

        builder.append(" ");
        builder.append(type);

        builder.append(" ");
        builder.append("ratioX=");
        builder.append(ratioX);

        builder.append(" ");
        builder.append("ratioY=");
        builder.append(ratioY);

        builder.append(" ");
        builder.append("x=");
        builder.append(x);

        builder.append(" ");
        builder.append("y=");
        builder.append(y);

        return builder.toString();
    }

}
