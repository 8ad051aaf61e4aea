package app.ui.actor;

import c.c.a.u.a.b_2;

import java.util.Comparator;

public class TouchableActor extends ScrollableActor
{
	
	public boolean onTouchDown(float x, float y, int pointer)
	{
		return false;
	}

	public boolean onTouchUp(float x, float y, int pointer)
	{
		return false;
	}

	public boolean onTouchDragged(float x, float y, int pointer)
	{
		return false;
	}
	
	/**
	 * Orders by K() ascending; the int subtraction can overflow when the values are far apart.
	 */
	private static final Comparator<b_2> DEPTH_COMPARATOR = (b_2 obj1, b_2 obj2) -> obj1.K() - obj2.K();
	
}
