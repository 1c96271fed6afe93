// Stand-in for Minecraft (not served by any registry): a configuration that points at another placed feature.
package net.minecraft;

public record class_4638(class_6880<class_6796> comp_155) implements class_3037 {
}
