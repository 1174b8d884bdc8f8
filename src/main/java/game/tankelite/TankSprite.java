package game.tankelite;

public final class TankSprite extends SpriteObject
{
	
	protected TankSprite(final org.andengine.e.a.b engine, final ResourceManager resourceManager, final int centerX, final int centerY, final int w, final int h, final org.andengine.c.c.d scene, int zIndex)
	{
		super(engine, w, h);
		layoutSprites(resourceManager, null, centerX, centerY, w, h);
		attachTo(scene, zIndex);
	}
	
	@Override
	protected final void layoutSprites(ResourceManager resourceManager, org.andengine.opengl.c.c.a_2 container, int centerX, int centerY, int w, int h)
	{
		
		// The entity is square, with side max(w, h).
		width = Math.max(w, h);
		
		height = width;
		
		// w / 2 and h / 2 are integer divisions done before conversion to float:
		// centerX 10 with w 5 gives left 8.
		final float left = (centerX - w / 2);
		
		final float top = (centerY - h / 2);
		
		entity = new org.andengine.c.e.d(left, top, width, height, (org.andengine.opengl.c.c.b) resourceManager.textures
				.get(10), engine.f());
	}

}
