/*
 * A scene2d Group that stores values derived from each position change in a private offset
 * rectangle before passing the change on to Group. The setters read getX() or getY() before
 * calling super, so the old position is used: at x 10, setX(15) stores an offset x of 5.
 * clearOffset() swaps in a new rectangle.
 */
package app.ui.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;

public class ScrollableActor extends Group
{
	
	private Rectangle offset = new Rectangle();
	
	public void clearOffset()
	{
		offset = new Rectangle();
	}
	
	@Override
	public void moveBy(float deltaX, float deltaY)
	{
		offset.setPosition(offset.x - deltaX, offset.y + deltaY);
		super.moveBy(deltaX, deltaY);
	}
	
	@Override
	public void setPosition(float x, float y)
	{
		offset.setPosition(x - getX(), getY() + y);
		super.setPosition(x, y);
	}
	
	@Override
	public void setX(float x)
	{
		offset.setX(x - getX());
		super.setX(x);
	}
	
	@Override
	public void setY(float y)
	{
		offset.setY(getY() + y);
		super.setY(y);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		super.draw(batch, parentAlpha);
	}
	
	@Override
	protected void drawChildren(Batch batch, float parentAlpha)
	{
		super.drawChildren(batch, parentAlpha);
	}
	
}
