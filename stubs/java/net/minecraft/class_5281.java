// Stand-in for Minecraft (not served by any registry): the world region a chunk's features are placed in.
package net.minecraft;

public interface class_5281 extends class_1922 {
    /** The chunk holding the block position. */
    class_2791 method_22350(class_2338 pos);

    class_6880<class_1959> method_23753(class_2338 pos);

    long method_8412();

    void setBlockState(class_2338 pos, class_2680 state);
}
