/*
 * Static holders for the camera size. The two mutable fields can change at run time, while the
 * constants keep the starting values.
 */
package game.tankelite;

/**
 * Camera size. cameraWidth/cameraHeight start at 800x480; ScreenSizeListener keeps the width and
 * gives the height the screen's aspect ratio. WIDTH/HEIGHT are the camera's initial size.
 */
public final class Display
{
	public static int cameraWidth = 800, cameraHeight = 480;
	public static final int WIDTH = 800, HEIGHT = 480;
}
