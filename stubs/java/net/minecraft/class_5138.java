// Stand-in for Minecraft (not served by any registry): the structure accessor; the stand-in world has no structures.
package net.minecraft;

public class class_5138 {
}
