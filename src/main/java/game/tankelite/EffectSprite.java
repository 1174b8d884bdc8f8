/*
 * Builds a square 48-pixel effect sprite centred on a point, using texture 7 from the resource
 * manager, then plays it with a random value from 0 to 359 and a modifier carrying a listener
 * bound to this sprite; the constructor lays out the entity, so playSpawnEffect relies on it
 * having run.
 */
package game.tankelite;

import java.util.Random;

import org.andengine.c.c_2;

public final class EffectSprite extends SpriteObject
{
	protected EffectSprite(org.andengine.e.a.b engine, 
                               ResourceManager res, 
                               int x, 
                               int y, 
                               int startFrame, 
                               int endFrame)
        {
            super(engine);
            // The size is fixed at 48 by 48, so every effect sprite covers the same square.
            this.layoutSprites(res, null, x, y, 48, 48);			
        }

	public final void playSpawnEffect(org.andengine.c.c.d region, int zIndex) 
        {
            EffectSpriteListener listener = new EffectSpriteListener(this);	
		
            Random rand = new Random();
            this.entity.a(true);
            this.entity.f(0.0F);
            // The entity receives a random whole number from 0 to 359, so repeated effects differ
            // from one another.
            this.entity.c(rand.nextInt(360));

            org.andengine.c.a.q fadeModifier = new org.andengine.c.a.q(0.2F, 0.0F, 1.0F, listener);
            this.entity.a(fadeModifier);
		
            this.attachTo((c_2) region, 12);
	}	
	
	@Override
	protected final void layoutSprites(ResourceManager res, org.andengine.opengl.c.c.a_2 region, int x, int y, int w, int h) 
        {
            // The box is made square from the larger side; for 48 by 48 it stays 48.
            this.width = Math.max(w, h);	
            this.height = this.width;
	
            // x and y are the centre: with x = 100, y = 50 and a 48 by 48 box, integer halving
            // gives left 76 and top 26.
            float left = (float)(x - w / 2);
            float top = (float)(y - h / 2);

            this.entity = new org.andengine.c.e.d(
                left, 
                top, 
                this.width, 
                this.height, 
                (org.andengine.opengl.c.c.b)res.textures.get(7),
                this.engine.f());
            this.entity.a(false);
        }
}
