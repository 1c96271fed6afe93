// Stand-in for Minecraft (not served by any registry): a height provider.
package net.minecraft;

public abstract class class_6122 {
}
