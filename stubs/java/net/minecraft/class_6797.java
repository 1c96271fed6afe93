// Stand-in for Minecraft (not served by any registry): a placement modifier.
package net.minecraft;

public abstract class class_6797 {
}
