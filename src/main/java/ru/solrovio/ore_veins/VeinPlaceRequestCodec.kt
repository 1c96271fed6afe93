/*
 * Turns a parsed SummaryData config into one flat list of vein placement requests. Each overworld
 * entry maps to exactly one builder call chosen by its vein type, while nether entries keep only
 * the RICH type and drop the rest. Overworld requests come first in the returned list, followed by
 * the nether ones.
 */
package ru.solrovio.ore_veins

import ru.solrovio.ore_veins.config.SummaryData
import ru.solrovio.ore_veins.config.VeinType
import ru.solrovio.ore_veins.config.detail.VeinRequestBuilder
import ru.solrovio.ore_veins.types.VeinPlaceRequest

object VeinPlaceRequestCodec {
    fun encode(data: SummaryData): List<VeinPlaceRequest> {
        val overworld = data.overworld.map {
            val frequency = it.frequency
            val density = it.density
            val baseOre = it.baseOre ?: ""
            when (it.type) {
                VeinType.MINERAL -> VeinRequestBuilder.overworldMineralOreRequest(frequency, density, baseOre, it.strictly)
                VeinType.RICH -> VeinRequestBuilder.overworldRichOreRequest(frequency, density, baseOre, it.strictly)
                // KIMBERLITE builds a column request, which takes no strictly flag.
                VeinType.KIMBERLITE -> VeinRequestBuilder.overworldColumnRequest(frequency, density, baseOre)
                VeinType.RICH_POTATO -> VeinRequestBuilder.overworldRichPotatoOreRequest(frequency, density, baseOre, it.strictly)
            }
        }
        val nether = data.nether
            .mapNotNull {
                // Any nether type other than RICH yields null and is skipped by mapNotNull.
                if (it.type == VeinType.RICH) {
                    val frequency = it.frequency
                    val density = it.density
                    val baseOre = it.baseOre ?: ""
                    VeinRequestBuilder.netherRichOreRequest(frequency, density, baseOre, it.brimstoneOre, it.blueOre)
                } else null
            }

        return overworld + nether
    }
}
