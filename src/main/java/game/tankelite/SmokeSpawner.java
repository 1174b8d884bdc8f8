/*
 * Adds one to three smoke sprites near the bullet each time a() runs. Each puff takes a random
 * distance below half of bullet.sprite.d() and a random angle from 120 to 239 around (m(), n()).
 * That point is passed through sprite.e, and the puff, sized at 0.4 × d(), is centred on it. The
 * puff gets three modifiers combined in org.andengine.c.a.k and is added to bullet.layer.
 */
package game.tankelite;

import java.util.Random;

final class SmokeSpawner implements org.andengine.b.b.b.a_2
{
	final Bullet bullet;

	private final Random random;

	SmokeSpawner(Bullet bullet, Random random)
	{
		this.bullet = bullet;
		this.random = random;
	}

	@Override
	public final void a()
	{

		final int smokeWithNum = random.nextInt(3) + 1;
		for(int i = 0; i < smokeWithNum; i++)
		{
			// Random.nextInt throws on a bound of zero, so sprite.d() × 0.5 must be at least 1.
			final float distance = random.nextInt((int) (bullet.sprite
					.d() * 0.5F));
			final float angle = 120 + random.nextInt(120);
			final float pointX = (float) (distance * Math.cos(org.andengine.f.h.a_2.b(angle)) + bullet.sprite
					.m());
			final float pointY = (float) (distance * Math.sin(org.andengine.f.h.a_2.b(angle)) + bullet.sprite
					.n());
			float[] center = bullet.sprite.e(pointX, pointY);
			final float[] addSmoke = new float[]{center[0], center[1]};

			org.andengine.opengl.c.c.d textureSmoke = (org.andengine.opengl.c.c.d) bullet.textures.textures
					.get(31);
			final float sizeSmoke = bullet.sprite.d() * 0.4F;
			
			final org.andengine.c.e.d sprite = new org.andengine.c.e.d(addSmoke[0] - sizeSmoke
					/ 2, addSmoke[1] - sizeSmoke / 2, sizeSmoke, sizeSmoke,
					textureSmoke, bullet.engine.f());

			// The listener is given both this spawner and the new sprite.
			final SmokeEndListener moveModifier = new SmokeEndListener(this, sprite);
			org.andengine.c.a.b colorModifier = new org.andengine.c.a.b(0.5F, 1.0F, 1.0F,
					1.0F, 0.0F, 0.0F, 0.0F);
			org.andengine.c.a.a_2 scaleModifier = new org.andengine.c.a.a_2(0.5F, 1.0F, 0.0F);
			org.andengine.c.a.k parallelModifier = new org.andengine.c.a.k(
					moveModifier, colorModifier, scaleModifier);
			sprite.a(parallelModifier);
			bullet.layer.b(sprite);
		}
	}
}
