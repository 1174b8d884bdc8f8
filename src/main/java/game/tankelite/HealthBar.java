/*
 * Builds and updates a health gauge in one of three layouts chosen by variant. Variants 0 and 1
 * draw a background with one BarFill inset by 2.5% of the width, and setValue hands that fill a
 * clamped percentage to animate toward. Variant 2 lays a row of segment sprites across the
 * background instead, and setValue shows or hides them at once with no animation. setValue depends
 * on layoutSprites having created fillBar or the segments first.
 */
package game.tankelite;

public final class HealthBar
        extends SpriteObject {
    private int variant = 0;
    private org.andengine.c.e.d barSprite = null;
    private BarFill fillBar = null;
    /**
     * With 25 segments, each one covers 100 / 25 = 4 points of the percentage, and the bar width
     * is split evenly among them.
     */
    private org.andengine.c.e.d[] segments = new org.andengine.c.e.d[25];

    public HealthBar(org.andengine.e.a.b engine, int variant){
        super(engine);
        this.variant = variant;
    }

    public final int getSegmentCount(){
        return segments.length;
    }

    public final void moveTo(float x, float y){
        entity.c(x, y);
    }

    @Override
    public final void layoutSprites(ResourceManager res,
                                    org.andengine.opengl.c.c.a_2 batch,
                                    int x, int y, int size, int resolution){
        org.andengine.opengl.c.c.d bgTexture = null;
        org.andengine.opengl.c.c.d fillTexture = null;
        float fillX = 0.0F;
        float fillY = 0.0F;
        float fillW = 0.0F;
        float fillH = 0.0F;

        switch (variant){
            case 0:
                bgTexture = (org.andengine.opengl.c.c.d)
                        res.textures.get(9);
                width = size;
                height = width * (bgTexture.e() /
                        bgTexture.d());
                fillTexture = (org.andengine.opengl.c.c.d)
                        res.textures.get(8);
                // Example: size 200 gives an inset of 5, so the fill is 190 wide and height - 10
                // tall, with fillX and fillY both 5.
                float inset0 = width * 0.025F;
                fillW = width - inset0 * 2.0F;
                fillH = height - inset0 * 2.0F;
                fillX = (width - fillW) / 2.0F;
                fillY = (height - fillH) / 2.0F;
                break;
            case 1:
                bgTexture = (org.andengine.opengl.c.c.d)
                        res.textures.get(91);
                width = size;
                height = width * (bgTexture.e() /
                        bgTexture.d());
                fillTexture = (org.andengine.opengl.c.c.d)
                        res.textures.get(92);
                float inset1 = width * 0.025F;
                fillW = width - inset1 * 2.0F;
                fillH = height - inset1 * 2.0F;
                fillX = (width - fillW) / 2.0F;
                fillY = (height - fillH) / 2.0F;
                break;
            case 2:
                bgTexture = (org.andengine.opengl.c.c.d)
                        res.textures.get(89);
                width = size;
                height = width * (bgTexture.e() /
                        bgTexture.d());
                fillTexture = (org.andengine.opengl.c.c.d)
                        res.textures.get(93);
                // Example: size 200 gives segInset 2, a total of 196, and segments 7.84 wide.
                float segInset = width * 0.01F;
                float totalSegW = width - segInset * 2.0F;
                float segW = totalSegW / segments.length;
                float segH = fillTexture.d() /
                        fillTexture.e() * segW;
                fillW = segW;
                fillH = segH;
                // Width and height are swapped when the segments are created. Subtracting half
                // their difference here puts each segment's centre at segInset + segW / 2 across
                // and at half the bar height down.
                fillX = segInset + fillW / 2.0F - fillH / 2.0F;
                fillY = fillH / 2.0F + (height - fillH) / 2.0F - fillW / 2.0F;
                break;
        }

        barSprite = new org.andengine.c.e.d(
                x, y, width, height, bgTexture, engine.f()
        );
        entity = barSprite;

        if (variant == 2){
            // Segments are rotated upright and laid out side by side
            for (int i = 0; i < segments.length; ++i){
                segments[i] = new org.andengine.c.e.d(
                        fillX, fillY, fillH, fillW, fillTexture,
                        engine.f()
                );
                segments[i].c(90.0F);
                entity.b(segments[i]);
                // Advancing by one segment width packs the segments edge to edge, so the 25 of
                // them span exactly totalSegW.
                fillX += fillW;
            }
        } else {
            fillBar = new BarFill(this, fillX, fillY, fillW, fillH, fillTexture,
                    engine.f());
            entity.b(fillBar);
        }
    }

    public final void setValue(float value){
        if (value > 100.0F){
            value = 100.0F;
        } else if (value < 0.0F){
            value = 0.0F;
        }

        if (variant == 2){
            // One segment per started step of the percentage
            int step = 100 / segments.length;
            // A remainder rounds the count up. Value 41 gives 41 / 4 + 1 = 11.25, so the first
            // loop turns on segments 0 through 11. The second loop starts at (int) 11.25 = 11 and
            // turns segment 11 back off, leaving 11 visible. Value 40 gives exactly 10.
            float visible = value % step != 0.0F ?
                    value / step + 1.0F :
                    value / step;

            // The cap is reached just below 100: value 99 gives 24.75 + 1 = 25.75, which is cut to
            // 25.
            if (visible > segments.length){
                visible = segments.length;
            }

            for (int i = 0; i < visible; ++i){
                segments[i].a(true);
            }

            for (int i = (int) visible; i < segments.length; ++i){
                segments[i].a(false);
            }
        } else {
            // The cast truncates, so 55.9 becomes a target of 55.
            fillBar.setTargetValue((int) value);
        }
    }
}
