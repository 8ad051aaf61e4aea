package app.ui.actor;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.math.j;

/**
 * Keeps an offset in step with every move or position change, with the y part growing upward
 * against the actor's own y.
 */
public class ScrollableActor extends c.c.a.u.a.e
{
	
	private j offset = new j();
	
	public void clearOffset()
	{
		offset = null;
	}
	
	@Override
	public void Y(float deltaX, float deltaY)
	{
		offset.b(offset.b - deltaX, offset.c + deltaY);
		super.Y(deltaX, deltaY);
	}
	
	@Override
	public void a0(float x, float y)
	{
		offset.b(x - z(), A() + y);
		super.a0(x, y);
	}
	
	@Override
	public void i0(float x)
	{
		offset.c(x - z());
		super.i0(x);
	}
	
	@Override
	public void j0(float y)
	{
		offset.d(A() + y);
		super.j0(y);
	}
	
	@Override
	public void s(a_2 batch, float parentAlpha)
	{
		super.s(batch, parentAlpha * w().d);
	}
	
	@Override
	protected void t0(a_2 batch, float parentAlpha)
	{
		super.t0(batch, parentAlpha * w().d);
	}
	
}
