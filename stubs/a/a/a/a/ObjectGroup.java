// Stand-in for the game engine (not the engine itself): a TMX object group.
package a.a.a.a;

import java.util.ArrayList;

public class ObjectGroup {
    private final String name;
    final ArrayList<e> objects = new ArrayList<e>();

    ObjectGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList getObjects() {
        return objects;
    }
}
