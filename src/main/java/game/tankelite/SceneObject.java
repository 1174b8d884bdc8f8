/*
 * Forwards the activity's lifecycle calls to the abstract hooks each screen implements. d calls
 * loadResources and f calls createScene, while pause, resume and destroy map to pauseGame,
 * resumeGame and unloadResources. A subclass must assign scene in createScene, because g just
 * returns the field and gives null before then.
 */
package game.tankelite;

/**
 * Base of a screen. It holds the activity, the application and the screen's scene, and runs the
 * subclass hooks when the activity loads, builds, pauses, resumes or destroys it.
 */
public abstract class SceneObject
{
	public org.andengine.e.a.b engine = null;
	public GameApplication app = null;
	public org.andengine.c.c.d scene = null;

	public SceneObject(org.andengine.e.a.b engine)
	{
		this.engine = engine;
		this.app = (GameApplication) engine.getApplication();
	}

	protected abstract void loadResources();

	protected abstract void unloadResources();

	protected abstract void createScene();

	protected abstract void pauseGame();

	protected abstract void resumeGame();

	// load resources
	public final void d()
	{
		loadResources();
	}

	// build the scene
	public final void f()
	{
		createScene();
	}

	public final org.andengine.c.c.d g()
	{
		return scene;
	}

	public final void pause()
	{
		pauseGame();
	}

	public final void resume()
	{
		resumeGame();
	}

	public final void destroy()
	{
		unloadResources();
	}
}
