// Stand-in for Minecraft (not served by any registry): the vanilla blocks that the mod's data and the stand-in world name.
package net.minecraft;

public final class class_2246 {
    private static class_2248 register(String path) {
        class_2248 block = new class_2248();
        class_7923.field_41175.register(class_2960.method_43902("minecraft", path), block);
        return block;
    }

    public static final class_2248 field_10124 = register("air");
    public static final class_2248 field_10340 = register("stone");
    public static final class_2248 field_10515 = register("netherrack");
    public static final class_2248 field_10212 = register("iron_ore");
    public static final class_2248 field_29027 = register("deepslate_iron_ore");
    public static final class_2248 field_27120 = register("copper_ore");
    public static final class_2248 field_29221 = register("deepslate_copper_ore");

    static {
        // Registers only these few blocks, each a bare class_2248 with one state, unlike
        // Minecraft, which registers every vanilla block with its own settings.
        for (String path : new String[]{
                "deepslate", "tuff", "gravel", "granite", "diorite", "andesite", "calcite", "dirt", "sand", "grass",
                "grass_block", "obsidian", "basalt", "lava", "bedrock", "raw_iron_block", "raw_copper_block",
                "coal_ore", "deepslate_coal_ore", "gold_ore", "deepslate_gold_ore", "redstone_ore",
                "deepslate_redstone_ore", "lapis_ore", "deepslate_lapis_ore", "diamond_ore", "deepslate_diamond_ore",
                "emerald_ore", "deepslate_emerald_ore", "nether_quartz_ore", "nether_gold_ore"}) {
            register(path);
        }
    }
}
