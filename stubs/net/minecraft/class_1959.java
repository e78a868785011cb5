// Stand-in for Minecraft's Biome (class_1959).
package net.minecraft;

public class class_1959 {
	public float temperature = 0.8f;

	public float method_8712() {
		return temperature;
	}
}
