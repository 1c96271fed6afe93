/*
 * Brackets the finalizeWorldGen method of Fabric's biome modification with two events, dispatching
 * the same class_5455 argument to the before listeners at its start and to the after listeners at
 * its end.
 */
package ru.solrovio.ore_veins.mixins;

import net.fabricmc.fabric.impl.biome.modification.BiomeModificationImpl;
import net.minecraft.class_5455;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.solrovio.event.Events;

@Mixin(BiomeModificationImpl.class)
public abstract class BiomeModificationImplMixin {


    @Inject(method = "finalizeWorldGen", at = @At("HEAD"))
    private void finalizeWorldGenHead(class_5455 registryManager, CallbackInfo ci) {
        Events.INSTANCE.getOnBeforeBiomeModification().dispatch(registryManager);
    }


    /**
     * TAIL places the hook just before the method's final return, so the after event does not fire
     * if finalizeWorldGen throws.
     */
    @Inject(method = "finalizeWorldGen", at = @At("TAIL"))
    private void finalizeWorldGenTail(class_5455 registryManager, CallbackInfo ci) {
        Events.INSTANCE.getOnAfterBiomeModification().dispatch(registryManager);
    }

}
