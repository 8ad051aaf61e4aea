package app.ui.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;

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
	 * Orders by getZIndex() ascending; the int subtraction can overflow when the values are far apart.
	 */
	private static final Comparator<Actor> DEPTH_COMPARATOR = (Actor obj1, Actor obj2) -> obj1.getZIndex() - obj2.getZIndex();
	
}
