// Stand-in for Minecraft's StatusEffects (class_1294).
package net.minecraft;

public class class_1294 {
	/**
	 * Each comp_349 call makes a new effect, unlike Minecraft.
	 */
	public static final class_6880<class_1291> field_5918 = class_1291::new;
}
