/*
 * Runnable that explodeTile hands to the engine: it spawns an Explosion, gives each same-type
 * orthogonal neighbour an edge sprite on the side facing this tile, removes this tile's edge and
 * damage sprites, sets its type to EMPTY and calls c() on its map layer cell.
 */
package game.tankelite;

//摧毁给定瓦片:播放爆炸,为相邻同类瓦片添加边缘精灵,并将该瓦片清空;
final class TileDestroyer implements Runnable
{
 private LevelScene level=null;
 private final int column,row;
 //
TileDestroyer(LevelScene p,int c,int r)
 {
  level=p;
  column=c;
  row=r;
 }
 //核心处理任务;
 @Override
 public final void run()
 {
  int i,j,k,l;
  MapTile tt=level.tiles[column][row];
  if(tt==null)return;
  // Shifting left by one doubles the tile width; 32 becomes 64, used for both explosion sizes.
  float w=level.getTileWidth()<<1;
    new Explosion(level.engine,level,tt.centerX,tt.centerY,(int)w,(int)w,12,3);
    //
    for(i=-1;i<=1;i++)
     {
     for(j=-1;j<=1;j++)
      {
       if((i==0 || j==0)&&(i!=0 || j!=0))            //只需包含上下左右;
        {
         k=column+i;
         l=row+j;
         if(k>=0 && k<level.tmxMap.a() && l>=0 && l<level.tmxMap.b())     //当前坐标处于有效域;
          {
           if(level.tiles[k][l]!=null && level.tiles[k][l].type==tt.type)
            {
             // The side faces the destroyed tile: a neighbour at lower column gets 1, higher
             // column 3, lower row 2, higher row 0.
             if(k<column)level.tiles[k][l].addEdgeSprite(1,level.resources,level.scene);
             if(k>column)level.tiles[k][l].addEdgeSprite(3,level.resources,level.scene);
             if(l<row)level.tiles[k][l].addEdgeSprite(2,level.resources,level.scene);
             if(l>row)level.tiles[k][l].addEdgeSprite(0,level.resources,level.scene);
            }
          }
        }
      }
     }
    //
    int idx=level.tiles[column][row].frameIndex;                //瓦片所属的地图图层;
    for(i=0;i<tt.debrisSprites.size();i++)
     ((org.andengine.c.e.d)tt.debrisSprites.get(i)).q();
    tt.debrisSprites.clear();
    //删除对象引用;
    if(tt.damageSprite!=null)
     {
      tt.damageSprite.q();
      tt.damageSprite=null;
     }
    //
    level.tiles[column][row].type=CellType.EMPTY;
    ((a.a.a.a.a_2)level.tmxMap.f().get(idx)).c(column,row);
 }
}
