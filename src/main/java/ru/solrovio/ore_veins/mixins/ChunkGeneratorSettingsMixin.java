/*
 * Replaces whatever the oreVeins method of class_5284 returns with the enableVanillaOreVeins flag
 * from the server config.
 */
package ru.solrovio.ore_veins.mixins;

import net.minecraft.class_5284;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.solrovio.ore_veins.config.ServerModConfigSupplier;

@Mixin(class_5284.class)
public class ChunkGeneratorSettingsMixin {

    /**
     * At RETURN the original method has already run; cancellable is needed for setReturnValue,
     * which discards that result in favour of the config flag.
     */
    @Inject(method = "oreVeins", at = @At("RETURN"), cancellable = true)
    private void oreVeins(CallbackInfoReturnable<Boolean> cir) {


        cir.setReturnValue(ServerModConfigSupplier.INSTANCE.getConfig().getEnableVanillaOreVeins());
    }

}
