// Stand-in for the game engine (not the engine itself): queue kept sorted by Comparable, lowest first.
package org.andengine.f.a.d;

import java.util.List;

public class b implements a_2 {
    private final List<Object> list;

    public b(org.andengine.f.a.a.b list) {
        this.list = list;
    }

    /** Inserts after every element that is not greater, so equal elements keep their order. */
    @SuppressWarnings("unchecked")
    public void c(Object item) {
        int low = 0, high = list.size();
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (((Comparable<Object>) item).compareTo(list.get(mid)) < 0) high = mid;
            else low = mid + 1;
        }
        list.add(low, item);
    }

    public int b() {
        return list.size();
    }

    public Object d() {
        return list.remove(0);
    }

    public boolean b(Object item) {
        return list.remove(item);
    }

    public void c() {
        list.clear();
    }
}
