// Stand-in for Fabric Loader with Mixin and for a client's first start: the example.
// It runs the entrypoints that fabric.mod.json lists and calls each mixin handler where
// Mixin would inject it into the stand-in game; it transforms no class.
package host;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.text2speech.Narrator;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_4065;
import net.minecraft.class_4189;
import net.minecraft.class_437;
import net.minecraft.class_7172;
import net.minecraft.class_8032;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class ClientHost {
	public final class_310 client = new class_310();
	/** What the narrator manager got in place of Narrator.getNarrator(). */
	public Narrator narrator;
	private final List<Class<?>> mixins = new ArrayList<>();

	/** Loads the mixin classes of the mixin config that fabric.mod.json names. */
	public ClientHost() throws Exception {
		JsonObject config = read(read("fabric.mod.json").getAsJsonArray("mixins").get(0).getAsString());
		for (JsonElement name : config.getAsJsonArray("client")) {
			mixins.add(Class.forName(config.get("package").getAsString() + "." + name.getAsString()));
		}
	}

	private static JsonObject read(String resource) throws Exception {
		try (Reader reader = new InputStreamReader(ClientHost.class.getResourceAsStream("/" + resource), StandardCharsets.UTF_8)) {
			return new JsonParser().parse(reader).getAsJsonObject();
		}
	}

	/** Creates and runs the entrypoints that fabric.mod.json lists for a kind. */
	public static List<Object> runEntrypoints(String kind, FabricDataGenerator generator) throws Exception {
		List<Object> entrypoints = new ArrayList<>();
		for (JsonElement name : read("fabric.mod.json").getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
			Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
			if (entrypoint instanceof ModInitializer main) {
				main.onInitialize();
			} else if (entrypoint instanceof ClientModInitializer client) {
				client.onInitializeClient();
			} else {
				((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
			}
			entrypoints.add(entrypoint);
		}
		return entrypoints;
	}

	/** The mixin handler with the annotation, reached through reflection as Mixin reaches it. */
	private Method handler(Class<? extends Annotation> annotation) {
		for (Class<?> mixin : mixins) {
			for (Method method : mixin.getDeclaredMethods()) {
				if (method.isAnnotationPresent(annotation)) {
					method.setAccessible(true);
					return method;
				}
			}
		}
		throw new IllegalStateException("No handler for @" + annotation.getSimpleName());
	}

	/** Makes the narrator manager: the mixed class, its constructor redirected. */
	public Object makeNarratorManager() throws Exception {
		Method redirect = handler(Redirect.class);
		Object manager = redirect.getDeclaringClass().getConstructor().newInstance();
		narrator = (Narrator) redirect.invoke(manager);
		return manager;
	}

	/** Shows a screen through method_1507, its argument modified at HEAD. */
	public void setScreen(class_437 screen) throws Exception {
		Method modify = handler(ModifyVariable.class);
		client.method_1507((class_437) modify.invoke(modify.getDeclaringClass().getConstructor().newInstance(), screen));
	}

	/** Returns from class_4189.method_41839 what the callback holds after the RETURN injection. */
	public class_7172<?>[] returnAccessibilityOptions(class_315 options, class_7172<?>[] returned) throws Exception {
		CallbackInfoReturnable<class_7172<?>[]> callback = new CallbackInfoReturnable<>("method_41839", true, returned);
		handler(Inject.class).invoke(null, options, callback);
		return callback.getReturnValue();
	}

	public static void main(String[] args) throws Exception {
		runEntrypoints("main", null);
		runEntrypoints("client", null);
		ClientHost host = new ClientHost();
		Object manager = host.makeNarratorManager();
		manager.getClass().getMethod("method_44708", class_2561.class).invoke(manager, new class_2561());
		manager.getClass().getMethod("method_1792", class_4065.class).invoke(manager, class_4065.ALL);
		System.out.println("Narrator active: " + manager.getClass().getMethod("method_1791").invoke(manager));
		host.setScreen(new class_8032());
		System.out.println("Screen shown: " + host.client.screen.getClass().getSimpleName());
		class_315 options = new class_315();
		System.out.println("Accessibility options: " + Arrays.toString(host.returnAccessibilityOptions(options, class_4189.method_41839(options))));
	}
}
