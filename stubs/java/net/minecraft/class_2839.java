// Stand-in for Minecraft (not served by any registry): a chunk while it is being generated.
package net.minecraft;

public class class_2839 extends class_2791 {
    public class_2839(class_1923 pos) {
        this(pos, new class_2680[16 * 16 * HEIGHT]);
    }

    protected class_2839(class_1923 pos, class_2680[] blocks) {
        super(pos, blocks);
    }

    @Override
    public class_2680 setBlockState(class_2338 pos, class_2680 state, boolean moved) {
        return store(pos, state);
    }
}
