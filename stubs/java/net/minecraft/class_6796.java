// Stand-in for Minecraft (not served by any registry): a placed feature: a configured feature and its placement modifiers.
package net.minecraft;

import java.util.List;
import java.util.stream.Stream;

public record class_6796(class_6880<class_2975<?, ?>> comp_334, List<class_6797> comp_335) {
    public Stream<class_2975<?, ?>> method_39643() {
        return Stream.of(comp_334.comp_349());
    }
}
