/*
 * Rebuilds the turret sprite for owner.turretType. The old sprite is passed to owner.entity.c. A
 * new one is sized from the hull width and the matching texture's e()/d() ratio, with x chosen to
 * centre it on the hull and y set to a negative fraction of its own height. It is then passed to
 * owner.entity.b, followed by a(1) and s(). Each case differs only in texture index, width
 * fraction, y factor and the second argument of turret.c.
 */
package game.tankelite;

/**
 * Posted to the UI thread by PlayerTankUnit.setTurretType to replace the turret sprite for the new
 * type.
 */
final class TurretSpriteSetup implements Runnable {
    private PlayerTankUnit owner;

    TurretSpriteSetup(PlayerTankUnit tank){
        owner = tank;
    }

    @Override
    public final void run(){
        // This has to run before the switch reassigns owner.turret, because after that the old
        // sprite can no longer be reached from owner.
        owner.entity.c(owner.turret);

        // Texture indices 15 to 22 each belong to one turret type, but not in case order: armor
        // uses 17 and flame 19.
        switch (owner.turretType){
            case GATLIN_TURRET:
                org.andengine.opengl.c.c.e gatSrc = (org.andengine.opengl.c.c.e)
                        owner.assets.textures.get(15);
                // Example: hull width 100 gives a turret 60 wide at x offset 20. An e()/d() ratio
                // of 1.5 gives height 90 and a y of -27.
                float gatW = owner.width * 0.6F;
                float gatH = gatW * (gatSrc.e() /
                        gatSrc.d());
                float gatOffX = (owner.width - gatW) / 2.0F;
                owner.turret = new org.andengine.c.e.a_2(
                        gatOffX, 0.3F * -gatH, gatW, gatH, gatSrc,
                        owner.engine.f()
                );
                // Every case passes half the width here, paired with a case-specific fraction of
                // the height, 0.64 for this one.
                owner.turret.c(gatW / 2.0F, 0.64F * gatH);
                break;
            case SHOTGUN_TURRET:
                org.andengine.opengl.c.c.e shotSrc = (org.andengine.opengl.c.c.e)
                        owner.assets.textures.get(16);
                float shotW = owner.width * 0.6F;
                float shotH = shotW * (shotSrc.e() /
                        shotSrc.d());
                float shotOffX = (owner.width - shotW) / 2.0F;
                owner.turret = new org.andengine.c.e.a_2(
                        shotOffX, 0.23F * -shotH, shotW, shotH, shotSrc,
                        owner.engine.f()
                );
                owner.turret.c(shotW / 2.0F, shotH * 0.6F);
                break;
            case FLAME_TURRET:
                org.andengine.opengl.c.c.e flameSrc = (org.andengine.opengl.c.c.e)
                        owner.assets.textures.get(19);
                // At 95% of the hull width this is the widest turret. A hull of 100 gives 95 wide
                // at x offset 2.5.
                float flameW = owner.width * 0.95F;
                float flameH = flameW * (flameSrc.e() /
                        flameSrc.d());
                float flameOffX = (owner.width - flameW) / 2.0F;
                owner.turret = new org.andengine.c.e.a_2(
                        flameOffX, 0.35F * -flameH, flameW, flameH, flameSrc,
                        owner.engine.f()
                );
                owner.turret.c(flameW / 2.0F, 0.65F * flameH);
                break;
            case ARMOR_TURRET:
                org.andengine.opengl.c.c.e armorSrc = (org.andengine.opengl.c.c.e)
                        owner.assets.textures.get(17);
                // Armor and rebound both take 70% of the hull width, so a hull of 100 gives 70
                // wide at x offset 15.
                float armorW = 0.7F * owner.width;
                float armorH = armorW * (armorSrc.e() /
                        armorSrc.d());
                float armorOffX = (owner.width - armorW) / 2.0F;
                owner.turret = new org.andengine.c.e.a_2(
                        armorOffX, 0.4F * -armorH, armorW, armorH, armorSrc,
                        owner.engine.f()
                );
                owner.turret.c(armorW / 2.0F, armorH * 0.67F);
                break;
            case REBOUND_TURRET:
                org.andengine.opengl.c.c.e reboundSrc = (org.andengine.opengl.c.c.e)
                        owner.assets.textures.get(18);
                float reboundW = 0.7F * owner.width;
                float reboundH = reboundW * (reboundSrc.e() /
                        reboundSrc.d());
                float reboundOffX = (owner.width - reboundW) / 2.0F;
                owner.turret = new org.andengine.c.e.a_2(
                        reboundOffX, 0.37F * -reboundH, reboundW, reboundH, reboundSrc,
                        owner.engine.f()
                );
                owner.turret.c(reboundW / 2.0F, reboundH * 0.67F);
                break;
            case MISSILE_TURRET:
                org.andengine.opengl.c.c.e missileSrc = (org.andengine.opengl.c.c.e)
                        owner.assets.textures.get(20);
                // Missile has the smallest y factor, 0.08, so it sits the least far from the hull
                // origin of all the cases.
                float missileW = owner.width * 0.8F;
                float missileH = missileW * (missileSrc.e() /
                        missileSrc.d());
                float missileOffX = (owner.width - missileW) / 2.0F;
                owner.turret = new org.andengine.c.e.a_2(
                        missileOffX, 0.08F * -missileH, missileW, missileH, missileSrc,
                        owner.engine.f()
                );
                owner.turret.c(missileW / 2.0F, 0.54F * missileH);
                break;
            case LASER_TURRET:
                org.andengine.opengl.c.c.e laserSrc = (org.andengine.opengl.c.c.e)
                        owner.assets.textures.get(22);
                float laserW = owner.width * 0.6F;
                float laserH = laserW * (laserSrc.e() /
                        laserSrc.d());
                float laserOffX = (owner.width - laserW) / 2.0F;
                owner.turret = new org.andengine.c.e.a_2(
                        laserOffX, 0.21F * -laserH, laserW, laserH, laserSrc,
                        owner.engine.f()
                );
                owner.turret.c(laserW / 2.0F, 0.61F * laserH);
                break;
            case EM_TURRET:
                org.andengine.opengl.c.c.e emSrc = (org.andengine.opengl.c.c.e)
                        owner.assets.textures.get(21);
                float emW = owner.width * 0.6F;
                float emH = emW * (emSrc.e() /
                        emSrc.d());
                float emOffX = (owner.width - emW) / 2.0F;
                owner.turret = new org.andengine.c.e.a_2(
                        emOffX, 0.3F * -emH, emW, emH, emSrc,
                        owner.engine.f()
                );
                owner.turret.c(emW / 2.0F, 0.66F * emH);
                break;
            // An unlisted type keeps the existing owner.turret, so the same sprite goes to c above
            // and to b below.
            default:
                break;
        }

        // This comes after the switch so that the new sprite, not the old one, is what gets passed
        // to b.
        owner.entity.b(owner.turret);
        owner.turret.a(1);
        owner.entity.s();
    }
}
