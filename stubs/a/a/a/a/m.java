// Stand-in for the game engine (not the engine itself): a TMX property (name, value).
package a.a.a.a;

public class m {
    private final String name, value;

    public m(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String a() {
        return name;
    }

    public String b() {
        return value;
    }
}
