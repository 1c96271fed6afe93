// Stand-in for Minecraft (not served by any registry): the chunk generator's feature step.
package net.minecraft;

import java.util.List;

public class class_2794 {
    /** Places the remaining features of the chunk's biome, at positions drawn from the world seed. */
    public void generateFeatures(class_5281 world, class_2791 chunk, class_5138 structureAccessor) {
        class_1923 pos = chunk.method_12004();
        int x0 = pos.field_9181 * 16;
        int z0 = pos.field_9180 * 16;
        // Reads one biome at the chunk centre, whereas Minecraft gathers the biomes of the chunk
        // and its neighbours.
        class_1959 biome = world.method_23753(new class_2338(x0 + 8, 64, z0 + 8)).comp_349();
        List<class_6885<class_6796>> steps = biome.method_30970().method_30983();
        class_5819 random = new class_6575(world.method_8412() ^ (pos.field_9181 * 341873128712L + pos.field_9180 * 132897987541L));
        for (class_6885<class_6796> step : steps) {
            for (class_6880<class_6796> entry : step) {
                class_6796 placed = entry.comp_349();
                int count = 1;
                int minY = class_2791.MIN_Y;
                int maxY = class_2791.MIN_Y + class_2791.HEIGHT - 1;
                // Reads only the count and height modifiers, whereas Minecraft applies every
                // placement modifier in order.
                for (class_6797 modifier : placed.comp_335()) {
                    if (modifier instanceof class_6793 c) count = c.count;
                    if (modifier instanceof class_6795 h && h.field_35726 instanceof class_6124 u) {
                        minY = ((class_5843.class_5845) u.field_31546).comp_508();
                        maxY = ((class_5843.class_5845) u.field_31547).comp_508();
                    }
                }
                for (int i = 0; i < count; i++) {
                    class_2338 at = new class_2338(x0 + random.method_43048(16), minY + random.method_43048(maxY - minY + 1), z0 + random.method_43048(16));
                    placed.method_39643().forEach(feature -> feature.place(world, random, at));
                }
            }
        }
    }
}
