// Stand-in for Minecraft (not served by any registry): a dimension's chunk generator settings.
package net.minecraft;

public class class_5284 {
    private final boolean oreVeins;

    public class_5284(boolean oreVeins) {
        this.oreVeins = oreVeins;
    }

    /** Whether the large ore veins are placed. */
    public boolean oreVeins() {
        return oreVeins;
    }
}
