// Stand-in for Minecraft (not served by any registry): a seeded random source.
package net.minecraft;

import java.util.Random;

public class class_6575 implements class_5819 {
    private final Random random;

    public class_6575(long seed) {
        this.random = new Random(seed);
    }

    @Override
    public int method_43048(int bound) {
        return random.nextInt(bound);
    }
}
