/*
 * Adds a step at the tail of method_12102 in class_2794 that bundles its world and class_5138
 * arguments into a ChunkGenerateEvent and dispatches it through Events for each chunk that method
 * handles.
 */
package ru.solrovio.ore_veins.mixins;

import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_5138;
import net.minecraft.class_5281;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.solrovio.event.Events;
import ru.solrovio.ore_veins.generate.ChunkGenerateEvent;

@Mixin(class_2794.class)
public abstract class BiomeGenerateFeatures {

    @Inject(
            method = "method_12102(Lnet/minecraft/class_5281;Lnet/minecraft/class_2791;Lnet/minecraft/class_5138;)V",
            at = @At("TAIL")
    )
    private void injected(class_5281 world, class_2791 chunk, class_5138 structureAccessor, CallbackInfo ci) {
        // The long read from the world becomes the event's seed field.
        long seed = world.method_8412();
        // The chunk itself is not passed on, only the value from its method_12004.
        Events.INSTANCE.getOnChunkGenerateEvent().dispatch(
                new ChunkGenerateEvent(structureAccessor, world, seed, chunk.method_12004())
        );
    }

}
