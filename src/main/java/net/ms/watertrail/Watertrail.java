package net.ms.watertrail;

import net.fabricmc.api.ModInitializer;

/**
 * Nothing is set up here; all behaviour is registered in WatertrailClient.
 */
public class Watertrail implements ModInitializer {
	@Override
	public void onInitialize() {
		// This code runs as soon as Minecraft is in a mod-load-ready state.
		// However, some things (like resources) may still be uninitialized.
		// Proceed with mild caution.

		// We have no use for that :(
	}
}
