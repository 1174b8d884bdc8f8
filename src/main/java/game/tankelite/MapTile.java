/*
 * Holds one grid cell's position, type, health and the sprites drawn over it, and answers whether
 * a tank may enter it. The constructor takes the part of the type name before the first underscore
 * as the CellType and maps the map layer to a draw order of 1, 2 or 17. applyDamage lowers health
 * and swaps in a damage sprite sized by how low health has fallen; addEdgeSprite adds edge sprites
 * that TileDestroyer later removes. isBlockedFor combines terrain from TilePassabilityMap with
 * prop and owner checks, reading owner under the tile's own lock.
 */
package game.tankelite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.andengine.c.c_2;

//掌管一块地图瓦片;
 public final class MapTile
{
 /**
  * Every tile builds its own TilePassabilityMap; that constructor ignores the MapTile passed in.
  */
 private HashMap blocking=new TilePassabilityMap(this);     //各瓦片类型是否阻挡通行;
 private org.andengine.e.a.b engine=null;
 //瓦片在网格中的坐标与尺寸;
 public int column=0;
 public int row=0;
 public int width=0;
 public int height=0;
 public int centerX=0;                   //中央象素坐标;
 public int centerY=0;
 public CellType type=null;              //瓦片类型;
 public int frameIndex=0;              //所属地图图层;
 /**
  * Every sprite this tile adds is passed this value through a().
  */
 private int zLayer=0;
 public List debrisSprites=new ArrayList<>();    //边缘精灵;
 public org.andengine.c.e.d damageSprite=null;   //损坏精灵;
 public int health=100;                          //耐久度;
                                                               //
 public Prop prop=null;
                                                               //
 //表示占用该瓦片的tank对象;
 public TankUnit owner=null;
                                                               //
 public MapTile(org.andengine.e.a.b engine,int x,int y,int col,int row,int w,int h,String typeName,int layer)
 {
  this.engine=engine;
  frameIndex=layer;
  //
  zLayer=1;
  // Layer 0 and any other layer keep 1; layer 1 gets 2 and layer 2 gets 17, matching the values
  // LevelScene.load passes when attaching those layers.
  if(frameIndex==0)zLayer=1;
  else if(frameIndex==1)zLayer=2;
  else if(frameIndex==2)zLayer=17;
  //
  column=col;
  this.row=row;
  width=w;
  height=h;
  org.andengine.f.h.a_2.a(0f,0f,width,height);
  //
  centerX=x+width/2;
  centerY=y+height/2;
  //
  String[] list=typeName.split("_");
  //
  if(list.length>0)type=CellType.fromName(list[0]);
  else type=CellType.fromName("Iron");
  //
  if(type==CellType.BRICK)
   {
   }
  else if(type==CellType.CONCRETE)
   {
   }
  else if(type==CellType.IRON)
   {
   }
  else if(type==CellType.SANDBAGS)
   {
   }
  else if(type==CellType.TREES)
   {
   }
 }
 //按损坏程度(1至3)替换瓦片中央的损坏精灵;
 private void updateDamageSprite(int which,ResourceManager resources,org.andengine.c.c.d canvas)
  {
   float width,height,x,y;
   org.andengine.opengl.c.c.d sprite=null;
   // which picks the stage: 1 is a third of the tile, 2 two thirds, 3 the full tile, anything else
   // returns untouched. Sizes use integer division before becoming float, so a 32-pixel tile at
   // stage 2 gives 64/3, which is 21.
   if(which==1)
    {
     sprite=(org.andengine.opengl.c.c.d)resources.textures.get(37);
     width=this.width/3;
     height=this.height/3;
    }
    else if(which==2)
     {
      sprite=(org.andengine.opengl.c.c.d)resources.textures.get(36);
      width=this.width*2/3;
      height=this.height*2/3;
     }
    else if(which==3)
     {
      sprite=(org.andengine.opengl.c.c.d)resources.textures.get(35);
       width=this.width;
       height=this.height;
     }
    else return;
    x=centerX-width/2;
    y=centerY-height/2;
    // The old sprite gets q() before being replaced, so the field refers to one damage sprite at a
    // time.
    if(damageSprite!=null)damageSprite.q();                      //销毁旧精灵;
    damageSprite=new org.andengine.c.e.d(x,y,width,height,sprite,engine.f());
    damageSprite.g(0.6f);
    canvas.b((c_2)damageSprite);                         //添加到动作层级;
    damageSprite.a(zLayer);
  }
 //扣除耐久度并更新损坏精灵;
 public final void applyDamage(int damage,ResourceManager resources,org.andengine.c.c.d canvas)
 {
  // Health is clamped at 0 and never restored here. Below 25 gives stage 3, below 50 stage 2,
  // below 85 stage 1, 85 and up no sprite; for example 100 minus 30 is 70, stage 1.
  health-=damage;
  if(health<0)health=0;
  //
  if(health<25)
  {
   updateDamageSprite(3,resources,canvas);
  }
  else if(health<50)
  {
   updateDamageSprite(2,resources,canvas);
  }
  else if(health<85)
  {
   updateDamageSprite(1,resources,canvas);
  }
 }
 //该瓦片类型是否阻挡通行;
 public final boolean isSolid()
 {return (boolean)blocking.get(type);}
 //位于neighbors列表中的瓦片只按地形判断; 否则有道具或被其他单位占用时也视为阻挡;
 public final boolean isBlockedFor(TankUnit requestor,List neighbors)
 {
    // neighbors entries match by column and row, not identity; a listed tile skips the prop and
    // owner checks. Otherwise any prop blocks, and an owner blocks unless it equals the requestor;
    // a null requestor is never blocked by an owner.
    boolean ans=false;
    boolean listed=false;
    if(neighbors!=null)
     {
      for(int i=0;i<neighbors.size();i++)
       {
        if(this.column==((MapTile)neighbors.get(i)).column && this.row==((MapTile)neighbors.get(i)).row){listed=true;break;}
       }
     }
   if(!listed)
     {
      if(prop!=null)return true;
      else
       {
        synchronized(this)
         {
          if(owner!=null && requestor!=null && !owner.equals(requestor))return true;
         }
       }
     }
    // A null type counts as passable; isSolid unboxes the map value, so a CellType missing from
    // TilePassabilityMap would throw NullPointerException.
    if(type!=null)ans=isSolid();
    //
    return ans;
 }
 //在给定方向(0至3)添加一个边缘精灵;
 public final void addEdgeSprite(int which,ResourceManager resources,org.andengine.c.c.d canvas)
  {
   org.andengine.opengl.c.c.d f_h;
   float f_x,f_y,scale_x,scale_y;
   float rotation;

   // Each strip is as wide as the tile and as tall as width times the texture's e()/d() ratio.
   // Side 0 sits on the top edge and side 2 on the bottom edge; sides 1 and 3 get -90 rotation
   // with their middle placed scale_y/2 inside the right or left edge. Texture 33 serves sides 0
   // and 3, texture 34 sides 1 and 2.
   if(which==0)
    {
     f_h=(org.andengine.opengl.c.c.d)resources.textures.get(33);
     scale_x=width;
     scale_y=scale_x*(f_h.e()/f_h.d());
     rotation=0;
     f_x=centerX-width/2;
     f_y=centerY-height/2;
    }
   else if(which==1)
    {
     f_h=(org.andengine.opengl.c.c.d)resources.textures.get(34);
     scale_x=width;
     scale_y=scale_x*(f_h.e()/f_h.d());
     rotation=-90;
     f_x=centerX+width/2-scale_y/2-scale_x/2;
     f_y=centerY-scale_y/2;
    }
   else if(which==2)
    {
     f_h=(org.andengine.opengl.c.c.d)resources.textures.get(34);
     scale_x=width;
     scale_y=scale_x*(f_h.e()/f_h.d());
     rotation=0;
     f_x=centerX-width/2;
     f_y=centerY+height/2-scale_y;
    }
   else if(which==3)
    {
     f_h=(org.andengine.opengl.c.c.d)resources.textures.get(33);
     scale_x=width;
     scale_y=scale_x*(f_h.e()/f_h.d());
     rotation=-90;
     f_x=centerX-width/2+scale_y/2-scale_x/2;
     f_y=centerY-scale_y/2;
    }
   else
    {
     f_h=null;
     f_x=0;
     f_y=0;
     scale_x=0;
     scale_y=0;
     rotation=0;
    }
   //
   org.andengine.c.e.d dbsprite=new org.andengine.c.e.d(f_x,f_y,scale_x,scale_y,f_h,engine.f());
   dbsprite.c(rotation);
   dbsprite.g(0.8f);
   canvas.b((c_2)dbsprite);
   dbsprite.a(zLayer);
   //
   debrisSprites.add(dbsprite);
  }
}
