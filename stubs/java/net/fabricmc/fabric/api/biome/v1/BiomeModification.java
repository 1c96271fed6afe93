// Stand-in for Fabric API's biome modification (not served by any registry).
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.BiConsumer;
import java.util.function.Predicate;

import net.fabricmc.fabric.impl.biome.modification.BiomeModificationImpl;
import net.minecraft.class_2960;

/**
 * add forwards to the shared BiomeModificationImpl.INSTANCE and returns this for chaining.
 */
public class BiomeModification {
    private final class_2960 id;

    BiomeModification(class_2960 id) {
        this.id = id;
    }

    public BiomeModification add(ModificationPhase phase, Predicate<BiomeSelectionContext> selector,
                                 BiConsumer<BiomeSelectionContext, BiomeModificationContext> modifier) {
        BiomeModificationImpl.INSTANCE.addModifier(id, phase, selector, modifier);
        return this;
    }
}
