// Stand-in for Minecraft (not served by any registry): a height provider between two heights.
package net.minecraft;

public class class_6120 extends class_6122 {
    public final class_5843 field_31533;
    public final class_5843 field_31534;

    public class_6120(class_5843 min, class_5843 max) {
        this.field_31533 = min;
        this.field_31534 = max;
    }
}
