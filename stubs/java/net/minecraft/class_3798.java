// Stand-in for Minecraft (not served by any registry): a rule test matching the blocks of a tag.
package net.minecraft;

public class class_3798 extends class_3825 {
    public final class_6862<class_2248> field_16747;

    public class_3798(class_6862<class_2248> tag) {
        this.field_16747 = tag;
    }

    @Override
    public boolean test(class_2680 state, class_5819 random) {
        return field_16747.values().contains(state.method_26204());
    }
}
