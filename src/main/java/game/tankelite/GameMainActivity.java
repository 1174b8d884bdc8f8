/*
 * Sets up and runs the game's Android activity, which is built on AndEngine classes. The
 * engine-options callback b() creates the camera and the GameMainScreen helper. It must therefore
 * run before the scene callback, which uses the camera, and before key, pause, resume or destroy
 * events, which read the helper's dirty flag. Scene creation runs FadeEffect.fadeOut on the new
 * scene over 2.0 seconds and posts a StartLoadRunnable to the UI thread. onCreate sets the
 * application's chinese flag from the device language.
 */
package game.tankelite;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import dalsatix.tankelite.upgrade.FadeEffect;

//游戏的入口
public class GameMainActivity extends org.andengine.e.a.g
{

	FadeEffect fadeEffect;
	org.andengine.c.c.d mainScene;
	private org.andengine.b.a.a_2 camera;

	private static final String TAG = null;

	GameMainScreen engineHelper;
	
	public GameMainActivity()
	{
		this.mainScene = null;
		this.camera = null;
		this.engineHelper = null;
	}

	// 资源创建回调，直接通知完成
	@Override
	public final void a(org.andengine.e.b pOnCreateResourcesCallback) {
		pOnCreateResourcesCallback.a();
	}

	/**
	 * Needs this.camera from b(); the fade starts and the loader is posted before the callback
	 * receives the scene.
	 */
	@Override
    public final void a(org.andengine.e.c pOnCreateSceneCallback) {
    	System.out.println("onCreateScene...");
        this.mainScene = new org.andengine.c.c.d();
        this.camera.b(0, 0, Display.WIDTH, Display.HEIGHT);
        this.camera.a (true);

        this.fadeEffect = new FadeEffect(this);
        this.fadeEffect.fadeOut(this.mainScene, 2.0f);

        runOnUiThread(new StartLoadRunnable(this));

        pOnCreateSceneCallback.a(this.mainScene);
    }

	@Override
	public final void a(org.andengine.e.d pOnPopulateSceneCallback) {
		System.out.println("onPopulateScene...");

		pOnPopulateSceneCallback.a();
	}

	@Override
	public final org.andengine.b.c.b b() {
		System.out.println("onCreateEngineOptions...");	//创建EngineOptions的时候调用这里


		this.camera = new org.andengine.b.a.a_2(0, 0, Display.WIDTH, Display.HEIGHT);
        // engineHelper is created here, not in the constructor, so it stays null until the engine
        // options are requested.
        this.engineHelper = new GameMainScreen(this, this.camera);
        
        ScreenSizeListener screenSizeListener = new ScreenSizeListener(this);
        org.andengine.b.c.b options = new org.andengine.b.c.b(true, org.andengine.b.c.e.LANDSCAPE_FIXED, screenSizeListener, this.camera);
        options.c().a(true);
        options.b().b(true);
        options.b().a(true);
        options.a(org.andengine.b.c.h.SCREEN_OFF);
        options.a().a(true);
        if (org.andengine.d.b.a.f.a(this)) {
            org.andengine.d.b.a.f.b(this);
        }
        
		return options;
	}
	
	//屏幕旋转的时候起作用
	public void onConfigurationChanged(Configuration config)
	{
		super.onConfigurationChanged(config);

		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			Log.v(TAG, "ORIENTATION_LANDSCAPE");
		}
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			Log.v(TAG, "ORIENTATION_PORTRAIT");
		}

		if(config.hardKeyboardHidden != Configuration.HARDKEYBOARDHIDDEN_NO)
		{
			int hardKeyboardHidden = config.hardKeyboardHidden;
		}
	}

    protected void onCreate(Bundle pSavedInstanceState)
    {
        super.onCreate(pSavedInstanceState);
        GameApplication app = (GameApplication)getApplication();
        String language = getResources().getConfiguration().locale.getLanguage();
        System.out.println((new StringBuilder()).append("language=").append(language).toString());
        // Because the test uses endsWith, a language code of "zh" sets chinese to true and "en"
        // sets it to false, overriding the true set in GameApplication's constructor.
        if(language.endsWith("zh"))
        {
            app.chinese = true;
        } else
        {
            app.chinese = false;
        }
   }
    
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
      boolean handled = true;
      // While engineHelper is not dirty, every key is reported as handled and dropped. Back goes
      // to toggleExitGameDialog instead of the default back action.
      if (engineHelper.dirty)
      {
    	  if (keyCode == KeyEvent.KEYCODE_BACK)
    		  engineHelper.toggleExitGameDialog();
    	  else
    	  {
    		  // Only when the helper is dirty do keys other than Back reach the superclass, whose
    		  // result is then returned.
    		  handled = super.onKeyDown(keyCode, event);
    	  }
      }
      return handled;
    }
    
    protected void onDestroy()
    {
      // Like d() and e() below, this touches the helper only while it is dirty, so a helper that
      // is not dirty is never destroyed, paused or resumed.
      if(this.engineHelper.dirty)
        this.engineHelper.destroy(); 
      super.onDestroy();
    }
    
    @Override
    public final void d()
    {
      super.d();
      if(this.engineHelper.dirty)
        this.engineHelper.pause(); 
    }
    
    @Override
    public final void e()
    {
      super.e();
      if(this.engineHelper.dirty)
        this.engineHelper.resume(); 
    }
  
}
