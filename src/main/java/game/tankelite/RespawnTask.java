package game.tankelite;

final class RespawnTask implements Runnable
{
	private ChaseUpdater updater;

	RespawnTask(ChaseUpdater updater)
	{
		this.updater = updater;
	}

	/**
	 * Destroys the bullet before passing it to Bullet.expire, the same order PlayerUpdater uses
	 * inline.
	 */
	@Override
	public final void run()
	{
		updater.scene.destroy();
		Bullet.expire(updater.scene);
	}
}
