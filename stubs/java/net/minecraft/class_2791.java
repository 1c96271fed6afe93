// Stand-in for Minecraft (not served by any registry): a chunk column of blocks; positions outside its height read as air and are not written.
package net.minecraft;

public abstract class class_2791 implements class_1922 {
    public static final int MIN_Y = -64;
    public static final int HEIGHT = 384;
    private final class_1923 pos;
    final class_2680[] blocks;

    protected class_2791(class_1923 pos, class_2680[] blocks) {
        this.pos = pos;
        this.blocks = blocks;
    }

    public class_1923 method_12004() {
        return pos;
    }

    /** Index of the position in the column, -1 outside its height. */
    protected static int index(class_2338 pos) {
        int y = pos.method_10264() - MIN_Y;
        if (y < 0 || y >= HEIGHT) return -1;
        return (y * 16 + (pos.method_10260() & 15)) * 16 + (pos.method_10263() & 15);
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        int i = index(pos);
        return i < 0 || blocks[i] == null ? class_2246.field_10124.method_9564() : blocks[i];
    }

    public class_2680 method_12010(class_2338 pos, class_2680 state, boolean moved) {
        return setBlockState(pos, state, moved);
    }

    /** Sets the block, giving the one before, or null when nothing changed. */
    public abstract class_2680 setBlockState(class_2338 pos, class_2680 state, boolean moved);

    protected class_2680 store(class_2338 pos, class_2680 state) {
        int i = index(pos);
        if (i < 0) return null;
        class_2680 old = method_8320(pos);
        blocks[i] = state;
        return old == state ? null : old;
    }
}
