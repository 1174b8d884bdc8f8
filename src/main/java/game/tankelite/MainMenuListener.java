/*
 * Handles title menu items by id; every path returns false, and ids other than 0 to 3 do nothing.
 */
package game.tankelite;

import android.content.Intent;
import android.os.Handler;

import dalsatix.tankelite.GameGuide.GuideActivity;
import dalsatix.tankelite.MusicList.ListViewActivity;
import dalsatix.tankelite.upgrade.MenuListener;

final class MainMenuListener implements MenuListener {
	private GameMainScreen screen;
	
	MainMenuListener(GameMainScreen mainScreen) {
		this.screen=mainScreen;
	}

	@Override
	public final boolean handleEvent(org.andengine.c.c.b.a.a_2 pModalMenuItem)
	{
		switch(pModalMenuItem.a()) {
		case 0:
			//开始游戏
			this.screen.app.musicPlayer.stop();
			// With nothing unlocked the game goes straight to level 0 the way endLevel does,
			// through a new Handler on the main looper. Otherwise the garage menu opens first, and
			// titleMenu is hidden in both cases.
			if(this.screen.app.engine.unlockedCount<=0)
			{
				this.screen.fadeEffect.fadeOut(this.screen.hudScene,2.0f);
				new Handler(this.screen.engine.getMainLooper()).postDelayed(
								new DelayedLevelRunnable(this.screen,0),500);
				
			}
			else
			{
				//if one level has been unlocked
				this.screen.garageMenu.onSceneEnter(this.screen.hud,Display.cameraWidth,Display.cameraHeight);
				this.screen.garageMenu.show(0, 0, 0);
			}
			this.screen.titleMenu.hide();
			break;
		// Ids 2 and 1 open the guide and the music list activities, with engine used as the
		// Context.
		case 2:
			{
				//打开教程
				Intent it = new Intent();
				//在Mainactivity中把当前对象作为activity来传递
				//意味着需要转递this.engine而非this
				it.setClass(this.screen.engine, GuideActivity.class);
				this.screen.engine.startActivity(it);
				break;
			}
		case 1:
			{
				Intent it = new Intent();
				//在Mainactivity中把当前对象作为activity来传递
				//意味着需要转递this.engine而非this
				it.setClass(this.screen.engine, ListViewActivity.class);
				this.screen.engine.startActivity(it);
				break;
			}
		case 3:
			{

				// Same geometry as toggleExitGameDialog, but this always creates and shows the dialog
				// rather than toggling it.
				float w=Display.cameraWidth*0.7f;
				float h=w*0.6f;
				float x=(Display.cameraWidth-w)/2.0f;		
				float y=(Display.cameraHeight-h)/2.0f;
				this.screen.exitGameDialog.onSceneEnter(this.screen.hud,(int)w, (int)h);
				this.screen.exitGameDialog.show((int)x, (int)y, 0);
				break;
			}
		}
		return false;
	}

}
