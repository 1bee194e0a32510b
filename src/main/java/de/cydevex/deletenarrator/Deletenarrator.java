package de.cydevex.deletenarrator;

import net.fabricmc.api.ModInitializer;

/**
 * Common entrypoint, kept empty because every change comes from mixins.
 */
public class Deletenarrator implements ModInitializer {
    @Override
    public void onInitialize() {
        // Nothing to initialize; narrator is disabled via mixins.
    }
}
