// Stand-in for Minecraft (not served by any registry): a configured feature: a feature and its configuration.
package net.minecraft;

public record class_2975<FC extends class_3037, F extends class_3031<FC>>(F comp_332, FC comp_333) {
    public void place(class_5281 world, class_5819 random, class_2338 pos) {
        comp_332.place(world, comp_333, random, pos);
    }
}
