// Stand-in for the game engine (not the engine itself): reads a TMX map from the assets.
package a.a.a.a;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Orthogonal maps with embedded tilesets (only the image's declared width is read; the image itself is not
 * opened), tile layers with CSV data, and object groups.
 */
public class TMXLoader {
    private final AssetManager assets;

    /**
     * The vertex buffer object manager is not used here. AndEngine's TMX loader passes it on to
     * the layers it builds for drawing.
     */
    public TMXLoader(AssetManager assets, org.andengine.opengl.e.e vbom) {
        this.assets = assets;
    }

    public TiledMap loadFromAsset(String assetPath) throws IOException {
        InputStream in = assets.open(assetPath);
        try {
            return read(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
        } catch (IOException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new IOException(assetPath + ": " + ex.getMessage(), ex);
        } finally {
            in.close();
        }
    }

    private static TiledMap read(Element root) throws IOException {
        TiledMap map = new TiledMap(num(root, "width"), num(root, "height"), num(root, "tilewidth"), num(root, "tileheight"));
        for (Element el : children(root, null)) {
            String tag = el.getTagName();
            if (tag.equals("tileset")) {
                ArrayList<Element> image = children(el, "image");
                n tileset = new n(num(el, "firstgid"), el.getAttribute("name"), num(el, "tilewidth"), num(el, "tileheight"),
                        num(el, "margin"), num(el, "spacing"), image.isEmpty() ? 0 : num(image.get(0), "width"));
                for (Element tile : children(el, "tile")) {
                    j properties = new j();
                    for (Element group : children(tile, "properties"))
                        for (Element p : children(group, "property"))
                            properties.add(new k(p.getAttribute("name"), p.hasAttribute("value") ? p.getAttribute("value") : p.getTextContent()));
                    if (!properties.isEmpty()) tileset.properties.put(num(tile, "id"), properties);
                }
                map.tilesets.add(tileset);
            } else if (tag.equals("layer")) {
                int columns = el.hasAttribute("width") ? num(el, "width") : map.a();
                int rows = el.hasAttribute("height") ? num(el, "height") : map.b();
                a_2 layer = new a_2(el.getAttribute("name"), columns, rows);
                Element data = children(el, "data").get(0);
                if (!data.getAttribute("encoding").equals("csv"))
                    throw new IOException("layer " + layer.getName() + ": only encoding=\"csv\" tile data is read");
                String[] cells = data.getTextContent().trim().split("\\s*,\\s*");
                for (int i = 0; i < cells.length && i < columns * rows; i++) {
                    int gid = gid(cells[i]);
                    if (gid != 0) layer.tiles[i % columns][i / columns] = new l(gid, map.c(), map.d());
                }
                map.layers.add(layer);
            } else if (tag.equals("objectgroup")) {
                ObjectGroup group = new ObjectGroup(el.getAttribute("name"));
                for (Element o : children(el, "object"))
                    group.objects.add(new e(gid(o.getAttribute("gid")), num(o, "x"), num(o, "y"), num(o, "width"), num(o, "height")));
                map.objectGroups.add(group);
            }
        }
        return map;
    }

    /** Direct child elements, all of them or those with this tag. */
    private static ArrayList<Element> children(Element parent, String tag) {
        ArrayList<Element> list = new ArrayList<Element>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
            if (node instanceof Element && (tag == null || ((Element) node).getTagName().equals(tag))) list.add((Element) node);
        return list;
    }

    /** A numeric attribute rounded to int (Tiled may write decimals); 0 when absent. */
    private static int num(Element el, String attribute) {
        String value = el.getAttribute(attribute);
        return value.length() == 0 ? 0 : Math.round(Float.parseFloat(value));
    }

    /** A gid without Tiled's flip/rotation flags (the top four bits); 0 when empty. */
    private static int gid(String value) {
        value = value.trim();
        return value.length() == 0 ? 0 : (int) (Long.parseLong(value) & 0x0FFFFFFFL);
    }
}
