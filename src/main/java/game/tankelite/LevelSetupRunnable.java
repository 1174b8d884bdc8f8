/*
 * Builds a level on the screen after DelayedLevelRunnable hands it to engine.a. It reopens the
 * screen to MainScreenHandler, stores a clamped level index, resets turret counts, loads the map
 * and sets levelMode. When the player is STATE_ACTIVE it creates both controls. It then fills the
 * gauge, sets world's bounds, arms the Gatlin turret and fades in. Everything lives on
 * parent.screen, so createScene and loadResources must have run first.
 */
package game.tankelite;

import dalsatix.tankelite.upgrade.LevelIntroDialog;

final class LevelSetupRunnable implements Runnable {
	
		DelayedLevelRunnable parent;
		private final int levelIndex;
		LevelSetupRunnable (DelayedLevelRunnable parent, final int levelIndex) {
			this.parent=parent;
			this.levelIndex = levelIndex;
		}

		@Override
		public final void run() {
			// Cleared first so MainScreenHandler starts acting on messages for this level; the
			// ending paths set it again.
			this.parent.screen.busy=false;
			// An index outside levelPaths, such as -1 or levelPaths.length, falls back to 0, so
			// load below always gets an index in range.
			if(levelIndex>=0&&(levelIndex)<GameResources.levelPaths.length)
			{
				this.parent.screen.levelIndex=levelIndex;
			}
			else
			{
				this.parent.screen.levelIndex=0;
			}
			// Cleared here rather than at finish, so LevelStartRunnable still shows the finished
			// level's counts and the next bonus counts only this level.
			this.parent.screen.app.turretStats.clear();
			//初始化物品列表视图
			this.parent.screen.battlefield.indexGroups();	

			//加特林炮台的数值至少为1000
			if(((Integer[])this.parent.screen.app.engine.turretProperties.get(TurretType.GATLIN_TURRET))[2]<1000)
			{
				((Integer[])this.parent.screen.app.engine.turretProperties.get(TurretType.GATLIN_TURRET))[2]=1000;
			}
			this.parent.screen.battlefield.load(this.parent.screen.levelIndex);
			// levelMode 1 stops case 0 of MainScreenHandler from ending the level when aiTanks is
			// empty; 0 lets it end the level.
			if(this.parent.screen.battlefield.hasTankBase())
			{
				this.parent.screen.levelMode=1;
			}
			else
			{
				this.parent.screen.levelMode=0;
			}
			if(this.parent.screen.battlefield.playerTank.faction==TankUnit.STATE_ACTIVE)
					{
					//切换了关卡背景后，需要重新设置方向键的位置
					org.andengine.opengl.c.c.d knobTexture=(org.andengine.opengl.c.c.d)this.parent.screen.hud.
					textures.get(81);
					org.andengine.opengl.c.c.d leftButtonNormal=(org.andengine.opengl.c.c.d)this.parent.screen.hud.
					textures.get(80);
					org.andengine.opengl.c.c.d rightButtonNormal=(org.andengine.opengl.c.c.d)this.parent.screen.hud.
					textures.get(82);
					// On an 800-wide camera leftX is 40 and rightX is 760 minus
					// rightButtonNormal.d(). Both controls share controlY, which is cameraHeight
					// minus leftButtonNormal.e() minus 40.
					float leftX = Display.cameraWidth * 0.05F;
					float controlY = Display.cameraHeight - leftButtonNormal.e() - Display.cameraWidth * 0.05F;
					float rightX = Display.cameraWidth - rightButtonNormal.d() - Display.cameraWidth * 0.05F;
			
					this.parent.screen.leftControl=new MoveTouchControl(this.parent.screen,
							leftX, controlY, this.parent.screen.world,
							leftButtonNormal, knobTexture, 0.1f,this.parent.screen.engine.f(), new LeftControlListener(this.parent.screen));
					//设置按钮半透明
					this.parent.screen.leftControl.c().a(770, 771);
					this.parent.screen.leftControl.c().g(0.3f);
					this.parent.screen.leftControl.d().a(770, 771);
					this.parent.screen.leftControl.d().g(0.5f);
							
					// The right control is a plain base control with RightControlListener, unlike
					// the left one, which is a MoveTouchControl.
					this.parent.screen.rightControl=new org.andengine.b.a.a.a.a_2(
							rightX, controlY, this.parent.screen.world,
							rightButtonNormal, knobTexture, 0.1F,this.parent.screen.engine.f(), new RightControlListener(this.parent.screen));
					//设置按钮半透明
					this.parent.screen.rightControl.c().a(770, 771);
					this.parent.screen.rightControl.c().g(0.3f);
					this.parent.screen.rightControl.d().a(770, 771);
					this.parent.screen.rightControl.d().g(0.5f);
							
					// rightControl is passed to leftControl.a, and only leftControl is passed to
					// hudScene.a.
					this.parent.screen.leftControl.a((org.andengine.c.c.d)this.parent.screen.rightControl);
					this.parent.screen.hudScene.a((org.andengine.c.c.d)this.parent.screen.leftControl);
					// Each bound adds half of c().d() or c().A(): with leftX 40 and c().d() 100,
					// minX is 90.
					this.parent.screen.minX=leftX+this.parent.screen.leftControl.c().d()/2.0f;
					this.parent.screen.maxX=rightX+this.parent.screen.rightControl.c().d()/2.0f;
					this.parent.screen.maxY=controlY+this.parent.screen.leftControl.c().A()/2.0f;
					}

			if(!this.parent.screen.gaugeMenu.showing)
			{
				// The gauge is 15% of camera height, 72 px on a 480-high camera, which is the same
				// strip that MoveTouchControl ignores.
				int gaugeHeight = (int)(Display.cameraHeight*0.15F);
				this.parent.screen.gaugeMenu.onSceneEnter(this.parent.screen.hud,Display.cameraWidth, gaugeHeight);
				this.parent.screen.gaugeMenu.show(0, 0, 0);
			}
			// Tested again after the show above; values are pushed only when showing is true.
			if(this.parent.screen.gaugeMenu.showing)
			{
				this.parent.screen.gaugeMenu.showHealth(this.parent.screen.battlefield.playerTank.health,
						this.parent.screen.battlefield.playerTank.maxHealth);
				this.parent.screen.gaugeMenu.setCooldown(this.parent.screen.battlefield.playerTank.cooldownTicks,
						this.parent.screen.battlefield.playerTank.maxCooldownTicks);
				this.parent.screen.gaugeMenu.setScore(this.parent.screen.app.engine.goldsCount);
			}
			this.parent.screen.battlefield.playerTank.bindCamera(this.parent.screen.world);
			this.parent.screen.battlefield.playerTank.setListener(new UiSync(this));
			this.parent.screen.battlefield.playerTank.setPickupListener(new  PickupHandler(this));
			this.parent.screen.gridY=this.parent.screen.battlefield.getMapHeight();
			LevelScene level=this.parent.screen.battlefield;
			// Width is tmxMap.c() times tmxMap.a(); with no tmxMap it is 0, which gives world a
			// zero-width bound.
			int mapWidth;
			if(level.tmxMap!=null)
			{
				int columns=level.tmxMap.a();
				mapWidth=level.tmxMap.c()*columns;
			}
			else
			{
				mapWidth=0;
			}
			this.parent.screen.gridX=mapWidth;
			System.out.println("screenWidth="+this.parent.screen.gridX+"screenHeight="+this.parent.screen.gridY);
			this.parent.screen.world.a(0,0,this.parent.screen.gridX,this.parent.screen.gridY);
			
			if(this.parent.screen.gaugeMenu.showing)
			{
				//初始化时候默认游戏要切换至加特林炮
				this.parent.screen.gaugeMenu.setWeapon(TurretType.GATLIN_TURRET);
			}
			
			this.parent.screen.battlefield.playerTank.setTurretType(TurretType.GATLIN_TURRET);
			this.parent.screen.fadeEffect.fadeIn();
			// Only indices 0 to 3 get the intro dialog, sized at 90% of the camera and centred:
			// 720x432 at (40, 24) on an 800x480 camera.
			if (this.parent.screen.levelIndex <= 3) {
				LevelIntroDialog dialog = new LevelIntroDialog(
				this.parent.screen.engine, this.parent.screen.hudScene,
				this.parent.screen.dialogs,this.parent.screen.levelIndex);
				float w = Display.cameraWidth * 0.9F;
				float h = Display.cameraHeight * 0.9F;
				float x = (Display.cameraWidth - w) / 2.0F;
				float y = (Display.cameraHeight - h) / 2.0F;
				dialog.onSceneEnter(null, (int)w, (int)h);
				dialog.show((int)x, (int)y, 0);
			}
		}
	}
