/*
 * Clears a destroyed prop's tile claims, removes it from props and starts an Explosion sized twice
 * its width with a sound; kind 0 attaches a SparkSpawner, kind 1 a DebrisDropper, kind 2 no
 * callback.
 */
package game.tankelite;

final class PropDestroyAction implements Runnable {
	Prop prop = null;
	
	PropDestroyAction(final Prop self) {
		prop = self;
	}
	@Override
	public final void run() {
		prop.refresh();
		final float[] position = prop.getPosition();
		int index = 0;
		while (index < prop.occupiedCells.size()){
			synchronized(prop.occupiedCells.get(index)){
				((MapTile)prop.occupiedCells.get(index)).prop = null;
				index++;
			}
		}
		prop.props.remove(prop);
		if (prop.kind == 0){
			// Width 40 gives area 80, so sparks land in the square from position minus 40 up to
			// position plus 40.
			float area = prop.width * 2;
			float left = position[0] - area / 2;
			float top = position[1] - area / 2;
			Explosion explosion = new Explosion(prop.engine, prop.level, (int)position[0], 
					(int)position[1], (int)prop.width << 1, (int)prop.width << 1, 
					12, 2);
			explosion.setTarget(new SparkSpawner(this, left, area, top, area));
			prop.sounds.playSound(32, false);
		}else if (prop.kind == 1){
			float area = prop.width * 2;
			Explosion impact = new Explosion(prop.engine, prop.level, (int)position[0],
					(int)position[1], (int)area, (int)area, 
					12, 3);
			impact.setTarget(new DebrisDropper(this, position));
			prop.sounds.playSound(33, false);
		}else if (prop.kind == 2){
			Explosion explosion = new Explosion(prop.engine, prop.level, (int)position[0], 
					(int)position[1], (int)prop.width << 1, (int)prop.width << 1, 
					12, 0);
			prop.sounds.playSound(32, false);
		}
	}	
}
