/*
 * Runs at the tail of Fabric's finalizeWorldGen and dispatches the onAfterBiomeModification event
 * through the shared Events object, so its listeners run only after biome modification has
 * finished.
 */
package ru.solrovio.ore_veins.mixins;

import kotlin.Unit;

import net.fabricmc.fabric.impl.biome.modification.BiomeModificationImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.solrovio.event.Events;

@Mixin(BiomeModificationImpl.class)
public abstract class AfterBiomeModification {

    @Inject(
            method = "finalizeWorldGen(Lnet/minecraft/util/registry/DynamicRegistryManager;Lnet/minecraft/world/level/LevelProperties;)V",
            at = @At("TAIL")
    )
    private void injected(CallbackInfo ci) {
        // The event carries no data, so Kotlin's Unit singleton is the payload.
        Events.INSTANCE.getOnAfterBiomeModification().dispatch(Unit.INSTANCE);
    }

}
