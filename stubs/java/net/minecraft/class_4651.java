// Stand-in for Minecraft (not served by any registry): a block state provider.
package net.minecraft;

public interface class_4651 {
    class_2680 method_23455(class_5819 random, class_2338 pos);
}
