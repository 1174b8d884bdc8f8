/*
 * Keeps music going through random picks: on each onCompletion it draws another index into the
 * level's musicIds with the shared Random and plays it, passing itself again as listener.
 */
package game.tankelite;

import android.media.MediaPlayer;

import java.util.Random;

//音乐播放完毕后随机播放下一首:
  final class MusicCompletionListener implements MediaPlayer.OnCompletionListener
  {
   private LevelScene level=null;
   private final Random random;
   //
   MusicCompletionListener(LevelScene level,Random random)
    {
     this.level=level;
     this.random=random;
    }
  //
  @Override
  public final void onCompletion(MediaPlayer mp)
  {
     //重复随机选择;
     int index=random.nextInt(level.musicIds.size());
     level.application.musicPlayer.play((Integer)level.musicIds.get(index),false,this);
  }
  }
