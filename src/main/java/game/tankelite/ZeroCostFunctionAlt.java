/*
 * Follows ZeroCostFunction's rule: a() is 0 for any move and level, and the constructor drops its
 * tank.
 */
package game.tankelite;

/** Path cost of zero for every step, so the search follows the heuristic alone. */
final class ZeroCostFunctionAlt implements org.andengine.f.b.b.a_2
{
    ZeroCostFunctionAlt(TankUnit tank)
    {
    }

    @Override
    public final float a(org.andengine.f.b.b.b filter, int fromColumn, int fromRow, int toColumn, int toRow, Object level)
    {
        return 0;
    }
}
