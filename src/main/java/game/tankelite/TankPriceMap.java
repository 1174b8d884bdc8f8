/*
 * Builds the chassis-to-coins table once, at construction; heavier chassis are worth more coins.
 */
package game.tankelite;

import java.util.HashMap;

/**
 * Coins per destroyed enemy chassis, added to the turret's value for the kill bonus.
 */
final class TankPriceMap extends HashMap {
    TankPriceMap(){
        put(TankType.LIGHT_TANK, 20);
        put(TankType.MEDIUM_TANK, 30);
        put(TankType.HEAVY_TANK, 50);
    }
}
