/*
 * Rewrites the screen argument at the start of method_1507 in class_310, so a class_8032 passed in
 * is swapped for a new class_442 built with true, while every other screen, null included, passes
 * through unchanged.
 */
package de.cydevex.deletenarrator.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_8032;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class MixinMinecraftClient {

    @ModifyVariable(method = "method_1507(Lnet/minecraft/class_437;)V", at = @At("HEAD"), argsOnly = true)
    private class_437 replaceOnboardingScreen(class_437 screen) {
        if (screen instanceof class_8032) {
            // Show the TitleScreen instead of the onboarding screen
            return new class_442(true);
        }
        return screen;
    }
}
