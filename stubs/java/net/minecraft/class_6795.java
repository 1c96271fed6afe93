// Stand-in for Minecraft (not served by any registry): a placement modifier that picks the height from a height provider.
package net.minecraft;

public class class_6795 extends class_6797 {
    public final class_6122 field_35726;

    public class_6795(class_6122 heightProvider) {
        this.field_35726 = heightProvider;
    }
}
