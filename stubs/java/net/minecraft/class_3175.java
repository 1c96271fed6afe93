// Stand-in for Minecraft (not served by any registry): the simple block feature's configuration.
package net.minecraft;

public record class_3175(class_4651 comp_156) implements class_3037 {
}
