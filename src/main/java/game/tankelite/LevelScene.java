/*
 * Loads a numbered level's tile map, turns map layers 1 and 2 into a grid of MapTile objects used
 * for blocking checks, and spawns enemy tanks, the player tank and props from named object groups.
 * It owns the lists of units, pickups and effects, plus one target indicator and one cursor sprite
 * built per load. The ready flag is shared with LevelTickHandler, which polls it every 0.25
 * seconds and clears it before calling s() on the scene. load must run before showTarget,
 * showCursorAt, hideTarget or hideCursor, because both sprites stay null until then; indexGroups
 * tears the level back down and stops the music.
 */
package game.tankelite;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.c.c_2;

//本类需要停靠在动作场景(ActionScene)的层级上. 它实际上继承了tmx瓦片地图视图,负责瓦片地图的装载和呈现.
//此外,地图上包含的所有NPC单位均由本对象负责托管.
public final class LevelScene extends TmxMapView
{
 //这些瓦片图包含了形成地图物件碰撞检测结构所需的全部特征.
 MapTile[][] tiles=null;
 GameApplication application=null;                                   //我们需要享用到应用程序实体提供的音乐播放,故此处创建个引用
  public ResourceManager resources=null;                             //纹理资源;
  public org.andengine.c.c.d scene=null;                             //目标场景;
                                                                     //
 public boolean ready=false;                                         //指示需对场景子对象重新排序;
                                                                     //
 public List aiTanks=new ArrayList();                                //全部AI坦克单位;
 public PlayerTankUnit playerTank=null;                                  //玩家坦克;
 public List props=new ArrayList();                                  //一组道具;
 public List pickups=new ArrayList();
 public List effects=new ArrayList();
                                                                     //
  //靶标动画精灵,只创建一次:
  private org.andengine.c.e.a_2 targetIndicator=null;
                                                                     //
  //光标精灵,只创建一次,以确保消耗的内存会尽量少:
  org.andengine.c.e.d cursorSprite=null;
  /**
   * TargetFollower reads this on every update and moves the cursor only while it is non-null;
   * showCursorAt sets it and hideCursor clears it.
   */
  TankUnit followPath=null;                                          //光标精灵跟随的坦克单位;
                                                                     //
  public Integer rewardMusicId=null;                                  //动作背景图片的识别码;
  /**
   * load fills this with every key of GameResources.musicFiles; playRandomMusic and
   * MusicCompletionListener pick from it, so it must be non-empty before either runs, since
   * Random.nextInt(0) throws IllegalArgumentException.
   */
  List musicIds=new ArrayList();                                     //可供随机播放的音乐id;
                                                                     //
  public LevelScene(org.andengine.e.a.b L,org.andengine.c.c.d p,ResourceManager r)
  {
   super(L);
                                                                     //
   scene=p;                                                          //目标场景;
   resources=r;                                                      //资源;
   // engine is not declared in this class, so it comes from TmxMapView; the cast throws
   // ClassCastException unless the application object is a GameApplication.
   application=(GameApplication)engine.getApplication();
                                                                     //
   //每0.25秒检查一次是否需要对场景重新排序:
   LevelTickHandler tick=new LevelTickHandler(this);
   org.andengine.b.b.b.b handler=new org.andengine.b.b.b.b(0.25f,true,tick);    //创建定时器;
   scene.a(handler);                                                 //加入到本场景;
  }
  //递归地将给定对象的全部子对象及其自身从层级中分离:
 private void detachAll(c_2 layer)
  {
    while(layer.p()>0)detachAll(layer.b(0));
    // The loop always takes child 0, so it ends only if each recursive pass takes that child out
    // of p()'s count; the layer's own q() runs after all its children.
    layer.q();
  }
  //为给定图层中的一个格子创建瓦片; 缺少Tile_Type属性的格子视为空瓦片:
  private MapTile createTile(int u,int v,int layer)
  {
   // Reads the cell at column u, row v of map layer number layer; a null cell, null properties or
   // no Tile_Type property all fall through to the Empty_Empty tile below.
   a.a.a.a.l cell=((a.a.a.a.a_2)tmxMap.f().get(layer)).b(u,v);
   if(cell!=null)
    {
     a.a.a.a.j properties=cell.a(tmxMap);
     if(properties!=null)
      {
       a.a.a.a.k tileType=null;
       for(int i=0;i<properties.size();i++)
        {
         // Names are matched exactly with equals, and the first Tile_Type found wins.
         if(((a.a.a.a.m)properties.get(i)).a().equals("Tile_Type"))
          {
           tileType=(a.a.a.a.k)properties.get(i);
           break;
          }
        }
       if(tileType!=null)
        return new MapTile(engine,(int)columnToX((float)u),(int)rowToY(v),u,v,cell.c(),cell.d(),tileType.b(),layer);
      }
    }
   // Both paths construct a tile, so this method never returns null; the fallback uses the map's
   // tile size instead of the cell's own size.
   return new MapTile(engine,(int)columnToX((float)u),(int)rowToY(v),u,v,getTileWidth(),getTileHeight(),"Empty_Empty",layer);
  }
  //根据给定图层构建瓦片图; 首次调用时分配矩阵,之后只以非空瓦片覆盖已有瓦片:
  private void buildMap(int layer)
  {
   MapTile t;                                                                          //构建前临时对象的引用;
   int x=tmxMap.a();                                                                  //X和Y方向的尺寸:
   int y=tmxMap.b();                                                                  //
   // The first call fills every cell from the given layer, empty ones included, and returns; later
   // calls only overwrite cells whose new tile is not EMPTY, so load's buildMap(1) then
   // buildMap(2) lets layer 2 cover layer 1 wherever layer 2 has a typed tile.
   if(tiles==null)                                                                  //该瓦片图若尚未初始化,则进行初始化;
    {                                                                                //
     tiles=new MapTile[x][y];                                                         //分配矩阵;
                                                                                      //
     for(int u=0;u<x;u++)                                                             //
      {                                                                               //
       for(int v=0;v<y;v++)tiles[u][v]=createTile(u,v,layer);          //创建瓦片;
      }                                                                               //
      return;                                                                         //
    }                                                                                 //
   //扫描当前层并在地图上对对象进行更新:
   for(int u=0;u<x;u++)                                                               //
    {                                                                                 //
     for(int v=0;v<y;v++)                                                            //
      {                                                                              //
       t=createTile(u,v,layer);                                          //创建对象;
       if(t!=null && t.type!=CellType.EMPTY)tiles[u][v]=t;            //直接取代;
      }                                                                              //
    }                                                                                //
  }                                                                                  //

  //安全的返回由给定索引标识的瓦片;
  //当使用无效索引时,返回null:
  public final MapTile getTile(int x,int y)
  {
   // Bounds come from getColumns and getRows, not the array size; after indexGroups sets tiles to
   // null, an in-range index here throws NullPointerException until load builds the grid again.
   if(x<0 || x>=getColumns() || y<0  || y>=getRows())return null;
    return tiles[x][y];
  }
 //在给定坐标位置显示靶标并播放一次动画:
 public final void showTarget(float x,float y)
  {
   targetIndicator.b(x-targetIndicator.d()/2f,y-targetIndicator.A()/2f);
   targetIndicator.a(true);
   // ActionEndListener calls hideTarget from its callback; targetIndicator is null until load, so
   // calling this earlier throws NullPointerException.
   targetIndicator.a(50L,false,new ActionEndListener(this));
  }
 //在给定坐标显示光标,并让其跟随给定的坦克单位:
 public final void showCursorAt(float x,float y,TankUnit unit)
  {
   org.andengine.c.a.q scale=new org.andengine.c.a.q(1f,1f,0.5f,new ModifierEndListener(this));
   cursorSprite.b(x-cursorSprite.d()/2f,y-cursorSprite.A()/2f);
   cursorSprite.a(true);
   cursorSprite.a(scale);
   // followPath is set last, so the cursor begins tracking the unit on the next TargetFollower
   // update.
   followPath=unit;
  }
 //在给定位置创建一个拾取物:
 public final void spawnPickup(int type,float x,float y)
  {
   // This method does not add the Pickup to the pickups list itself.
   new Pickup(engine,this,type,x,y);
   //需要对动作层级重新排序:
   ready=true;
  }
 //在规定瓦片上引起一次爆炸:
 public final void explodeTile(MapTile tt)
  {
   int x=tt.column;                                //待炸瓦片的坐标;
   int y=tt.row;
   // Destruction is deferred: the runnable goes to engine.a and looks up tiles[column][row] again
   // when it runs, so it keys on coordinates, not on this MapTile object.
   engine.a(new TileDestroyer(this,x,y));
  }
  //在瓦片上加锁后检查其是否阻挡给定单位; 无效坐标视为不阻挡:
  public final boolean isBlocked(int column,int row,TankUnit actor,List neighbors)
  {
    boolean ans=false;
    MapTile tt=getTile(column,row);
    if(tt!=null)
    {
      // This lock pairs with the synchronized(this) block inside isBlockedFor; Java monitors are
      // reentrant, so taking the same tile's lock again there does not deadlock.
      synchronized(tt)
      {
       ans=tt.isBlockedFor(actor,neighbors);
      }
    }
    return ans;
  }
 //返回像素坐标(x,y)所在的瓦片:
 public final MapTile getTileAt(float x,float y)
 {
  // Pixels off the map give column or row indexes that getTile rejects, so the result is null.
  int i=pixelToColumn(x);                      //网格坐标;
  int j=pixelToRow(y);
  return getTile(i,j);
 }
 //装载给定关卡,创建地图图层、坦克、道具、靶标和光标,并开始播放音乐:
 public final void load(int levelid)
  {
   // Any id outside 0 to 29 falls back to level 0; the same adjusted id later picks rewardMusicId.
   if(levelid<0 || levelid>29)levelid=0;               //目标级别;
    loadLevel(levelid);
                                                                 //
    buildMap(1);             //创建地图资源;
    buildMap(2);
    attachLayer(scene,0,1);
    attachLayer(scene,1,2);
    attachLayer(scene,2,17);
    ready=true;
    //
    ArrayList l=getGroupObjects("AITanks");               //敌对群组对象;
    if(l!=null)
     {
      for(int i=0;i<l.size();i++)                  //创建坦克;
       {
       a.a.a.a.e p=(a.a.a.a.e)l.get(i);
       EnemyTankUnit ait=new EnemyTankUnit(engine,this);
       ait.loadFromMapObject(p,resources);
       aiTanks.add(ait);                                                 //加入到全局列表;
       }
      // Tanks are attached in a second pass, after every object in the group has loaded.
      for(int i=0;i<aiTanks.size();i++)
       ((EnemyTankUnit)aiTanks.get(i)).attachTo(scene,11);
      //玩家坦克;
      l=getGroupObjects("PlayerTank");
      // This runs only inside the AITanks branch, so a map without that group gets no player tank;
      // only the first PlayerTank object is used.
      if(!l.isEmpty())
       {
        a.a.a.a.e p=(a.a.a.a.e)l.get(0);
        playerTank=new PlayerTankUnit(engine,this);
        playerTank.loadFromMapObject(p,resources);
        playerTank.attachTo(scene,11);
       }
      ready=true;
     }
     //
     l=getGroupObjects("Props");
     if(l!=null)
      {
       for(int i=0;i<l.size();i++)
        {
         a.a.a.a.e p=(a.a.a.a.e)l.get(i);
         // Every prop receives the object findObject returns for propicons.
         Prop ps=new Prop(engine,this,findObject("propicons"),p);
         props.add(ps);
        }
        ready=true;
      }
      //
    targetIndicator=new org.andengine.c.e.a_2(0f,0f,80f,80f,(org.andengine.opengl.c.c.e)resources.textures.get(62),engine.f());
    targetIndicator.a(false);
    //
    cursorSprite=new org.andengine.c.e.d(0f,0f,80f,80f,(org.andengine.opengl.c.c.d)resources.textures.get(61),engine.f());
    cursorSprite.a(false);
    // TargetFollower is registered once, on the cursor, for its whole life; it repositions the
    // cursor only while followPath is set.
    cursorSprite.a(new TargetFollower(this));
    //
    scene.b((c_2)targetIndicator);                                   //加入到关联层级,
     // Both sprites get 18, one above the 17 used for map layer 2.
     targetIndicator.a(18);
    scene.b((c_2)cursorSprite);
    cursorSprite.a(18);
    //
   //为动作视图选择背景:
    if(levelid<4)rewardMusicId=164;
    else if(levelid<8)rewardMusicId=162;
    else if(levelid<12)rewardMusicId=167;
    else if(levelid<16)rewardMusicId=161;
    else if(levelid<20)rewardMusicId=165;
    else if(levelid<24)rewardMusicId=166;
    else if(levelid<27)rewardMusicId=168;
    else rewardMusicId=163;
    //
    //随机播放音乐;
    musicIds.clear();
    // Clearing first keeps repeated loads from piling up duplicate ids.
    for(int i=0;i<GameResources.musicFiles.size();i++)musicIds.add(GameResources.musicFiles.keyAt(i));
    //
    playRandomMusic();                                  //开始播放...
  }
  //释放本关卡创建的全部单位、精灵和地图图层,并停止音乐:
  public final void indexGroups()
  {
   // Order: enemy and player tanks refresh and release sounds, props and pickups refresh, effects
   // are cast to Bullet and destroyed, so effects must hold only Bullet objects; then the sprites,
   // the scene's children, the lists, the map layers and the tile grid go.
   int i;
   //
   for(i=0;i<aiTanks.size();i++)
    {
     ((EnemyTankUnit)aiTanks.get(i)).refresh();
     ((EnemyTankUnit)aiTanks.get(i)).sounds.release();
    }
   //
   if(playerTank!=null)
    {
     playerTank.refresh();
     playerTank.sounds.release();
     playerTank=null;
    }
   //
   for(i=0;i<props.size();i++)((Prop)props.get(i)).refresh();
   for(i=0;i<pickups.size();i++)((Pickup)pickups.get(i)).refresh();
   for(i=0;i<effects.size();i++)((Bullet)effects.get(i)).destroy();
   //
   if(targetIndicator!=null)targetIndicator.q();
   if(cursorSprite!=null)cursorSprite.q();
   //
   detachAll(scene);                     //释放残留动作精灵;
   aiTanks.clear();
   playerTank=null;
   props.clear();
   pickups.clear();
   effects.clear();
   //移除地图图层:
   c_2 p=scene;
   if(tmxMap!=null)
    {
     // Each map layer is passed to c() on the scene, which detachAll has already emptied.
     for(i=0;i<tmxMap.f().size();i++){p.c((c_2)tmxMap.f().get(i));}
    }
    //
    tmxMap=null;
    // With tmxMap and tiles now null, getTile on an in-range index, buildMap and TileDestroyer
    // must not run again before the next load.
    groupsByName.clear();
    tiles=null;
    //
    application.musicPlayer.stop();
  }
  //任意播放音乐文件;
  public final void playRandomMusic()
  {
   // A new Random is made per call and shared with the completion listener, which keeps choosing
   // from musicIds each time a track ends, so music runs on until stopMusic or indexGroups.
   Random r=new Random();
   MusicCompletionListener l=new MusicCompletionListener(this,r);
   // nextInt(size) gives 0 to size minus 1; with three ids the index is 0, 1 or 2.
   int index=r.nextInt(musicIds.size());
   application.musicPlayer.play((Integer)musicIds.get(index),false,l);
  }
  //停止音乐;
  public final void stopMusic()
  {
   application.musicPlayer.stop();
  }
  //是否有种类为2的道具;
  public final boolean hasTankBase()
  {
   boolean ans=false;
   for(int i=0;i<props.size();i++)
    {
     // Stops at the first prop whose kind is 2; an empty props list gives false.
     if(((Prop)props.get(i)).kind==2){ans=true;break;}
    }
   return ans;
  }
  //关掉目标精灵;
  public final void hideTarget()
  {targetIndicator.a(false);}
  //关掉目标光标;
  public final void hideCursor()
  {
   // followPath is cleared first so TargetFollower stops moving the cursor once it is hidden.
   followPath=null;
   cursorSprite.a(false);
   cursorSprite.t();
  }
}
