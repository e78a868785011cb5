package net.ms.watertrail.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.ms.watertrail.client.trails.Playertrails;

@Environment(EnvType.CLIENT)
public class WatertrailClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// This code runs as soon as Minecraft is in a mod-load-ready state.
		// However, some things (like resources) may still be uninitialized.
		// Proceed with mild caution.
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Playertrails.tick reads both fields without null checks, so it must only run when
			// both are set.
			if (client.field_1724 == null || client.field_1687 == null) return;
			Playertrails.tick(client);
		});

	}
}
