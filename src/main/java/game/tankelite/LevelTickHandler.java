/*
 * Polled by the timer LevelScene registers; when ready is set it clears the flag, then calls s()
 * on the scene.
 */
package game.tankelite;

//定时检查地图图层是否需要对场景子对象重新排序:
  final class LevelTickHandler implements org.andengine.b.b.b.a_2
  {
   //应当执行更新的地图图层:
   private LevelScene level=null;
   //
   LevelTickHandler(LevelScene level)
    {this.level=level;}
  //
   @Override
   public final void a()
    {
     if(level.ready)
      {
       level.ready=false;
       level.scene.s();       //重新排序;
      }
    }
  }
