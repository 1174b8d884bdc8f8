/*
 * Runs one game screen from the title menu through level play to the result screen. createScene
 * builds the HUD layer, the level scene, the menus and the two dialogs, all sharing one dialogs
 * list. Menu listeners and MainScreenHandler then call back into endLevel and finishLevel. A level
 * starts through DelayedLevelRunnable and LevelSetupRunnable, which set up the controls, map
 * bounds and gauge. It ends through finishLevel, which saves progress and schedules
 * LevelStartRunnable. The busy flag and levelMode are shared with MainScreenHandler, which uses
 * them to decide when a level may end.
 */
package game.tankelite;

import java.util.ArrayList;
import java.util.List;

import dalsatix.tankelite.upgrade.LeaveLevelDialog;
import dalsatix.tankelite.upgrade.FadeEffect;
import dalsatix.tankelite.upgrade.GaugeMenu;
import dalsatix.tankelite.upgrade.Listener;
import dalsatix.tankelite.upgrade.LevelResultMenu;
import dalsatix.tankelite.upgrade.MenuListener;
import dalsatix.tankelite.upgrade.LevelSelectMenu;
import dalsatix.tankelite.upgrade.TitleMenu;
import dalsatix.tankelite.upgrade.ExitGameDialog;
import dalsatix.tankelite.upgrade.WeaponMenu;
import dalsatix.tankelite.upgrade.TurretUpgradeScene;

public final class GameMainScreen extends SceneObject {
	public boolean dirty=false;
	/**
	 * Created by loadResources and released by unloadResources; createScene and the level setup
	 * hand it to menus, so it has to be loaded before they run.
	 */
	ResourceManager hud=null;
	//关卡场景
	LevelScene battlefield=null;
	//顶部HUD层(包括键盘输入)
	org.andengine.b.a.a.a_2 hudScene=null;
	/**
	 * Built in LevelSetupRunnable only when the player tank is STATE_ACTIVE, and set back to null
	 * through clearControls and ClearControlsRunnable.
	 */
	org.andengine.b.a.a.a.a_2 leftControl=null;
	org.andengine.b.a.a.a.a_2 rightControl=null;
	//当前关卡所处的状态；为0时，表示无主动组件，为1时，表示存在主动组件
	int levelMode=0;
	/**
	 * world
	 */
	org.andengine.b.a.a_2 world;
	/**
	 * Shared by every menu and dialog built in createScene; ModalAwareScene walks it from the last
	 * entry to the first when routing touches.
	 */
	List dialogs=new ArrayList();
	GaugeMenu gaugeMenu=null;
	WeaponMenu weaponMenu=null;
	LevelResultMenu levelResultMenu=null;
	LevelSelectMenu levelSelectMenu=null;
	TurretUpgradeScene garageMenu=null;
	TitleMenu titleMenu=null;
	ExitGameDialog exitGameDialog=null;
	LeaveLevelDialog leaveLevelDialog=null;
	
	FadeEffect fadeEffect=null;
	/**
	 * Written only by LevelSetupRunnable, which clamps it into the range of
	 * GameResources.levelPaths; finishLevel and MainScreenHandler compare it with unlockedCount.
	 */
	int levelIndex=0;
	/**
	 * Starts true, so MainScreenHandler drops every message until LevelSetupRunnable clears it;
	 * the handler sets it again before calling finishLevel, so a level ends at most once per
	 * setup.
	 */
	boolean busy=true;
	
	private GestureInputHandler gestureHandler;
	private MenuListener mainMenuListener=new MainMenuListener(this);
	private MenuListener gaugeMenuListener=new OptionsListener(this);
	private MenuListener gameOverListener=new OverlayDrawListener(this);	
	private MenuListener settingsListener=new HudEventListener(this);
	private MenuListener optionsListener=new ScreenEventListener(this);
	private MenuListener shopListener=new TurretSelectListener(this);
	private Listener leftControlButtonListener=new ExitDialogListener (this);
	private Listener rightControlButtonListener=new RestartDialogListener(this);
	//方向键可以被移动到的范围
	float minX=0.0f;
	/**
	 * Clamp range used by MoveTouchControl when it re-centres a control; LevelSetupRunnable
	 * computes all three once the controls exist, and they stay 0 until then.
	 */
	float maxX=0.0f;
	float maxY=0.0f;
	// map size in px (the camera bounds), set by LevelSetupRunnable
	int gridX=0;
	int gridY=0;
	
	
	/**
	 * app.handler is bound to engine's main looper, so the delayed runnables posted by finishLevel
	 * and endLevel and the messages read by MainScreenHandler are all handled on that looper's
	 * thread.
	 */
	protected GameMainScreen(final org.andengine.e.a.b pBaseGameActivity,
			final org.andengine.b.a.a_2 world) {
		super(pBaseGameActivity);
		this.gestureHandler=new MainScreenGestureHandler(this,engine);
		this.world=world;
		app.handler=new MainScreenHandler(this,this.engine.getMainLooper());
		app.musicPlayer=new MusicPlayer(this.engine,this.app);
		this.app.engine.load();
	}
	/**
	 * Ends the current level with a result code; the callers in MainScreenHandler pass 160 or 161.
	 * Controls are cleared only under the same STATE_ACTIVE test that created them, and any open
	 * exit or leave dialog is hidden before the result screen is scheduled.
	 */
	final void finishLevel(int result)
	{
		if(this.battlefield.playerTank.faction==TankUnit.STATE_ACTIVE)
		{
			this.clearControls();
		}
		this.gaugeMenu.hide();
		if(this.exitGameDialog.showing)
		{
			this.exitGameDialog.hide();
		}
		if(this.leaveLevelDialog.showing)
		{
			this.leaveLevelDialog.hide();
		}
		
		// The code itself is passed on to LevelStartRunnable and reaches
		// levelResultMenu.createForLevel after 2 s.
		this.app.handler.postDelayed(new LevelStartRunnable(this,result), 2000);
		// Only result 160 raises unlockedCount, and only upward: levelIndex 4 with unlockedCount 3
		// gives 5, while an unlockedCount of 7 stays 7.
		if(result==160)
		{
			//关卡胜利时解锁下一关
			int nextLevel = this.levelIndex+1;
			if (this.app.engine.unlockedCount < nextLevel) {
				this.app.engine.unlockedCount=nextLevel;
			}
			//提交当前的背景地图ID
			this.app.engine.musicUnlocks.put(this.battlefield.rewardMusicId, true);
		}
		//每次完成关卡后词条会保存进度
		this.app.engine.save();
	}
	final void clearControls()
	{
		//在更新线程中移除方向键
		this.engine.a(new ClearControlsRunnable(this));
	}
	/**
	 * Saves first, then calls moveModifier.a() on each enemy and on the player; needs the
	 * battlefield built in createScene.
	 */
	protected final void pauseGame() {
		System.out.println("GameMainScreen:pauseGame...");
		this.app.engine.save();
		MusicPlayer player=this.app.musicPlayer;
		// Paired with resumeGame, which calls i() when k() is false; here h() is called only when
		// k() is true.
		if(player.music!=null&&!player.music.c()&&player.music.k())
		{
			player.music.h();
		}
		for(int i=0;i<this.battlefield.aiTanks.size();i++)
		{
			// Every aiTanks entry must be an EnemyTankUnit or this cast throws.
			EnemyTankUnit tank=(EnemyTankUnit)this.battlefield.aiTanks.get(i);
			//移除周期处理器
			tank.moveModifier.a();
		}
		if(this.battlefield.playerTank!=null)
		{
			//移除自机周期处理器
			this.battlefield.playerTank.moveModifier.a();
		}
		
	}
	protected final void resumeGame() {
		System.out.println("GameMainScreen:resumeGame...");
		MusicPlayer player=this.app.musicPlayer;
		if(player.music!=null&&!player.music.c()&&!player.music.k())
		{
			player.music.i();
		}
	}

	protected final void unloadResources() {
		this.hud.release();
	}
	protected final void loadResources()
	{
		// Creates a new ResourceManager on each call, so hud refers to the latest load until
		// unloadResources releases it.
		this.hud=new ResourceManager(this.engine);
		this.hud.load();
	}
	/**
	 * Does nothing before createScene sets exitGameDialog. Sizes the dialog at 70% of camera width
	 * with a 0.6 ratio and centres it: on an 800x480 camera that is 560x336 at (120, 72).
	 */
	public final void toggleExitGameDialog()
	{
		if(this.exitGameDialog!=null)
		{
			if(!this.exitGameDialog.showing)
			{
				float width=Display.cameraWidth*0.7f;
				float height=width*0.6f;
				float x=(Display.cameraWidth-width)/2.0f;		
				float y=(Display.cameraHeight-height)/2.0f;
				this.exitGameDialog.onSceneEnter(this.hud,(int)width, (int)height);
				this.exitGameDialog.show((int)x, (int)y, 0);
			}
			else
			{
				this.exitGameDialog.hide();
			}
			
		}
	}
	/**
	 * hudScene is built and attached to world before any menu, because each menu is given it
	 * together with the shared dialogs list. Only titleMenu is shown here; the rest stay hidden
	 * until listeners or the level flow show them.
	 */
	protected final void createScene() {
		this.scene=new org.andengine.c.c.d();
		this.scene.a(this.gestureHandler);
		this.fadeEffect=new FadeEffect(this.engine);
		this.hudScene=new ModalAwareScene(this);
		this.world.a(this.hudScene);
		this.battlefield=new LevelScene(this.engine,this.scene,this.hud);
		this.titleMenu=new TitleMenu(this.engine,this.hudScene,this.dialogs);
		this.titleMenu.setMenuListener(this.mainMenuListener);
		this.gaugeMenu=new GaugeMenu(this.engine,this.hudScene,this.dialogs);
		this.gaugeMenu.setMenuListener(this.gaugeMenuListener);
		this.weaponMenu=new WeaponMenu(this.engine,this.hudScene,this.dialogs);
		this.weaponMenu.setMenuListener(this.shopListener);
		this.levelResultMenu=new LevelResultMenu(this.engine,this.hudScene,this.dialogs);
		this.levelResultMenu.setMenuListener(this.settingsListener);
		this.levelSelectMenu=new LevelSelectMenu(this.engine,this.hudScene,this.dialogs);
		this.levelSelectMenu.setMenuListener(this.optionsListener);
		this.garageMenu=new TurretUpgradeScene(this.engine,this.hudScene,this.dialogs);
		this.garageMenu.setMenuListener(this.gameOverListener);
		this.titleMenu.onSceneEnter(this.hud,Display.cameraWidth,Display.cameraHeight);
		this.titleMenu.show(0, 0, 0);
		this.exitGameDialog=new ExitGameDialog(this.engine,this.hudScene,this.dialogs);
		this.exitGameDialog.setButtonListener(this.leftControlButtonListener);
		this.leaveLevelDialog=new LeaveLevelDialog(this.engine,this.hudScene,this.dialogs);
		this.leaveLevelDialog.setButtonListener(this.rightControlButtonListener);
		this.app.musicPlayer.play(160, true,null);
	}
	/**
	 * Starts the given level the way the main menu's start item does: stops the music, fades the
	 * HUD out and sets the level up 500 ms later. Replay and next level both come through here.
	 */
	final void endLevel(int levelIndex)
	{
		this.app.musicPlayer.stop();
		this.fadeEffect.fadeOut(this.hudScene,2.0f);
		this.app.handler.postDelayed(new DelayedLevelRunnable(this,levelIndex),500);
	}
	/**
	 * Centres the control's base and knob on (x, y).
	 */
	final void layoutControl(org.andengine.b.a.a.a.a_2 control,float x,float y)
	{
		control.c().b(x-control.c().d()/2.0f, y-control.c().A()/2.0f);
		control.d().b(x-control.d().d()/2.0f, y-control.d().A()/2.0f);
	}
}
