package game.tankelite;

//每次更新时将光标精灵移到followPath单位给出的坐标:
final class TargetFollower implements org.andengine.b.b.d
{
private LevelScene level=null;
TargetFollower(LevelScene p)
{level=p;}
private Bullet bullet=null;
private org.andengine.b.a.a_2 camera=null;
//Keeps the camera centred on a missile:
TargetFollower(Bullet b,org.andengine.b.a.a_2 c)
{bullet=b;camera=c;}
@Override
public final void a(float dt)
{
 if(bullet!=null){float[] c=bullet.getCenter();camera.a(c[0],c[1]);return;}
 if(level.followPath!=null)       //若没有给定单位则不会移动!
 {
  // getPosition must return at least two values; the cursor is centred on them.
  float[] coords=level.followPath.getPosition();
  level.cursorSprite.b(coords[0]-level.cursorSprite.d()/2f,coords[1]-level.cursorSprite.A()/2f);
 }
}
}
