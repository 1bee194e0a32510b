// Stand-in for Fabric Loader with Mixin and a client's first start, the example: it calls each
// mixin handler where Mixin would inject it.
package host;

import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.text2speech.Narrator;

import de.cydevex.deletenarrator.mixin.client.MixinNarratorManager;
import net.minecraft.*;

import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class ClientHost {
	public final class_310 client = new class_310();
	/** What the narrator manager got in place of Narrator.getNarrator(). */
	public Narrator narrator;
	private final List<Class<?>> mixins = new ArrayList<>();

	/** Loads the mixins of the config that fabric.mod.json names. */
	public ClientHost() throws Exception {
		JsonObject config = read(read("fabric.mod.json").getAsJsonArray("mixins").get(0).getAsString());
		for (JsonElement name : config.getAsJsonArray("client")) {
			mixins.add(Class.forName(config.get("package").getAsString() + "." + name.getAsString()));
		}
	}

	private static JsonObject read(String resource) throws Exception {
		try (InputStreamReader reader = new InputStreamReader(ClientHost.class.getResourceAsStream("/" + resource))) {
			return new JsonParser().parse(reader).getAsJsonObject();
		}
	}

	/** Creates and runs the entrypoints that fabric.mod.json lists for a kind. */
	public static List<Object> runEntrypoints(String kind, Object... args) throws Exception {
		List<Object> entrypoints = new ArrayList<>();
		for (JsonElement name : read("fabric.mod.json").getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
			Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
			entrypoint.getClass().getInterfaces()[0].getMethods()[0].invoke(entrypoint, args);
			entrypoints.add(entrypoint);
		}
		return entrypoints;
	}

	/** The mixin handler with the annotation, reached as Mixin reaches it. */
	private Method handler(Class<? extends Annotation> annotation) {
		Method handler = mixins.stream().flatMap(mixin -> Arrays.stream(mixin.getDeclaredMethods()))
				.filter(method -> method.isAnnotationPresent(annotation)).findFirst().orElseThrow();
		handler.setAccessible(true);
		return handler;
	}

	/** Makes the narrator manager, its constructor redirected. */
	public MixinNarratorManager makeNarratorManager() throws Exception {
		Method redirect = handler(Redirect.class);
		MixinNarratorManager manager = (MixinNarratorManager) redirect.getDeclaringClass().getConstructor().newInstance();
		narrator = (Narrator) redirect.invoke(manager);
		return manager;
	}

	/** Shows a screen through method_1507, its argument modified at HEAD. */
	public void setScreen(class_437 screen) throws Exception {
		Method modify = handler(ModifyVariable.class);
		client.method_1507((class_437) modify.invoke(modify.getDeclaringClass().getConstructor().newInstance(), screen));
	}

	/** What class_4189.method_41839 returns after the injection at its RETURN. */
	public class_7172<?>[] returnAccessibilityOptions(class_315 options, class_7172<?>[] returned) throws Exception {
		CallbackInfoReturnable<class_7172<?>[]> callback = new CallbackInfoReturnable<>("method_41839", true, returned);
		handler(Inject.class).invoke(null, options, callback);
		return callback.getReturnValue();
	}

	public static void main(String[] args) throws Exception {
		runEntrypoints("main");
		runEntrypoints("client");
		ClientHost host = new ClientHost();
		MixinNarratorManager manager = host.makeNarratorManager();
		manager.method_44708(new class_2561());
		manager.method_1792(class_4065.ALL);
		System.out.println("Narrator active: " + manager.method_1791());
		host.setScreen(new class_8032());
		System.out.println("Screen shown: " + host.client.screen.getClass().getSimpleName());
		class_315 options = new class_315();
		System.out.println("Accessibility options: " + List.of(host.returnAccessibilityOptions(options, class_4189.method_41839(options))));
	}
}
