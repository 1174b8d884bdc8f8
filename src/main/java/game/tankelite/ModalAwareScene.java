/*
 * Routes HUD touches through screen.dialogs from last to first. The first dialog whose onTouch
 * returns true lets the base scene handle the touch. A modal dialog that declines returns true, so
 * the touch never reaches dialogs below it or the base scene.
 */
package game.tankelite;

import dalsatix.tankelite.upgrade.DialogBase;

final class ModalAwareScene extends org.andengine.b.a.a.a_2 {
	private GameMainScreen screen;
	ModalAwareScene(GameMainScreen screen) {
		this.screen=screen;
	}
	@Override
	public final boolean a(final org.andengine.d.b.a_2 pSceneTouchEvent) {
		k.a(pSceneTouchEvent);
		for(int i = screen.dialogs.size() - 1; i >= 0; --i) {
			if(((DialogBase)screen.dialogs.get(i)).onTouch(pSceneTouchEvent)) {
				k.b(pSceneTouchEvent);
				return super.a(pSceneTouchEvent);
			}
			if(((DialogBase)screen.dialogs.get(i)).modal) {
				System.out.println("dialog is modal...");
				return true;
			}
		}
		k.b(pSceneTouchEvent);
		return super.a(pSceneTouchEvent);
	}
}
