/*
 * SeekBar whose two-argument constructor, the one used when inflating from XML, resizes its thumb.
 * It reads a width, a height and a drawable resource from the ResourceIds.attrIds styled
 * attributes and installs a scaled copy of the drawable as the thumb. The other two constructors
 * keep the default thumb.
 */
package dalsatix.tankelite.MusicList;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import game.tankelite.ResourceIds;

public class MySeekBar extends SeekBar {

	private Context context = null;

	private float thumbWidth = 0;
	private float thumbHeight = 0;

	private int thumbResId = 0;

	public MySeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public MySeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Indexes 0, 1 and 2 below are positions within ResourceIds.attrIds. Unset dimensions
		// default to 10 pixels, and an unset drawable gives 0.
		TypedArray array = this.context.obtainStyledAttributes(attrs, ResourceIds.attrIds);
		thumbWidth = array.getDimension(0, 10);
		thumbHeight = array.getDimension(1, 10);
		thumbResId = array.getResourceId(2, 0);
		// The typed array is recycled only after all three values are read.
		array.recycle();
		// With no thumb resource, the default thumb is kept and the sizes go unused.
		if(thumbResId != 0) {
			Drawable drawable = context.getResources().getDrawable(thumbResId);
			// set thumb's width and height
			float newWidth = thumbWidth;
			float newHeight = thumbHeight;
			// Draws the drawable into a bitmap at its intrinsic size, which must be positive for
			// createBitmap to succeed. Any non-opaque drawable gets ARGB_8888 so transparency
			// survives, and an opaque one gets RGB_565.
			Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), 
					drawable.getIntrinsicHeight(), 
					(drawable.getOpacity() != PixelFormat.OPAQUE) ? 
							Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			drawable.draw(canvas);
			Matrix matrix = new Matrix();
			// Target width comes from thumbWidth and target height from thumbHeight. For example,
			// a 40x20 drawable with thumbWidth 20 and thumbHeight 10 becomes 20x10.
			float scaleWidth = newWidth / drawable.getIntrinsicWidth();
			float scaleHeight = newHeight / drawable.getIntrinsicHeight();
			matrix.postScale(scaleWidth, scaleHeight);
			// The scale matrix is applied over the whole source bitmap, with filtering on so the
			// shrunk or enlarged thumb is smoothed.
			Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, 
					drawable.getIntrinsicWidth(), 
					drawable.getIntrinsicHeight(), matrix, true);
			// apply the scale matrix and get the new drawable
			BitmapDrawable newDrawable = new BitmapDrawable(resizedBitmap);
			super.setThumb(newDrawable);
		}		
	}

	public MySeekBar(Context context) {
		super(context);
		this.context = context;
	}

}
