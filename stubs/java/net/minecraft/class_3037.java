// Stand-in for Minecraft (not served by any registry): a feature configuration.
package net.minecraft;

public interface class_3037 {
}
