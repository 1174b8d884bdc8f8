/*
 * Runs when the render surface is measured and rewrites the camera size kept in Display.
 */
package game.tankelite;

import android.view.View;

import org.andengine.opengl.view.RenderSurfaceView;

final class ScreenSizeListener extends org.andengine.b.c.a.b {

	ScreenSizeListener(GameMainActivity activity) {
	}

	@Override
	public final void a(final RenderSurfaceView pRenderSurfaceView, final int pWidth, final int pHeight) {
		org.andengine.b.c.a.a_2.a(pWidth, pHeight);
		final int measuredWidth = View.MeasureSpec.getSize(pWidth);
		final int measuredHeight = View.MeasureSpec.getSize(pHeight);
		int backupWidth=Display.cameraWidth;
		pRenderSurfaceView.a(measuredWidth, measuredHeight);
		//keep the camera width and give the camera height the screen's aspect ratio
		Display.cameraWidth=backupWidth;
		// With a 1920x1080 surface and cameraWidth 800, cameraHeight becomes 1080/1920*800 = 450;
		// the width read before pRenderSurfaceView.a is written back after that call.
		Display.cameraHeight=(int)(((float)measuredHeight/measuredWidth)*Display.cameraWidth);	
		
		System.out.println("GameConstant.CAMERA_WIDTH="+Display.cameraWidth);
		System.out.println("GameConstant.CAMERA_HEIGHT="+Display.cameraHeight);
	}
}
