// Stand-in for Minecraft (not served by any registry): a placement modifier that repeats a feature a number of times per chunk.
package net.minecraft;

public class class_6793 extends class_6797 {
    public final int count;

    public class_6793(int count) {
        this.count = count;
    }
}
