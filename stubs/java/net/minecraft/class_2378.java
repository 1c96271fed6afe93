// Stand-in for Minecraft (not served by any registry): a registry of values by key, in registration order.
package net.minecraft;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_5321<T>, T> byKey = new LinkedHashMap<>();
    private final Map<T, class_5321<T>> keyOf = new IdentityHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public class_5321<? extends class_2378<T>> key() {
        return key;
    }

    /** Registers a value and gives its entry. */
    public class_6880<T> register(class_2960 id, T value) {
        class_5321<T> valueKey = class_5321.method_29179(key, id);
        byKey.put(valueKey, value);
        keyOf.put(value, valueKey);
        return new class_6880<>(value, valueKey);
    }

    public T get(class_5321<T> valueKey) {
        return byKey.get(valueKey);
    }

    public List<Map.Entry<class_5321<T>, T>> entries() {
        return new ArrayList<>(byKey.entrySet());
    }

    /** Value by identifier, null when none. */
    public T method_10223(class_2960 id) {
        return byKey.get(class_5321.method_29179(key, id));
    }

    /** Identifier of a value, null when not registered. */
    public class_2960 method_10221(T value) {
        class_5321<T> valueKey = keyOf.get(value);
        return valueKey == null ? null : valueKey.method_29177();
    }

    public Optional<class_5321<T>> method_29113(T value) {
        return Optional.ofNullable(keyOf.get(value));
    }
}
