// Stand-in for Minecraft (not served by any registry): the static registries; the blocks registry is filled by class_2246.
package net.minecraft;

public final class class_7923 {
    public static final class_7922<class_2248> field_41175 = new class_7922<>(class_7924.BLOCK, "minecraft:air");

    static {
        class_2246.field_10124.hashCode();
    }

    /** Called once at game start; the registries are already complete here. */
    public static void bootstrap() {
    }
}
