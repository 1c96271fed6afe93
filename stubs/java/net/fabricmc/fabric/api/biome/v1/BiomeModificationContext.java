// Stand-in for Fabric API's biome modification (not served by any registry).
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_5321;
import net.minecraft.class_6796;

public interface BiomeModificationContext {
    GenerationSettingsContext getGenerationSettings();

    interface GenerationSettingsContext {
        /** Removes the placed feature from every step of the biome; true when it was there. */
        boolean removeFeature(class_5321<class_6796> placedFeatureKey);
    }
}
