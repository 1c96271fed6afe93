// Stand-in for Minecraft (not served by any registry): a rule test matching one block.
package net.minecraft;

public class class_3819 extends class_3825 {
    public final class_2248 field_16869;

    public class_3819(class_2248 block) {
        this.field_16869 = block;
    }

    @Override
    public boolean test(class_2680 state, class_5819 random) {
        return state.method_26204() == field_16869;
    }
}
