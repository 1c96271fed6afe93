// Stand-in for Minecraft (not served by any registry): the ore feature: a small random walk of ore blocks where the targets accept the block found.
package net.minecraft;

public class class_3122 extends class_3031<class_3124> {
    @Override
    public void place(class_5281 world, class_3124 config, class_5819 random, class_2338 pos) {
        int x = pos.method_10263();
        int y = pos.method_10264();
        int z = pos.method_10260();
        for (int i = 0; i < config.field_13723; i++) {
            class_2338 at = new class_2338(x, y, z);
            class_2680 found = world.method_8320(at);
            for (class_3124.class_5876 target : config.field_29063) {
                if (target.field_29068.test(found, random)) {
                    world.setBlockState(at, target.field_29069);
                    break;
                }
            }
            x += random.method_43048(3) - 1;
            y += random.method_43048(3) - 1;
            z += random.method_43048(3) - 1;
        }
    }
}
