// Stand-in for Minecraft (not served by any registry): a height provider between two heights.
package net.minecraft;

public class class_6343 extends class_6122 {
    public final class_5843 field_33529;
    public final class_5843 field_33530;

    public class_6343(class_5843 min, class_5843 max) {
        this.field_33529 = min;
        this.field_33530 = max;
    }
}
