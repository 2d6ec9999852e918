// Part of the game stand-in: loads the mod as Forge does, once per process.
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Reads META-INF/mods.toml, finds the classes beside it, constructs the @Mod class, registers every
 * @Mod.EventBusSubscriber class for this (client) distribution on its bus, then posts the menu
 * registry event and the client setup.
 */
public class ModLoader {
	private static String modId;
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new IForgeRegistry<>();

	public static String modId() {
		return modId;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static synchronized void load() {
		if (modId != null)
			return;
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		URL toml = loader.getResource("META-INF/mods.toml");
		if (toml == null)
			throw new IllegalStateException("No META-INF/mods.toml on the class path");
		try {
			// Only the first modId in the file is read, so a second mod declared in the same
			// mods.toml is never loaded, unlike Forge, which loads every mod entry.
			Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
			if (!m.find())
				throw new IllegalStateException("mods.toml names no modId");
			modId = m.group(1);
			List<Class<?>> classes = new ArrayList<>();
			for (String name : classNames(toml))
				classes.add(Class.forName(name, false, loader));
			Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
					.orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class"));
			modClass.getConstructor().newInstance();
			for (Class<?> c : classes) {
				Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
				if (subscriber == null || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
					continue;
				Class.forName(c.getName(), true, loader);
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? Bus.MOD : Bus.FORGE).register(c);
			}
			// Only the menu type registry event and client setup are posted here; Forge also posts
			// the other registries' events and further lifecycle events such as common setup.
			Bus.MOD.post(new RegistryEvent.Register<>((Class) MenuType.class, (IForgeRegistry) MENU_TYPES));
			FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
			Bus.MOD.post(clientSetup);
			clientSetup.runWork();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The classes in the folder or jar that holds META-INF/mods.toml. */
	private static List<String> classNames(URL toml) throws IOException {
		List<String> names = new ArrayList<>();
		if (toml.getProtocol().equals("jar")) {
			try (JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
				jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).forEach(n -> names.add(n.replace('/', '.').replaceAll("\\.class$", "")));
			}
		} else {
			try {
				Path root = Path.of(toml.toURI()).getParent().getParent();
				try (Stream<Path> files = Files.walk(root)) {
					files.filter(p -> p.toString().endsWith(".class"))
							.forEach(p -> names.add(root.relativize(p).toString().replace(java.io.File.separatorChar, '.').replaceAll("\\.class$", "")));
				}
			} catch (URISyntaxException e) {
				throw new IOException(e);
			}
		}
		names.sort(null);
		return names;
	}
}
