/*
 * Client-only hooks on class_4970 that make any block accepted by BlockFilter.isHideBlock drop out
 * of rendering. For such a block, opacity becomes 0, the render type becomes
 * class_2464.field_11455 and isSideInvisible reports false. Each hook sets a return value only on
 * a match, so blocks the filter rejects fall through to the original methods.
 */
package ru.solrovio.ore_veins.mixins.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ru.fenrador.BlockFilter;

@Environment(EnvType.CLIENT)
@Mixin(class_4970.class)
public class BlockMixin {

    @Inject(method = "getOpacity", at = @At("HEAD"), cancellable = true)
    private void getOpacity(class_2680 state, class_1922 world, class_2338 pos, CallbackInfoReturnable<Integer> cir) {
        // The cast through Object lets the mixin treat its target instance as a class_2248, and it
        // relies on every instance that reaches here being one.
        class_2248 block = (class_2248) ((Object) this);

        if (BlockFilter.INSTANCE.isHideBlock(block)) {
           cir.setReturnValue(0);
        }
    }

    @Inject(method = "getRenderType", at = @At("HEAD"), cancellable = true)
    private void getRenderType(class_2680 state, CallbackInfoReturnable<class_2464> cir) {
        class_2248 block = (class_2248) ((Object) this);

        if (BlockFilter.INSTANCE.isHideBlock(block)) {
            cir.setReturnValue(class_2464.field_11455);
        }
    }


    /**
     * This hook takes none of the target's arguments and decides from the block alone.
     */
    @Inject(method = "isSideInvisible", at = @At("HEAD"), cancellable = true)
    private void isSideInvisible(CallbackInfoReturnable<Boolean> cir) {
        class_2248 block = (class_2248) ((Object) this);

        if (BlockFilter.INSTANCE.isHideBlock(block)) {
            cir.setReturnValue(false);
        }
    }
}
