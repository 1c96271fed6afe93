/*
 * Counts block placements by hooking the start of class_2821's setBlockState, keeping a running
 * total plus two tallies that each match either of two block constants; the counters are static,
 * so every instance adds to the same totals.
 */
package ru.solrovio.ore_veins.mixins;

import java.util.concurrent.atomic.AtomicLong;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2821;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2821.class)
public class WrapperProtoChunkMixin {

    /**
     * AtomicLong keeps concurrent increments from being lost; volatile covers only the reference.
     */
    private static volatile AtomicLong totalCounter = new AtomicLong();
    private static volatile AtomicLong ironCounter = new AtomicLong();
    private static volatile AtomicLong copperCounter = new AtomicLong();

    // Counts every block placed during generation, plus two groups of tracked blocks
    @Inject(at = @At("HEAD"), method = "setBlockState")
    private void setBlockState(class_2338 pos, class_2680 state, boolean moved, CallbackInfoReturnable<class_2680> cir) {
        totalCounter.incrementAndGet();
        // The two groups are checked independently, and a non-matching block leaves that group's
        // counter unchanged.
        if (state.method_26204() == class_2246.field_10212 || state.method_26204() == class_2246.field_29027) {
            ironCounter.incrementAndGet();
        }
        if (state.method_26204() == class_2246.field_27120 || state.method_26204() == class_2246.field_29221) {
            copperCounter.incrementAndGet();
        }
    }
}
