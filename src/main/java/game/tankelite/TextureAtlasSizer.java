/*
 * Computes the texture size needed to hold every region in a SparseArray of Integer[] {x, y, w,
 * h}. It takes the largest x + w and the largest y + h, and passes each through
 * org.andengine.f.h.a_2.b. For example, regions (0,0,100,50) and (100,0,30,70) give 130 and 70
 * before that call. Null entries are skipped, and an empty array leaves both values at 0.
 */
package game.tankelite;

import android.util.SparseArray;

public final class TextureAtlasSizer
{
	
	public SparseArray regions = null;
	
	public int textureWidth = 0;
	
	public int textureHeight = 0;
	
	public TextureAtlasSizer(GameResources res, SparseArray regions)
	{
		this.regions = regions;
		
		int width = 0, height = 0;
		
		for(int i = 0; i< this.regions.size(); i++)
		{
			Integer[] region = (Integer[]) this.regions.get(this.regions.keyAt(i));
			
			if(region != null)
			{
				int x = region[0];
				
				int y = region[1];
				
				int w = region[2];
				
				int h = region[3];
				
				if(width <= (x + w))
				{
					width = x + w;
				}
				
				if(height <= (y + h))
				{
					height = h + y;
				}
			}
		}
		
		textureWidth = org.andengine.f.h.a_2.b(width);
		textureHeight = org.andengine.f.h.a_2.b(height);
		
		System.out.println("textureWidth=" + textureWidth);
		System.out.println("textureHeight=" + textureHeight);
	}
}
