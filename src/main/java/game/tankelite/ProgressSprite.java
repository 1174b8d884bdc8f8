/*
 * Sprite whose drawn length follows a progress value from 0 to 100. The constructor records one
 * c() value per entry of I() and takes textureRegion.d() as the base size. setProgress passes each
 * recorded value to a() and initialSize × progress / 100 to b(), then passes progress / 100 ×
 * maxValue to i(). For example, progress 25 with a constructor width of 200 gives 50.
 */
package game.tankelite;

/**
 * 
 * 
 * 长度可变精灵
 */
final class ProgressSprite extends org.andengine.c.e.a_2
{
	
	private float[] initialValues = null;
	
	private float initialSize = 0.0F;
	
	public float maxValue = 0.0F;
	
	public ProgressSprite(Bullet bullet, final float x, final float y,
			final float width, final float height,
			final org.andengine.opengl.c.c.e textureRegion,
			final org.andengine.opengl.e.e pVertexBufferObjectManager)
	{
		super(x, y, width, height, textureRegion, pVertexBufferObjectManager);
		
		initialValues = new float[textureRegion.k()];
		
		for(int i = 0; i < textureRegion.k(); i++)
		{
			initialValues[i] = I().a(i).c();
		}
		
		initialSize = textureRegion.d();
		
		maxValue = width;
	}
	
	public final void setProgress(float progress)
	{
		float width = initialSize * (progress / 100);
		
		for(int i = 0; i < J(); i++)
		{
			I().a(i).a(initialValues[i]);
			I().a(i).b(width);
		}
		
		H();
		
		i(progress / 100 * maxValue);
	}
}
