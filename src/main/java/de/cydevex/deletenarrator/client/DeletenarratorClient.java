package de.cydevex.deletenarrator.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Client entrypoint; needs no setup because the mixins apply all changes.
 */
@Environment(EnvType.CLIENT)
public class DeletenarratorClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// No client initialization required; narrator is disabled via mixins.
	}
}
