/*
 * Walks every feature list of a biome and turns each placed feature into PlacedInfo records that
 * pair an input block with the block placed in its stead. parseBiome calls parsePlaced with the
 * top-level feature as both root and current. parsePlaced fans out over that feature's configured
 * features. parseConfigured tries three readers in order: ore targets, a sampled block provider,
 * then nested placed features, which recurse into parsePlaced with the same root. Configs of other
 * classes are matched by class-name text and read by reflection through readFieldValue, and the
 * object keeps no state between calls.
 */
package ru.solrovio.ore_veins.analyze

import java.lang.reflect.Field
import ru.solrovio.misc.LOG
import net.minecraft.class_1959
import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2975
import net.minecraft.class_3037
import net.minecraft.class_3124
import net.minecraft.class_3173
import net.minecraft.class_3175
import net.minecraft.class_3798
import net.minecraft.class_3819
import net.minecraft.class_3820
import net.minecraft.class_3825
import net.minecraft.class_4638
import net.minecraft.class_5819
import net.minecraft.class_6796
import net.minecraft.class_6885

object PlacedInfoExtractor {
    fun parseBiome(biome: class_1959): List<PlacedEntry> {
        return biome.method_30970().method_30983().flatMap { featureList ->
            featureList.flatMap {
                val placedKey = it.method_40230().get()
                // The top-level feature is passed as both root and current, and only recursion
                // through nested features makes them differ, so every record keeps the feature the
                // biome lists.
                val placedFeatureRoot = it.comp_349()

                parsePlaced(placedFeatureRoot, placedFeatureRoot).map {
                    PlacedEntry(placedKey, it)
                }
            }
        }
    }

    private fun parsePlaced(rootPlaced: class_6796, currentPlaced: class_6796): List<PlacedInfo> {
        return currentPlaced.method_39643().toList().flatMap { configured ->
            parseConfigured(configured, rootPlaced, currentPlaced)
        }
    }

    /**
     * Returns at the first reader that applies: a non-null ore target list ends the search even
     * when it is empty or none of its rules resolve, so the provider and nested branches are then
     * never tried.
     */
    private fun parseConfigured(configured: class_2975<*, *>, rootPlaced: class_6796, currentPlaced: class_6796): List<PlacedInfo> {
        val feature = configured.comp_333()

        parseOreTargets(feature)?.let { oreTargets ->
            return oreTargets.mapNotNull { oreTarget ->
                val ruleTest = oreTarget.field_29068
                // A rule whose input block can't be resolved is logged and dropped rather than
                // failing the whole feature.
                val inputBlock = getInputBlock(ruleTest)
                if (inputBlock == null) {
                    LOG.warn("Can't parse rule: $ruleTest")
                    return@mapNotNull null
                }

                PlacedInfo(
                    rootPlaced,
                    currentPlaced,
                    inputBlock,
                    oreTarget.field_29069.method_26204(),
                )
            }
        }

        // Sample the block provider at random positions to collect the blocks it can place
        if (configured.comp_332() is class_3173 && feature is class_3175) {
            val blockProvider = feature.comp_156()
            val random = class_5819.method_43047()

            // 0..1000 is inclusive, so 1001 samples are drawn; two coordinates fall in 0 to 999
            // and the last in -100 to 99, and only blocks the provider yields at those positions
            // are found.
            val testBlocks = (0..1000)
                .map {
                    blockProvider.method_23455(
                        random,
                        class_2338(
                            random.method_43048(1000),
                            random.method_43048(1000),
                            random.method_43048(200) - 100,
                        )
                    )
                }.map { it.method_26204() }.distinct()

            // Each distinct sampled block becomes its own record with class_2246.field_10340 as
            // input, the same block getInputBlock returns for the three overworld key names.
            return testBlocks.map {
                PlacedInfo(
                    rootPlaced,
                    currentPlaced,
                    class_2246.field_10340,
                    it,
                )
            }
        }

        parseNestedPlaced(feature)?.let { nestedPlaced ->
            return nestedPlaced.flatMap { nestedPlacedFeature ->
                parsePlaced(rootPlaced, nestedPlacedFeature)
            }
        }

        return listOf()
    }

    /**
     * Returns null when the config yields no nested placed features, and the caller then falls
     * through to an empty list.
     */
    private fun parseNestedPlaced(config: class_3037): List<class_6796>? {
        if (config is class_4638) {
            return listOf(config.comp_155().comp_349())
        }

        // Byg GlobalBiomeFeature
        if (config::class.java.name.contains("GlobalBiomeFeature\$Config")) {
            val clazz: Class<out class_3037?> = config.javaClass
            val field: Field = clazz.getDeclaredField("features")

            // readFieldValue runs inside runCatching, so an access error or a value that isn't a
            // class_6885 becomes a failure and moves the search on to the public fields, while a
            // null value returns null from parseNestedPlaced at once, because the return inside
            // the lambda leaves the enclosing function.
            val declaredValue = runCatching {
                return@runCatching (readFieldValue(field, config) ?: return null).also {
                    if (it !is class_6885<*>) throw Exception("Incorrect format")
                }
            }

            if (declaredValue.isSuccess) {
                // Not sure if we can make sure it returns only PlacedFeature
                @Suppress("UNCHECKED_CAST")
                val holderSet = declaredValue.getOrNull() as class_6885<class_6796>? ?: return null
                val list = holderSet.toList()
                // An empty holder set yields null rather than an empty list, so the caller treats
                // it like no nested features.
                if (list.isEmpty()) return null
                return list.map { it.comp_349() }
            }

            // The first public field found holding a class_6885 wins; fields of other types fail
            // and are skipped, but one holding null ends the search with null.
            for (publicField in clazz.fields) {
                val publicValue = runCatching {
                    return@runCatching (readFieldValue(publicField, config) ?: return null).also {
                        if (it !is class_6885<*>) throw Exception("Incorrect format")
                    }
                }
                if (publicValue.isSuccess) {
                    @Suppress("UNCHECKED_CAST")
                    val holderSet = publicValue.getOrNull() as class_6885<class_6796>? ?: return null
                    val list = holderSet.toList()
                    if (list.isEmpty()) return null
                    return list.map { it.comp_349() }
                }
            }
        }


        return null
    }

    /**
     * Follows the same steps as parseNestedPlaced, but looks for a field named targetStates
     * holding a List and reads its elements as class_3124.class_5876.
     */
    private fun parseOreTargets(config: class_3037): List<class_3124.class_5876>? {
        if (config is class_3124) {
            return config.field_29063
        }

        // Create ConfigDrivenOreFeatureConfiguration
        if (config.javaClass.name
                .contains("ConfigDrivenOreFeatureConfiguration")
        ) {
            val clazz: Class<out class_3037?> = config.javaClass
            val field: Field = clazz.getDeclaredField("targetStates")

            val declaredValue = runCatching {
                return@runCatching (readFieldValue(field, config) ?: return null).also {
                    if (it !is List<*>) throw Exception("Incorrect format")
                }
            }

            if (declaredValue.isSuccess) {
                // The element cast runs outside runCatching, so a list of another element type
                // throws to the caller instead of moving on to the public fields.
                return (declaredValue.getOrNull() as List<*>?)?.map { it as class_3124.class_5876 }
            }

            for (publicField in clazz.fields) {
                val publicValue = runCatching {
                    return@runCatching (readFieldValue(publicField, config) ?: return null).also {
                        if (it !is List<*>) throw Exception("Incorrect format")
                    }
                }
                if (publicValue.isSuccess) {
                    return (publicValue.getOrNull() as List<*>?)?.map { it as class_3124.class_5876 }
                }
            }
        }

        return null
    }

    // Reads the field, temporarily making it accessible when needed
    private fun readFieldValue(field: Field, holder: Any): Any? {
        if (field.canAccess(holder)) {
            return field.get(holder)
        }
        // Reached only when canAccess was false, so switching access off after the read puts the
        // field back as it was found.
        field.setAccessible(true)
        val value = field.get(holder)
        field.setAccessible(false)
        return value
    }

    private fun getInputBlock(ruleTest: class_3825): class_2248? {
        return when (ruleTest) {
            is class_3820 -> ruleTest.field_16870.method_26204()
            is class_3819 -> ruleTest.field_16869
            is class_3798 -> ruleTest.field_16747.let {
                // Matches on the key's text: minecraft:base_stone_nether gives
                // class_2246.field_10515, and a null key becomes the string null and falls to
                // else, so the caller logs and drops the rule.
                when (it?.comp_327().toString()) {
                    "minecraft:stone_ore_replaceables",
                    "minecraft:base_stone_overworld",
                    "minecraft:deepslate_ore_replaceables" -> class_2246.field_10340
                    "minecraft:base_stone_nether" -> class_2246.field_10515
                    else -> null
                }
            }
            else -> null
        }
    }
}
