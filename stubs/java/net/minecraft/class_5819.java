// Stand-in for Minecraft (not served by any registry): a random source.
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43047() {
        return new class_6575(System.nanoTime());
    }

    int method_43048(int bound);
}
