/*
 * Moves the camera after the player tank on each update call. A positive owner.cooldown is counted
 * down and skips the camera step for that call. Otherwise the target is the tank position. While
 * moving, that target is pushed ahead by boundsRadius along the turret angle, and each axis of the
 * shift is clamped to half the view size minus the tank's size. The camera then closes 1/25 of the
 * remaining gap per call, or jumps the rest once it is 5 units or less.
 */
package game.tankelite;

final class ChaseUpdateHandler implements org.andengine.b.b.d {
    private PlayerTankUnit owner;
    private final org.andengine.b.a.a_2 camera;

    ChaseUpdateHandler(PlayerTankUnit tank, org.andengine.b.a.a_2 camera){
        owner = tank;
        this.camera = camera;
    }

    @Override
    public final void a(float dt){
        if (owner.cooldown > 0){
            --owner.cooldown;
        } else {
            float[] pos = owner.getPosition();

            // While moving, look ahead along the heading, kept within the visible area
            if (owner.moving){
                float x = pos[0];
                float y = pos[1];
                float shiftX;
                float shiftY;
                // Subtracting 90 turns the angle a quarter turn, and adding 360 before the second
                // modulo keeps the result in 0 to 360 for negative input: 30 gives (-60 + 360) %
                // 360 = 300.
                float angle = ((owner.turretTargetAngle - 90.0F) % 360.0F + 360.0F) % 360.0F;

                shiftX = (float) (owner.boundsRadius *
                        Math.cos(org.andengine.f.h.a_2.b(angle)));
                shiftY = (float) (owner.boundsRadius *
                        Math.sin(org.andengine.f.h.a_2.b(angle)));

                if (Math.abs(shiftX) > Display.cameraWidth / 2.0F - owner.getWidth()){
                    float limit = Display.cameraWidth / 2.0F - owner.getWidth();
                    shiftX = shiftX > 0.0F ? limit : -limit;
                }

                if (Math.abs(shiftY) > Display.cameraHeight / 2 - owner.getHeight()){
                    float limit = Display.cameraHeight / 2 - owner.getHeight();
                    shiftY = shiftY > 0.0F ? limit : -limit;
                }

                pos[0] = x + shiftX;
                pos[1] = y + shiftY;
            }

            // Ease the view toward the target point, snapping once it is close
            float camX = camera.g();
            float camY = camera.h();
            float offset = Display.cameraWidth * 0.025F;
            float diffX = pos[0] - camX;
            float diffY = pos[1] - camY;
            // While moving there is no dead zone, so the camera chases the exact point. While
            // stopped, a zone of 2.5% of the view width is left, and the camera settles that far
            // from the tank rather than centred on it.
            float threshold = owner.moving ? 0.0F : offset;

            float newX;
            float newY;

            if (Math.abs(diffX) > threshold){
                float s = diffX > 0.0F ? 1.0F : -1.0F;
                // Example: diffX 105 with threshold 5 moves the camera by (105 - 5) / 25 = 4 this
                // call.
                if (Math.abs(s * diffX - threshold) > 5.0F){
                    newX = camX + s * ((s * diffX - threshold) / 25.0F);
                } else {
                    newX = camX + s * (s * diffX - threshold);
                }
            } else {
                newX = camX;
            }

            if (Math.abs(diffY) > threshold){
                float s = diffY > 0.0F ? 1.0F : -1.0F;
                if (Math.abs(s * diffY - threshold) > 5.0F){
                    newY = camY + s * ((s * diffY - threshold) / 25.0F);
                } else {
                    newY = camY + s * (s * diffY - threshold);
                }
            } else {
                newY = camY;
            }

            camera.a(newX, newY);
        }
    }
}
