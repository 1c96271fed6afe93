// Stand-in for Minecraft (not served by any registry): a finished chunk of the world, holding the blocks of the chunk it was generated as.
package net.minecraft;

public class class_2818 extends class_2791 {
    public class_2818(class_2839 proto) {
        super(proto.method_12004(), proto.blocks);
    }

    @Override
    public class_2680 setBlockState(class_2338 pos, class_2680 state, boolean moved) {
        return store(pos, state);
    }
}
