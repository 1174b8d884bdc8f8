/*
 * Discards its LevelScene argument; callback a calls c() on the modifier, callback b does nothing.
 */
package game.tankelite;

//光标缩放修饰器的监听器;
 final class ModifierEndListener implements org.andengine.f.i.h
{
 ModifierEndListener(LevelScene p){}
 @Override
 public final void a(org.andengine.f.i.f modifier,Object who){modifier.c();}
 @Override
 public final void b(org.andengine.f.i.f modifier,Object who){}
}
