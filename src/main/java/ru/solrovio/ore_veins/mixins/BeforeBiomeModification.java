/*
 * Dispatches the onInitManager event after the static method_47476 of class_7923 returns, with a
 * static flag so that repeated calls fire it at most once.
 */
package ru.solrovio.ore_veins.mixins;

import kotlin.Unit;

import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.solrovio.event.Events;

@Mixin(class_7923.class)
public abstract class BeforeBiomeModification {

    // Ensures the init event is dispatched only once
    private static boolean inited = false;

    /**
     * RETURN injects before each return of the target, so listeners run after its body has done
     * its work.
     */
    @Inject(
            method = "method_47476()V",
            at = @At("RETURN")
    )
    private static void injected(CallbackInfo ci) {
        if (inited) return;
        // The flag is set before dispatch, so a listener that calls method_47476 again returns
        // early instead of dispatching a second time.
        inited = true;
        Events.INSTANCE.getOnInitManager().dispatch(Unit.INSTANCE);
    }

}
