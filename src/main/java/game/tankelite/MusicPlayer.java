/*
 * Plays one background track at a time, chosen by its position in GameResources.musicFiles, and
 * keeps that position in currentIndex. play does nothing unless the music_on setting is true; it
 * then loads, restarts or swaps the track depending on whether one is held and whether its index
 * matches, while stop releases the track and clears the index.
 */
package game.tankelite;

import android.media.MediaPlayer;

import java.io.IOException;

public final class MusicPlayer
{
	private org.andengine.e.a.b engine = null;
	private GameApplication application = null;
	// Objects
	public org.andengine.a.a.a_2 music = null;
	
	private int currentIndex = -1;
	
	public MusicPlayer(org.andengine.e.a.b engine, 
                           GameApplication app)
	{
		
		this.engine = engine;
		this.application = app;
	}
	
	public final void stop()
	{
		// Stop playing background music
		if (music != null)
		{
			if (music.k()) // Stop
			{	
				music.a();
			}
			music.b();
			music = null;
			// -1 marks that no track is held, so a later play loads afresh instead of taking the
			// restart branch.
			currentIndex = -1;
		}
	}
	
	public final void play(final int index, 
                         	boolean loop, 
                         	MediaPlayer.OnCompletionListener listener)
	{
		// Play background music
		if (((Boolean)application.engine.envSettings.get("music_on")).booleanValue())
		{
			if (music == null)
			{
                                // Load music
				try
				{
					music = org.andengine.a.a.b.a(engine.i(), 
                                                        engine, 
                                                        (String)GameResources.musicFiles.get(index));
					music.a(loop);
					music.a(1.0f);
					music.a(listener);
					// currentIndex is set only once loading succeeds; if an IOException is thrown,
					// music stays null and the index keeps its previous value.
					currentIndex = index;
					music.g();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
                        // Same track ?
			else if (currentIndex == index)
			{
				// Calling play with the index already held, for example play(2) while track 2 is
				// loaded, restarts it and reapplies the loop flag and listener passed in this
				// call.
				music.a();
			
				if (!music.k())
				{
                                        // Stop and play again
					music.a();
					try
					{
						music.l().prepare();
					}
					catch (org.andengine.a.a.a.b e)
					{
						e.printStackTrace();
					}
					catch (IllegalStateException e)
					{
						e.printStackTrace();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
					music.a(0);
					music.a(loop);
					music.a(1.0f);
					music.a(listener);
					music.g();
				}
			}
			else // Different track
			{
				// Stop current track
				this.stop();

				// Load new track
				try
				{
					// stop has already cleared music and currentIndex, so a failed load here
					// leaves no track held.
					music = org.andengine.a.a.b.a(engine.i(), 
                                                        engine, 
                                                        (String)GameResources.musicFiles.get(index));
					music.a(loop);
					music.a(1.0f);
					music.a(listener);
					currentIndex = index;
					music.g();	
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
	}
}
