/*
 * Wraps each of the three sprite maps in a TextureAtlasSizer under ids 161 to 163. It reads those
 * fields of resources while being built, so they must already be set.
 */
package game.tankelite;

import android.util.SparseArray;

final class SpriteFrameMap extends SparseArray<TextureAtlasSizer> {
    SpriteFrameMap(GameResources resources) {
        put(Integer.valueOf(161), new TextureAtlasSizer(resources, resources.uiSprites));
        put(Integer.valueOf(162), new TextureAtlasSizer(resources, resources.menuSprites));
        put(Integer.valueOf(163), new TextureAtlasSizer(resources, resources.roleSprites));
    }
}
