// Stand-in for the game engine (not the engine itself): a TMX tile property.
package a.a.a.a;

public class k extends m {
    public k(String name, String value) {
        super(name, value);
    }
}
