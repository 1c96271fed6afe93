// Stand-in for Minecraft (not served by any registry): the common base of blocks, with the questions the renderer asks.
package net.minecraft;

public abstract class class_4970 {
    /** How much light the block stops: 15 for a full opaque block. */
    public int getOpacity(class_2680 state, class_1922 world, class_2338 pos) {
        return 15;
    }

    public class_2464 getRenderType(class_2680 state) {
        return class_2464.MODEL;
    }

    /** Whether the side facing a neighbour of the given state is culled. */
    public boolean isSideInvisible(class_2680 state, class_2680 neighbour) {
        return false;
    }
}
