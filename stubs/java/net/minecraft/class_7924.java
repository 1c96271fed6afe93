// Stand-in for Minecraft (not served by any registry): the keys of the registries. BIOME and PLACED_FEATURE are the stand-in world's own names.
package net.minecraft;

public final class class_7924 {
    private static <T> class_5321<class_2378<T>> of(String id) {
        return new class_5321<>(class_2960.method_12829("root"), class_2960.method_12829(id));
    }

    public static final class_5321<class_2378<class_2248>> BLOCK = of("block");
    public static final class_5321<class_2378<class_1959>> BIOME = of("worldgen/biome");
    public static final class_5321<class_2378<class_6796>> PLACED_FEATURE = of("worldgen/placed_feature");
    public static final class_5321<class_2378<class_5363>> field_41224 = of("dimension");
}
