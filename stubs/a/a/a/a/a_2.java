// Stand-in for the game engine (not the engine itself): a TMX tile layer, an entity that draws nothing.
package a.a.a.a;

public class a_2 extends org.andengine.c.a_2 {
    private final String name;
    final l[][] tiles;

    a_2(String name, int columns, int rows) {
        super(0, 0);
        this.name = name;
        tiles = new l[columns][rows];
    }

    /** The tile at (column, row); null when empty or outside. */
    public l b(int column, int row) {
        if (column < 0 || row < 0 || column >= tiles.length || row >= tiles[0].length) return null;
        return tiles[column][row];
    }

    /** Clears the cell at (column, row). */
    public void c(int column, int row) {
        tiles[column][row] = null;
    }

    public String getName() {
        return name;
    }
}
