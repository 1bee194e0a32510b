/*
 * Runs the mod's jobs through ClientHost and checks the result of each: the entrypoints it
 * creates, the narrator after a mode change, the accessibility options, the screen that is finally
 * shown, and the data packs made. Each test builds its own ClientHost or generator, so no state
 * carries from one test to another.
 */
package de.cydevex.deletenarrator;

import static org.junit.Assert.*;

import java.util.Arrays;

import de.cydevex.deletenarrator.client.DeletenarratorClient;
import de.cydevex.deletenarrator.mixin.client.MixinNarratorManager;
import host.ClientHost;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.*;

import org.junit.Test;

/** Runs each job of the mod through the example's host. */
public class DeletenarratorTest {
	@Test
	public void entrypointsAreCreatedAndRun() throws Exception {
		// runEntrypoints returns instances in the order fabric.mod.json lists them, so get(0)
		// checks only the first of each kind.
		assertTrue(ClientHost.runEntrypoints("main").get(0) instanceof Deletenarrator);
		assertTrue(ClientHost.runEntrypoints("client").get(0) instanceof DeletenarratorClient);
	}

	@Test
	public void narratorStaysInactiveAfterModeChange() throws Exception {
		ClientHost host = new ClientHost();
		MixinNarratorManager manager = host.makeNarratorManager();
		// Switching the mode to ALL must leave both the narrator given to the manager and the
		// manager itself inactive.
		manager.method_1792(class_4065.ALL);
		assertFalse(host.narrator.active());
		assertFalse(manager.method_1791());
	}

	@Test
	public void narratorOptionIsLeftOut() throws Exception {
		ClientHost host = new ClientHost();
		class_315 options = new class_315();
		// method_41839 gives showSubtitles, narrator, autoJump; the injection drops narrator,
		// leaving the two names asserted below.
		class_7172<?>[] listed = host.returnAccessibilityOptions(options, class_4189.method_41839(options));
		assertEquals("[showSubtitles, autoJump]", Arrays.toString(listed));
		// An array that already lacks the narrator comes back unchanged.
		assertArrayEquals(listed, host.returnAccessibilityOptions(options, listed));
	}

	@Test
	public void onboardingScreenGivesWayToTitleScreen() throws Exception {
		ClientHost host = new ClientHost();
		// The screen passes through the ModifyVariable handler before method_1507 stores it.
		host.setScreen(new class_8032());
		assertTrue(host.client.screen instanceof class_442);
		class_437 other = new class_437();
		host.setScreen(other);
		assertSame(other, host.client.screen);
		// Null passes through the handler as null.
		host.setScreen(null);
		assertNull(host.client.screen);
	}

	@Test
	public void dataGenerationMakesOnePack() throws Exception {
		FabricDataGenerator generator = new FabricDataGenerator();
		// The generator is passed as the argument of each datagen entrypoint's method.
		ClientHost.runEntrypoints("fabric-datagen", generator);
		assertEquals(1, generator.packs.size());
	}
}
