// Stand-in for the game engine (not the engine itself): long-keyed sparse map (values kept in key order).
package org.andengine.f.a.b;

import java.util.Arrays;

public class a_2 {
    private long[] keys = new long[16];
    private Object[] values = new Object[16];
    private int size;

    /** put */
    public void a(long key, Object value) {
        int i = b(key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        i = -i - 1;
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        System.arraycopy(keys, i, keys, i + 1, size - i);
        System.arraycopy(values, i, values, i + 1, size - i);
        keys[i] = key;
        values[i] = value;
        size++;
    }

    /** get, null when absent */
    public Object a(long key) {
        int i = b(key);
        return i < 0 ? null : values[i];
    }

    /** indexOfKey, < 0 when absent */
    public int b(long key) {
        return Arrays.binarySearch(keys, 0, size, key);
    }

    /** clear */
    public void b() {
        Arrays.fill(values, 0, size, null);
        size = 0;
    }

    /** size */
    public int a() {
        return size;
    }

    /** valueAt */
    public Object a(int index) {
        return values[index];
    }
}
