/*
 * Filters the option array returned by the static method_41839 of class_4189, dropping the entry
 * that is the same object as gameOptions.method_42476() and keeping the rest in their original
 * order.
 */
package de.cydevex.deletenarrator.mixin.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_315;
import net.minecraft.class_4189;
import net.minecraft.class_7172;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_4189.class)
public class MixinAccessibilityOptionsScreen {

    @Inject(
            method = "method_41839(Lnet/minecraft/class_315;)[Lnet/minecraft/class_7172;",
            at = @At("RETURN"),
            cancellable = true
    )
    private static void removeNarratorOption(class_315 gameOptions, CallbackInfoReturnable<class_7172<?>[]> cir) {
        class_7172<?>[] options = cir.getReturnValue();
        
        // Arrays.asList gives a fixed-size view, so it is copied into an ArrayList before removeIf
        // can shrink it.
        List<class_7172<?>> newOptions = new ArrayList<>(Arrays.asList(options));
        
        // Remove the narrator option
        newOptions.removeIf(option -> option == gameOptions.method_42476());
        
        // A zero-length array lets toArray allocate one of exact size, e.g. seven options with one
        // removed gives six.
        cir.setReturnValue(newOptions.toArray(new class_7172[0]));
    }
}
