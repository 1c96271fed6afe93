// Stand-in for Fabric API's biome modification (not served by any registry).
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_5363;

public interface BiomeSelectionContext {
    class_1959 getBiome();

    class_5321<class_1959> getBiomeKey();

    /** True when the dimension with this key holds the biome. */
    boolean canGenerateIn(class_5321<class_5363> dimensionKey);
}
