/*
 * Callback whose one-argument a hides the level's target indicator; the overload taking an int
 * does nothing.
 */
package game.tankelite;

import org.andengine.c.e.b_2;

//靶标动画的监听器,回调时隐藏靶标;
 final class ActionEndListener implements b_2
{
 private LevelScene level;
 ActionEndListener(LevelScene level)
 {this.level=level;}
 @Override
 public final void a(org.andengine.c.e.a_2 self){level.hideTarget();}
 @Override
 public final void a(org.andengine.c.e.a_2 self,int type){}
}
