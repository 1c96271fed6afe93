// Stand-in for Minecraft (not served by any registry): a rule test matching one block state.
package net.minecraft;

public class class_3820 extends class_3825 {
    public final class_2680 field_16870;

    public class_3820(class_2680 state) {
        this.field_16870 = state;
    }

    @Override
    public boolean test(class_2680 state, class_5819 random) {
        return state == field_16870;
    }
}
