/*
 * Counts block state writes on class_2839 instances. Every setBlockState call adds one to a total,
 * and writes of two specific block pairs add one to separate iron and copper tallies. The counters
 * are static, so they add up over all instances for the life of the process.
 */
package ru.solrovio.ore_veins.mixins;

import java.util.concurrent.atomic.AtomicLong;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2839;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2839.class)
public class ProtoChunkMixin {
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
