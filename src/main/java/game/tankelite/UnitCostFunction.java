/*
 * Charges 1 for every move, whatever the cells, filter or level; the constructor does not keep its
 * tank.
 */
package game.tankelite;

/** Path cost of one per step, so the maximum cost is a number of steps. */
final class UnitCostFunction implements org.andengine.f.b.b.a_2
{
    UnitCostFunction(TankUnit tank)
    {
    }

    @Override
    public final float a(org.andengine.f.b.b.b filter, int fromColumn, int fromRow, int toColumn, int toRow, Object level)
    {
        return 1;
    }
}
