// Stand-in for Minecraft (not served by any registry): a dimension's options; the stand-in keeps the keys of the biomes it holds.
package net.minecraft;

import java.util.Set;

public record class_5363(Set<class_5321<class_1959>> biomes) {
    public static final class_5321<class_5363> field_25412 = key("overworld");
    public static final class_5321<class_5363> field_25413 = key("the_nether");
    public static final class_5321<class_5363> field_25414 = key("the_end");

    private static class_5321<class_5363> key(String path) {
        return class_5321.method_29179(class_7924.field_41224, class_2960.method_43902("minecraft", path));
    }
}
