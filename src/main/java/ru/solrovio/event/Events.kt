/*
 * Global signals for manager initialisation, for before and after biome modification (each
 * carrying a class_5455), and for chunk generation.
 */
package ru.solrovio.event

import net.minecraft.class_5455
import ru.solrovio.misc.Signal
import ru.solrovio.ore_veins.generate.ChunkGenerateEvent

object Events {

	val onInitManager = Signal<Unit>()
	val onBeforeBiomeModification = Signal<class_5455>()
	val onAfterBiomeModification = Signal<class_5455>()

	val onChunkGenerateEvent = Signal<ChunkGenerateEvent>()

}
