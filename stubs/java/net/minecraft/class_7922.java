// Stand-in for Minecraft (not served by any registry): a registry with a default entry, given for unknown identifiers.
package net.minecraft;

public class class_7922<T> extends class_2378<T> {
    private final class_2960 defaultId;

    public class_7922(class_5321<? extends class_2378<T>> key, String defaultId) {
        super(key);
        this.defaultId = class_2960.method_12829(defaultId);
    }

    @Override
    public T method_10223(class_2960 id) {
        T value = super.method_10223(id);
        return value != null ? value : super.method_10223(defaultId);
    }

    @Override
    public class_2960 method_10221(T value) {
        class_2960 id = super.method_10221(value);
        return id != null ? id : defaultId;
    }

    public class_2960 method_10137() {
        return defaultId;
    }
}
