/*
 * Dispatches the init-manager event, with Kotlin's Unit as its empty payload, when the bootstrap
 * method of class_7923 returns.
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
public abstract class RegistriesMixin {

    private static boolean inited = false;

    @Inject(method = "bootstrap", at = @At("RETURN"))
    private static void injected(CallbackInfo ci) {
        // The flag lets only the first return of bootstrap dispatch the event, so later calls
        // return without firing it again.
        if (inited) return;
        inited = true;

        Events.INSTANCE.getOnInitManager().dispatch(Unit.INSTANCE);
    }
}
