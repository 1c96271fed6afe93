// Stand-in for Minecraft (not served by any registry): a list of registry entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class class_6885<T> implements Iterable<class_6880<T>> {
    final List<class_6880<T>> entries;

    public class_6885(List<class_6880<T>> entries) {
        this.entries = new ArrayList<>(entries);
    }

    @Override
    public Iterator<class_6880<T>> iterator() {
        return entries.iterator();
    }
}
