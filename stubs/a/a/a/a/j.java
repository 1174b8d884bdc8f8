// Stand-in for the game engine (not the engine itself): a list of TMX properties.
package a.a.a.a;

public class j extends java.util.ArrayList<m> {
}
