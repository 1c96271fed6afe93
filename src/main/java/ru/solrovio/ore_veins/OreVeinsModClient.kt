/*
 * Client-side entry point whose initializer does nothing, so the client adds no setup of its own.
 */
package ru.solrovio.ore_veins

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
object OreVeinsModClient : ClientModInitializer {
    override fun onInitializeClient() {
    }
}
