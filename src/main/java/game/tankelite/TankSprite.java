package game.tankelite;

public final class TankSprite extends SpriteObject
{
	
	protected TankSprite(final org.andengine.e.a.b engine, final ResourceManager resourceManager, final int centerX, final int centerY, final int count, final int pixelSize, final org.andengine.c.c.d scene, int zIndex)
	{
		super(engine, count, pixelSize);
		layoutSprites(resourceManager, null, centerX, centerY, count, pixelSize);
		attachTo(scene, zIndex);
	}
	
	@Override
	protected final void layoutSprites(ResourceManager resourceManager, org.andengine.opengl.c.c.a_2 container, int centerX, int centerY, int count, int pixelSize)
	{
		
		// The entity is square, with side max(count, pixelSize).
		width = Math.max(count, pixelSize);
		
		height = width;
		
		// count / 2 and pixelSize / 2 are integer divisions done before conversion to float:
		// centerX 10 with count 5 gives left 8.
		final float left = (centerX - count / 2);
		
		final float top = (centerY - pixelSize / 2);
		
		entity = new org.andengine.c.e.d(left, top, width, height, (org.andengine.opengl.c.c.b) resourceManager.textures
				.get(10), engine.f());
	}

}
