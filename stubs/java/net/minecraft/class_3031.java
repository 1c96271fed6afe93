// Stand-in for Minecraft (not served by any registry): a feature: places its configuration into the world.
package net.minecraft;

public abstract class class_3031<FC extends class_3037> {
    /** Places the feature at the position; the stand-in world calls this. */
    public abstract void place(class_5281 world, FC config, class_5819 random, class_2338 pos);
}
