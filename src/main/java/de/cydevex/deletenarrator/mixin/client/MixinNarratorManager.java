/*
 * Swaps the Narrator that the class_333 constructor would get from Narrator.getNarrator() for a
 * stub whose methods do nothing and report inactive. It also replaces the bodies of several
 * class_333 methods with empty ones, a constant false, or a log line. The constructor redirect and
 * the overwrites work independently of each other.
 */
package de.cydevex.deletenarrator.mixin.client;

import com.mojang.text2speech.Narrator;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_333;
import net.minecraft.class_4065;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Environment(EnvType.CLIENT)
@Mixin(class_333.class)
public class MixinNarratorManager {
    /**
     * Shared static logger named "DeleteNarrator", written to by both the constructor redirect and
     * method_1792.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("DeleteNarrator");

    /**
     * Replaces the Narrator obtained in the constructor with a no-op one.
     */
    @Redirect(
            method = "<init>(Lnet/minecraft/class_310;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/mojang/text2speech/Narrator;getNarrator()Lcom/mojang/text2speech/Narrator;"
            )
    )
    private Narrator disableNarratorInit() {
        // Logged on each class_333 construction, since the redirect fires every time the
        // constructor reaches the getNarrator call.
        LOGGER.info("DeleteNarrator: Suppressing Narrator library initialization.");
        // Return a dummy no-op Narrator instead of the real one.
        return new Narrator() {
            @Override public void say(String msg, boolean interrupt, float volume) {}
            @Override public void clear() {}
            // Returns false, so any caller that checks this stub sees it as inactive.
            @Override public boolean active() { return false; }
            @Override public void destroy() {}
        };
    }

    /**
     * Turns the remaining narrator methods into no-ops.
     */
    @Overwrite
    public boolean method_1791() { return false; }

    @Overwrite
    public void method_1793() { }

    @Overwrite
    public void method_20371() { }

    @Overwrite
    public void method_44708(class_2561 text) { }

    @Overwrite
    public void method_47976(class_2561 text) { }

    @Overwrite
    public void method_52183(boolean narratorEnabled) { }

    /**
     * Ignores narrator mode changes and only logs them.
     */
    @Overwrite
    public void method_1792(class_4065 mode) {
        // The mode is only logged, never stored or passed on; a null mode is printed as null by
        // the placeholder.
        LOGGER.info("DeleteNarrator: Ignored Narrator mode change to {}", mode);
    }
}
