/*
 * Per-update handler with two modes set by constructor: with a Bullet and camera it passes the
 * bullet's centre to camera.a and returns; with a LevelScene it centres the cursor on followPath's
 * position whenever set.
 */
package game.tankelite;

//每次更新时将光标精灵移到followPath单位给出的坐标:
final class TargetFollower implements org.andengine.b.b.d
{
private LevelScene level=null;
TargetFollower(LevelScene level)
{this.level=level;}
private Bullet bullet=null;
private org.andengine.b.a.a_2 camera=null;
//Keeps the camera centred on a missile:
TargetFollower(Bullet bullet,org.andengine.b.a.a_2 camera)
{this.bullet=bullet;this.camera=camera;}
@Override
public final void a(float dt)
{
 if(bullet!=null){float[] center=bullet.getCenter();camera.a(center[0],center[1]);return;}
 if(level.followPath!=null)       //若没有给定单位则不会移动!
 {
  float[] coords=level.followPath.getPosition();
  level.cursorSprite.b(coords[0]-level.cursorSprite.d()/2f,coords[1]-level.cursorSprite.A()/2f);
 }
}
}
