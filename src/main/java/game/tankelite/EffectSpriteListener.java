/*
 * A listener bound to one EffectSprite. Its a() callback calls the effect's refresh(), and b()
 * does nothing, so only a() has any effect.
 */
package game.tankelite;

/** Removes the effect when its modifier has finished. */
final class EffectSpriteListener implements org.andengine.f.i.h
{
    private final EffectSprite effect;

    EffectSpriteListener(EffectSprite effect)
    {
        this.effect = effect;
    }

    @Override
    public final void a(org.andengine.f.i.f modifier, Object item)
    {
        effect.refresh();
    }

    @Override
    public final void b(org.andengine.f.i.f modifier, Object item)
    {
    }
}
