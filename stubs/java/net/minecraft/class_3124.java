// Stand-in for Minecraft (not served by any registry): the ore feature's configuration: targets and vein size.
package net.minecraft;

import java.util.List;

public class class_3124 implements class_3037 {
    public final List<class_5876> field_29063;
    public final int field_13723;

    public class_3124(List<class_5876> targets, int size) {
        this.field_29063 = targets;
        this.field_13723 = size;
    }

    /** A block state placed where the rule test accepts the block found. */
    public static class class_5876 {
        public final class_3825 field_29068;
        public final class_2680 field_29069;

        public class_5876(class_3825 target, class_2680 state) {
            this.field_29068 = target;
            this.field_29069 = state;
        }
    }
}
