// Stand-in for Minecraft (not served by any registry): a height provider of one height.
package net.minecraft;

public class class_6121 extends class_6122 {
    private final class_5843 offset;

    public class_6121(class_5843 offset) {
        this.offset = offset;
    }

    public class_5843 method_35385() {
        return offset;
    }
}
