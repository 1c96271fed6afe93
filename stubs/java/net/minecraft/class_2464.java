// Stand-in for Minecraft (not served by any registry): how a block is rendered. MODEL is the stand-in's name for the plain case.
package net.minecraft;

public enum class_2464 {
    field_11455, MODEL
}
