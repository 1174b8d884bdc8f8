/*
 * Runs when a kind 1 prop's destruction effect completes: it builds sprite from texture key 38,
 * sized to the prop's width and centred on the saved position, marks the level ready and may spawn
 * a pickup there.
 */
package game.tankelite;

import java.util.Random;

import org.andengine.c.c_2;

final class DebrisDropper implements Callback {
	
	private PropDestroyAction action = null;
	private final float[] position;
	
	DebrisDropper(final PropDestroyAction master, final float[] position) {
		this.action = master;
		this.position = position;
	}
	
	@Override
	public final void onComplete() {
		org.andengine.opengl.c.c.d texture = (org.andengine.opengl.c.c.d) action.prop.textures.textures.get(38);
		float size = action.prop.width;
		float refX = this.position[0];
		float refY = this.position[1];
		org.andengine.c.e.d sprite = new org.andengine.c.e.d(refX - size / 2, refY - size / 2,
				size, size, texture, action.prop.engine.f());
		action.prop.texture.b((c_2) sprite);
		sprite.a(8);
		action.prop.level.ready = true;
		Random random = new Random();
		// Two draws pick the drop: 3 in 10 give nothing, 7 in 10 times 7 in 10 (49%) give pickup
		// 1, and the remaining 21% give pickup 2.
		if (random.nextInt(10) >= 3){
			if (random.nextInt(10) < 7){
				action.prop.level.spawnPickup(1, refX, refY);
			}else{
				action.prop.level.spawnPickup(2, refX, refY);
			}
		}
	}
}
