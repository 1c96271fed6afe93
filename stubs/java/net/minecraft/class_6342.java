// Stand-in for Minecraft (not served by any registry): a height provider between two heights.
package net.minecraft;

public class class_6342 extends class_6122 {
    public final class_5843 field_33524;
    public final class_5843 field_33525;

    public class_6342(class_5843 min, class_5843 max) {
        this.field_33524 = min;
        this.field_33525 = max;
    }
}
