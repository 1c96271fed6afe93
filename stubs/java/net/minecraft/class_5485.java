// Stand-in for Minecraft (not served by any registry): a biome's generation settings: one list of placed features per generation step.
package net.minecraft;

import java.util.List;

public class class_5485 {
    private final List<class_6885<class_6796>> features;

    public class_5485(List<class_6885<class_6796>> features) {
        this.features = features;
    }

    public List<class_6885<class_6796>> method_30983() {
        return features;
    }

    /** Removes the feature from every step; true when it was there. */
    public boolean remove(class_5321<class_6796> key) {
        boolean removed = false;
        for (class_6885<class_6796> step : features) {
            removed |= step.entries.removeIf(entry -> key.equals(entry.key()));
        }
        return removed;
    }
}
