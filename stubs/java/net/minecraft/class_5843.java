// Stand-in for Minecraft (not served by any registry): a Y offset: absolute, above the bottom or below the top.
package net.minecraft;

public interface class_5843 {
    record class_5844(int comp_507) implements class_5843 {
    }

    record class_5845(int comp_508) implements class_5843 {
    }

    record class_5846(int comp_509) implements class_5843 {
    }
}
