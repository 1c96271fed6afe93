// Stand-in for Fabric API's biome modification (not served by any registry): keeps the registered
// modifiers and applies them to every biome of the world when world generation is finalized.
package net.fabricmc.fabric.impl.biome.modification;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.biome.v1.BiomeModificationContext;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.biome.v1.ModificationPhase;
import net.minecraft.class_1959;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_5363;
import net.minecraft.class_5455;
import net.minecraft.class_7924;

/**
 * Keeps every registered modifier in one list for the process. finalizeWorldGen applies them one
 * modifier at a time over every biome of the given registries. The list is never cleared, so a
 * second call runs every modifier again.
 */
public class BiomeModificationImpl {
    public static final BiomeModificationImpl INSTANCE = new BiomeModificationImpl();

    private record Modifier(class_2960 id, ModificationPhase phase, Predicate<BiomeSelectionContext> selector,
                            BiConsumer<BiomeSelectionContext, BiomeModificationContext> modifier) {
    }

    private final List<Modifier> modifiers = new ArrayList<>();

    public void addModifier(class_2960 id, ModificationPhase phase, Predicate<BiomeSelectionContext> selector,
                            BiConsumer<BiomeSelectionContext, BiomeModificationContext> modifier) {
        modifiers.add(new Modifier(id, phase, selector, modifier));
    }

    /** Applies, phase by phase, every modifier registered so far to every biome of the world. */
    public void finalizeWorldGen(class_5455 impl) {
        class_2378<class_1959> biomes = impl.method_30530(class_7924.BIOME);
        class_2378<class_5363> dimensions = impl.method_30530(class_7924.field_41224);
        List<Modifier> ordered = new ArrayList<>(modifiers);
        // List.sort is stable, so modifiers within one phase keep their registration order.
        ordered.sort(Comparator.comparing(Modifier::phase));
        for (Modifier modifier : ordered) {
            for (Map.Entry<class_5321<class_1959>, class_1959> entry : biomes.entries()) {
                class_5321<class_1959> key = entry.getKey();
                class_1959 biome = entry.getValue();
                BiomeSelectionContext selection = new BiomeSelectionContext() {
                    public class_1959 getBiome() {
                        return biome;
                    }

                    public class_5321<class_1959> getBiomeKey() {
                        return key;
                    }

                    public boolean canGenerateIn(class_5321<class_5363> dimensionKey) {
                        class_5363 dimension = dimensions.get(dimensionKey);
                        return dimension != null && dimension.biomes().contains(key);
                    }
                };
                if (modifier.selector().test(selection)) {
                    BiomeModificationContext.GenerationSettingsContext settings =
                            featureKey -> biome.method_30970().remove(featureKey);
                    modifier.modifier().accept(selection, () -> settings);
                }
            }
        }
    }
}
