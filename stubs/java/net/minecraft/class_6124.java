// Stand-in for Minecraft (not served by any registry): a height provider between two heights.
package net.minecraft;

public class class_6124 extends class_6122 {
    public final class_5843 field_31546;
    public final class_5843 field_31547;

    public class_6124(class_5843 min, class_5843 max) {
        this.field_31546 = min;
        this.field_31547 = max;
    }
}
