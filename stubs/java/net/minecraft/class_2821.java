// Stand-in for Minecraft (not served by any registry): a finished chunk handed to generation as a chunk in progress; writes go to the finished chunk.
package net.minecraft;

public class class_2821 extends class_2839 {
    private final class_2818 wrapped;

    public class_2821(class_2818 wrapped) {
        super(wrapped.method_12004(), wrapped.blocks);
        this.wrapped = wrapped;
    }

    @Override
    public class_2680 setBlockState(class_2338 pos, class_2680 state, boolean moved) {
        return wrapped.setBlockState(pos, state, moved);
    }
}
