// Plays Fabric Loader and Minecraft for Watertrail: loads the mod as Fabric Loader does and plays ticks through it.
import com.google.gson.*;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.minecraft.*;
import net.ms.watertrail.client.trails.Playertrails;

import static java.util.Collections.frequency;

/**
 * Reads a JSON object from the classpath root; an absent resource gives a null stream, which the
 * reader rejects with an exception.
 */
public class Host {
	static JsonObject read(String resource) {
		return JsonParser.parseReader(new InputStreamReader(Host.class.getResourceAsStream("/" + resource))).getAsJsonObject();
	}

	/**
	 * Instantiates each class listed under main, client and fabric-datagen, in that order, through
	 * its public no-argument constructor and runs its initializer; all three arrays must exist,
	 * and every datagen entrypoint shares the returned generator, whose packs callers count.
	 */
	public static FabricDataGenerator load() throws Exception {
		FabricDataGenerator generator = new FabricDataGenerator();
		JsonObject entrypoints = read("fabric.mod.json").getAsJsonObject("entrypoints");
		for (String kind : List.of("main", "client", "fabric-datagen")) {
			for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
				Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
				switch (kind) {
					case "main" -> ((ModInitializer) entrypoint).onInitialize();
					case "client" -> ((ClientModInitializer) entrypoint).onInitializeClient();
					default -> ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
				}
			}
		}
		return generator;
	}

	// Finds the mixin as Mixin does.
	public static Class<?> mixin() throws Exception {
		// Uses the first mixin config named in fabric.mod.json and the first entry of that
		// config's client list, joined to the config's package.
		JsonObject config = read(read("fabric.mod.json").getAsJsonArray("mixins").get(0).getAsString());
		return Class.forName(config.get("package").getAsString() + "." + config.getAsJsonArray("client").get(0).getAsString());
	}

	public static int armour(int color) throws Exception {
		Method handler = mixin().getDeclaredMethod("onArmorColor", int.class);
		handler.setAccessible(true);
		// mixin() runs twice here, rereading both JSON files, and the handler, reached through
		// setAccessible, is invoked on a new instance.
		return (int) handler.invoke(mixin().getConstructor().newInstance(), color);
	}

	/**
	 * Each iteration fires END_CLIENT_TICK once with the client singleton; zero or negative times
	 * fires nothing.
	 */
	public static void tick(int times) {
		for (int i = 0; i < times; i++) ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(class_310.method_1551());
	}

	public static void main(String[] args) throws Exception {
		System.out.println(load().packs.size() + " pack");
		class_746 player = new class_746();
		class_638 world = new class_638();
		class_5321<class_1937> overworld = world.dimension;
		player.effects.add(class_1294.field_5918);
		// This tick and the title line come before the player and world are attached to the
		// client.
		tick(1);
		print("title", player, world);
		class_310.method_1551().field_1724 = player;
		class_310.method_1551().field_1687 = world;
		// Each argument is kind:ticks or kind:ticks:temperature, e.g. rain:10:0.1 makes rain reach
		// the player for 10 ticks at temperature 0.1; temperature defaults to 0.8, and a kind
		// other than water, rain, lava or nether turns all four conditions off.
		for (String step : args) {
			String[] part = step.split(":");
			player.touchingWater = part[0].equals("water");
			world.raining = world.rainReachesPlayer = part[0].equals("rain");
			player.inLava = part[0].equals("lava");
			world.dimension = part[0].equals("nether") ? class_1937.field_25180 : overworld;
			world.biome.temperature = part.length > 2 ? Float.parseFloat(part[2]) : 0.8f;
			// Cleared per step so the printed counts cover only that step's ticks.
			player.sounds.clear();
			world.particles.clear();
			tick(Integer.parseInt(part[1]));
			print(step, player, world);
		}
	}

	static void print(String step, class_746 player, class_638 world) throws Exception {
		System.out.printf("%s waterT=%d wet=%b inWater=%b frost=%b falling_water=%d falling_lava=%d drip_water=%d drip_lava=%d armour=%08X%n",
				step, Playertrails.getWaterT(), Playertrails.isWet(), Playertrails.isInWater(), Playertrails.getFrost(),
				frequency(world.particles, class_2398.field_18306), frequency(world.particles, class_2398.field_18304),
				frequency(player.sounds, class_3417.field_28035), frequency(player.sounds, class_3417.field_28034), armour(0xFF8060A0));
	}
}
