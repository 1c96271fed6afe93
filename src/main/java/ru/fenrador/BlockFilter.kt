package ru.fenrador

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2248
import net.minecraft.class_7923
import ru.solrovio.misc.LOG
import ru.solrovio.ore_veins.analyze.VeinConfigFactory

@Environment(EnvType.CLIENT)
object BlockFilter {


    val hideBlockList: Set<class_2248>
    val luminanceBlockList: Set<class_2248>


    init {
        val config = ClientModConfigProvider.config

        // Read once on first use; with debug off both sets stay empty and every check returns
        // false.
        this.hideBlockList = if (!config.debug) setOf() else parseBlockList(config.hideBlockList, "hideBlockList").toSet()
        this.luminanceBlockList = if (!config.debug) setOf() else parseBlockList(config.luminanceBlockList, "luminanceBlockList").toSet()
    }

    private fun parseBlockList(blockNameList: List<String>, contextName: String): List<class_2248> {

        // A name that throws on parse or lookup is logged and skipped; a null result is skipped
        // silently.
        // The registry gives its default entry for an unknown name, which getBlockOrNull turns
        // into null, so that name is logged and skipped too.
        return blockNameList.mapNotNull {
            val item = runCatching {
                requireNotNull(VeinConfigFactory.getBlockOrNull(class_7923.field_41175, it))
            }
            if (item.isFailure) {
                LOG.warn("$contextName has invalid item: \"$it\"")
            }
            item.getOrNull()
        }
    }

    fun isHideBlock(block: class_2248?): Boolean {
        return block in hideBlockList
    }

    fun isLuminanceBlock(block: class_2248?): Boolean {
        return block in luminanceBlockList
    }
}
