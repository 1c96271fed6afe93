// Stand-in for Minecraft (not served by any registry): a rule test on the block found.
package net.minecraft;

public abstract class class_3825 {
    public abstract boolean test(class_2680 state, class_5819 random);
}
