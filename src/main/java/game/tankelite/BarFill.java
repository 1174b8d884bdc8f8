/*
 * Animates a bar fill toward a target percentage. setTargetValue only stores the goal, and each h
 * call moves currentValue one point toward it and recomputes the span and width from the values
 * captured at construction.
 */
package game.tankelite;

final class BarFill
        extends org.andengine.c.e.d {
    private float fillStart = 0.0F;
    private int currentValue = 0;
    private int targetValue = 0;
    private float fillRange = 0.0F;
    private float maxWidth = 0.0F;

    public BarFill(HealthBar bar, float x, float y, float width, float height,
                   org.andengine.opengl.c.c.b texRegion, org.andengine.opengl.e.e batch){
        super(x, y, width, height, texRegion, batch);
        fillStart = texRegion.c();
        fillRange = texRegion.d();
        maxWidth = width;
        // Both values start at 100, so a new bar stays full and still until a different target is
        // set.
        currentValue = 100;
        targetValue = 100;
    }

    /**
     * Example: percent 40 with fillRange 0.5 and maxWidth 200 gives a range of 0.2 and a width
     * argument of 80, while fillStart is passed unchanged.
     */
    private void updateFill(float percent){
        float newRange = percent / 100.0F * fillRange;
        D().a(fillStart);
        D().b(newRange);
        H();
        i(percent / 100.0F * maxWidth);
    }

    public final void setTargetValue(int value){
        targetValue = value;
    }

    /**
     * The step is one point per call whatever dt is, so dropping from 100 to 0 takes 100 calls.
     */
    @Override
    protected final void h(float dt){
        if (currentValue < targetValue){
            ++currentValue;
            updateFill(currentValue);
        } else if (currentValue > targetValue){
            --currentValue;
            updateFill(currentValue);
        }
    }
}
