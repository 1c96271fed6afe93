// Stand-in for the Minecraft game (not served by any registry, not rebuilt): a small world that runs
// the parts of world generation the mod hooks into, then prints what the generated chunks hold.
package standin.game;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.fabricmc.fabric.impl.biome.modification.BiomeModificationImpl;
import net.minecraft.*;

public final class Game {
    static final long SEED = 20240601L;

    private Game() {
    }

    static class_2248 block(String id) {
        return class_7923.field_41175.method_10223(class_2960.method_12829(id));
    }

    private static class_6862<class_2248> tag(String id, String... blocks) {
        Set<class_2248> values = new java.util.HashSet<>();
        for (String b : blocks) values.add(block(b));
        return new class_6862<>(class_2960.method_12829(id), values);
    }

    private static class_6880<class_6796> ore(class_2378<class_6796> placed, String id, int size, int count, int minY, int maxY,
                                              Object... targets) {
        List<class_3124.class_5876> list = new ArrayList<>();
        for (int i = 0; i < targets.length; i += 2) {
            list.add(new class_3124.class_5876(new class_3798((class_6862<class_2248>) targets[i]), block((String) targets[i + 1]).method_9564()));
        }
        class_2975<?, ?> configured = new class_2975<>(new class_3122(), new class_3124(list, size));
        class_6795 height = new class_6795(new class_6124(new class_5843.class_5845(minY), new class_5843.class_5845(maxY)));
        return placed.register(class_2960.method_12829(id), new class_6796(new class_6880<>(configured, null), List.of(new class_6793(count), height)));
    }

    public static void run(boolean client) {
        class_7923.bootstrap();

        class_6862<class_2248> stoneOre = tag("minecraft:stone_ore_replaceables", "minecraft:stone", "minecraft:granite", "minecraft:diorite", "minecraft:andesite");
        class_6862<class_2248> deepslateOre = tag("minecraft:deepslate_ore_replaceables", "minecraft:deepslate", "minecraft:tuff");
        class_6862<class_2248> baseOverworld = tag("minecraft:base_stone_overworld", "minecraft:stone", "minecraft:granite", "minecraft:diorite", "minecraft:andesite", "minecraft:tuff", "minecraft:deepslate");
        class_6862<class_2248> baseNether = tag("minecraft:base_stone_nether", "minecraft:netherrack", "minecraft:basalt");

        class_2378<class_6796> placed = new class_2378<>(class_7924.PLACED_FEATURE);
        // Minecraft splits several of these ores into separate upper, middle, lower, large or
        // buried placed features, each with its own count and height shape; here each ore is a
        // single feature with one count and one range.
        List<class_6880<class_6796>> ores = List.of(
                ore(placed, "minecraft:ore_coal", 17, 20, 0, 128, stoneOre, "minecraft:coal_ore", deepslateOre, "minecraft:deepslate_coal_ore"),
                ore(placed, "minecraft:ore_iron", 9, 10, -64, 72, stoneOre, "minecraft:iron_ore", deepslateOre, "minecraft:deepslate_iron_ore"),
                ore(placed, "minecraft:ore_copper", 10, 16, -16, 112, stoneOre, "minecraft:copper_ore", deepslateOre, "minecraft:deepslate_copper_ore"),
                ore(placed, "minecraft:ore_gold", 9, 4, -64, 32, stoneOre, "minecraft:gold_ore", deepslateOre, "minecraft:deepslate_gold_ore"),
                ore(placed, "minecraft:ore_redstone", 8, 4, -64, 15, stoneOre, "minecraft:redstone_ore", deepslateOre, "minecraft:deepslate_redstone_ore"),
                ore(placed, "minecraft:ore_lapis", 7, 2, -32, 32, stoneOre, "minecraft:lapis_ore", deepslateOre, "minecraft:deepslate_lapis_ore"),
                ore(placed, "minecraft:ore_diamond", 8, 7, -64, 16, stoneOre, "minecraft:diamond_ore", deepslateOre, "minecraft:deepslate_diamond_ore"));
        List<class_6880<class_6796>> rocks = List.of(
                ore(placed, "minecraft:ore_andesite", 64, 2, 0, 60, baseOverworld, "minecraft:andesite"),
                ore(placed, "minecraft:ore_diorite", 64, 2, 0, 60, baseOverworld, "minecraft:diorite"),
                ore(placed, "minecraft:ore_granite", 64, 2, 0, 60, baseOverworld, "minecraft:granite"));
        List<class_6880<class_6796>> netherOres = List.of(
                ore(placed, "minecraft:ore_quartz_nether", 14, 16, 10, 117, baseNether, "minecraft:nether_quartz_ore"),
                ore(placed, "minecraft:ore_gold_nether", 10, 10, 10, 117, baseNether, "minecraft:nether_gold_ore"));

        class_2378<class_1959> biomes = new class_2378<>(class_7924.BIOME);
        List<class_6880<class_1959>> overworldBiomes = new ArrayList<>();
        for (String id : new String[]{"minecraft:plains", "minecraft:forest", "minecraft:desert"}) {
            List<class_6880<class_6796>> features = new ArrayList<>(ores);
            // The desert has no andesite, diorite and granite blobs.
            if (!id.equals("minecraft:desert")) features.addAll(rocks);
            overworldBiomes.add(biomes.register(class_2960.method_12829(id), biome(features)));
        }
        class_6880<class_1959> netherWastes = biomes.register(class_2960.method_12829("minecraft:nether_wastes"), biome(netherOres));

        class_2378<class_5363> dimensions = new class_2378<>(class_7924.field_41224);
        dimensions.register(class_5363.field_25412.method_29177(), new class_5363(Set.of(
                overworldBiomes.get(0).key(), overworldBiomes.get(1).key(), overworldBiomes.get(2).key())));
        dimensions.register(class_5363.field_25413.method_29177(), new class_5363(Set.of(netherWastes.key())));

        class_5455 registryManager = new class_5455();
        registryManager.add(biomes);
        registryManager.add(dimensions);
        BiomeModificationImpl.INSTANCE.finalizeWorldGen(registryManager);

        Level overworld = new Level("minecraft:overworld", 4, new class_5284(true),
                pos -> overworldBiomes.get(Math.floorMod(Math.floorDiv(pos.method_10263(), 64) * 7 + Math.floorDiv(pos.method_10260(), 64) * 13, 3)));
        Level nether = new Level("minecraft:the_nether", 2, new class_5284(false), pos -> netherWastes);
        for (Level level : List.of(overworld, nether)) {
            level.generate();
            level.printCounts();
        }

        if (client) {
            for (String id : new String[]{"minecraft:stone", "minecraft:deepslate", "minecraft:andesite", "minecraft:iron_ore"}) {
                class_2248 block = block(id);
                class_2680 state = block.method_9564();
                class_2338 pos = new class_2338(0, 0, 0);
                System.out.println("Renderer " + id + ": opacity " + block.getOpacity(state, overworld.chunk(pos), pos)
                        + ", render type " + block.getRenderType(state) + ", side invisible " + block.isSideInvisible(state, state));
            }
        }
    }

    private static class_1959 biome(List<class_6880<class_6796>> features) {
        List<class_6885<class_6796>> steps = new ArrayList<>();
        steps.add(new class_6885<>(features));
        return new class_1959(new class_5485(steps));
    }

    /** One dimension: a square of chunks around the origin, generated one after another. */
    static final class Level {
        final String name;
        final int radius;
        final class_5284 settings;
        final java.util.function.Function<class_2338, class_6880<class_1959>> biomeAt;
        final Map<class_1923, class_2839> proto = new LinkedHashMap<>();
        final Map<class_1923, class_2818> full = new LinkedHashMap<>();
        final class_2794 generator = new class_2794();

        Level(String name, int radius, class_5284 settings, java.util.function.Function<class_2338, class_6880<class_1959>> biomeAt) {
            this.name = name;
            this.radius = radius;
            this.settings = settings;
            this.biomeAt = biomeAt;
        }

        boolean nether() {
            return name.equals("minecraft:the_nether");
        }

        class_2791 chunk(class_2338 pos) {
            class_1923 at = new class_1923(pos.method_10263() >> 4, pos.method_10260() >> 4);
            class_2818 done = full.get(at);
            return done != null ? new class_2821(done) : proto.get(at);
        }

        void generate() {
            class_3541 noise = new class_3541(new class_6575(SEED));
            for (int cx = -radius; cx < radius; cx++) {
                for (int cz = -radius; cz < radius; cz++) {
                    class_2839 chunk = new class_2839(new class_1923(cx, cz));
                    fill(chunk, noise);
                    proto.put(chunk.method_12004(), chunk);
                }
            }
            for (class_2839 chunk : new ArrayList<>(proto.values())) {
                generator.generateFeatures(new Region(this, chunk.method_12004()), chunk, new class_5138());
                full.put(chunk.method_12004(), new class_2818(chunk));
                proto.remove(chunk.method_12004());
            }
        }

        /** Deepslate below 0 and stone up to 63 (netherrack from 0 to 127 in the nether), air above. */
        void fill(class_2839 chunk, class_3541 noise) {
            class_2680 stone = class_2246.field_10340.method_9564();
            class_2680 deepslate = block("minecraft:deepslate").method_9564();
            class_2680 netherrack = class_2246.field_10515.method_9564();
            boolean veins = settings.oreVeins();
            int x0 = chunk.method_12004().field_9181 * 16;
            int z0 = chunk.method_12004().field_9180 * 16;
            for (int x = x0; x < x0 + 16; x++) {
                for (int z = z0; z < z0 + 16; z++) {
                    // Nether chunks share the overworld's column from y -64 to 319 here, while
                    // Minecraft's nether spans y 0 to 255.
                    for (int y = nether() ? 0 : -64; y < (nether() ? 128 : 64); y++) {
                        class_2338 pos = new class_2338(x, y, z);
                        // The switch to deepslate is sharp at y 0 here, while Minecraft blends
                        // deepslate into stone at random between y 0 and 8.
                        class_2680 state = nether() ? netherrack : y < 0 ? deepslate : stone;
                        if (veins && !nether() && Math.abs(noise.method_22416(x / 24.0, y / 24.0, z / 24.0)) < 0.05 && y >= -60 && y <= 50) {
                            state = veinBlock(x, y, z);
                        }
                        chunk.setBlockState(pos, state, false);
                    }
                }
            }
        }

        /** The plain large vein pattern: copper in granite above 0, iron in tuff below. */
        static class_2680 veinBlock(int x, int y, int z) {
            int roll = Math.floorMod((x * 73856093) ^ (y * 19349663) ^ (z * 83492791), 100);
            // Iron veins fill every height from y -60 to -1 here, while Minecraft's iron veins
            // stop at y -8.
            boolean copper = y >= 0;
            String id = roll < 3 ? (copper ? "minecraft:raw_copper_block" : "minecraft:raw_iron_block")
                    : roll < 20 ? (copper ? "minecraft:copper_ore" : "minecraft:deepslate_iron_ore")
                    : (copper ? "minecraft:granite" : "minecraft:tuff");
            return block(id).method_9564();
        }

        void printCounts() {
            Map<String, Integer> counts = new TreeMap<>();
            for (class_2818 chunk : full.values()) {
                int x0 = chunk.method_12004().field_9181 * 16;
                int z0 = chunk.method_12004().field_9180 * 16;
                for (int y = class_2791.MIN_Y; y < class_2791.MIN_Y + class_2791.HEIGHT; y++) {
                    for (int x = x0; x < x0 + 16; x++) {
                        for (int z = z0; z < z0 + 16; z++) {
                            class_2960 id = class_7923.field_41175.method_10221(chunk.method_8320(new class_2338(x, y, z)).method_26204());
                            counts.merge(id.toString(), 1, Integer::sum);
                        }
                    }
                }
            }
            System.out.println("Dimension " + name + " (" + full.size() + " chunks):");
            counts.forEach((id, n) -> System.out.println("  " + id + " " + n));
        }
    }

    /** The chunks around the one whose features are placed; writes outside them are dropped. */
    static final class Region implements class_5281 {
        final Level level;
        final class_1923 center;

        Region(Level level, class_1923 center) {
            this.level = level;
            this.center = center;
        }

        @Override
        public class_2791 method_22350(class_2338 pos) {
            class_2791 chunk = chunkOrNull(pos);
            if (chunk == null) throw new IllegalStateException("Chunk outside the region: " + pos);
            return chunk;
        }

        private class_2791 chunkOrNull(class_2338 pos) {
            int dx = (pos.method_10263() >> 4) - center.field_9181;
            int dz = (pos.method_10260() >> 4) - center.field_9180;
            return Math.abs(dx) > 1 || Math.abs(dz) > 1 ? null : level.chunk(pos);
        }

        @Override
        public class_6880<class_1959> method_23753(class_2338 pos) {
            return level.biomeAt.apply(pos);
        }

        @Override
        public long method_8412() {
            return SEED;
        }

        @Override
        public class_2680 method_8320(class_2338 pos) {
            class_2791 chunk = chunkOrNull(pos);
            // A read outside the three-by-three chunks gives air here, while Minecraft's chunk
            // region throws for a chunk out of its bounds.
            return chunk == null ? class_2246.field_10124.method_9564() : chunk.method_8320(pos);
        }

        @Override
        public void setBlockState(class_2338 pos, class_2680 state) {
            class_2791 chunk = chunkOrNull(pos);
            if (chunk != null) chunk.method_12010(pos, state, false);
        }
    }
}
