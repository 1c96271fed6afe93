/*
 * Counts block state writes on class_2818 instances, as ProtoChunkMixin does for class_2839 but
 * with its own static counters. Each setBlockState call adds one to the total, and states whose
 * block is field_10212 or field_29027, or field_27120 or field_29221, add one to the iron or the
 * copper tally.
 */
package ru.solrovio.ore_veins.mixins;

import java.util.concurrent.atomic.AtomicLong;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2818;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2818.class)
public class WorldChunkMixin {
    /**
     * AtomicLong lets concurrent callers increment a counter without losing counts.
     */
    private static volatile AtomicLong totalCounter = new AtomicLong();
    private static volatile AtomicLong ironCounter = new AtomicLong();
    private static volatile AtomicLong copperCounter = new AtomicLong();


    /**
     * HEAD counts each call before the original method runs, whatever that method then does with
     * it.
     */
    @Inject(method = "setBlockState", at = @At("HEAD"))
    private void setBlockState(class_2338 pos, class_2680 state, boolean moved, CallbackInfoReturnable<class_2680> cir) {
        totalCounter.incrementAndGet();

        if (state.method_26204() == class_2246.field_10212 || state.method_26204() == class_2246.field_29027) {
            ironCounter.incrementAndGet();
        }


        if (state.method_26204() == class_2246.field_27120 || state.method_26204() == class_2246.field_29221) {
            copperCounter.incrementAndGet();
        }
    }


}
