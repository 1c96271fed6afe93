/*
 * Once class_2794 has run generateFeatures for a chunk, this hook puts the structure accessor, the
 * world, the world's method_8412 value as the seed and the chunk's method_12004 value into a
 * ChunkGenerateEvent and dispatches it.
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
public abstract class ChunkGeneratorMixin {

    /**
     * With TAIL, the event only fires after the original feature pass for this chunk has finished.
     */
    @Inject(method = "generateFeatures", at = @At(value = "TAIL"))
    private void injected(class_5281 world, class_2791 chunk, class_5138 structureAccessor, CallbackInfo ci) {
        long seed = world.method_8412();
        Events.INSTANCE.getOnChunkGenerateEvent().dispatch(new ChunkGenerateEvent(structureAccessor, world, seed, chunk.method_12004()));
    }
}
