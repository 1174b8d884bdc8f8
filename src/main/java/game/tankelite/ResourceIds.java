/*
 * Exposes one public array of three integer ids for other code.
 */
package game.tankelite;

public final class ResourceIds {
    
	public static final int[] attrIds = {
			2130771968, 2130771969, 2130771970
			};
}
