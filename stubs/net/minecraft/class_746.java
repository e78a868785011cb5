// Stand-in for Minecraft's ClientPlayerEntity (class_746), whose state a start or a test sets.
package net.minecraft;

import java.util.*;

public class class_746 {
	public boolean touchingWater, inLava;
	public final Set<class_6880<class_1291>> effects = new HashSet<>();
	public final List<class_3414> sounds = new ArrayList<>();

	public boolean method_5799() {
		return touchingWater;
	}

	public boolean method_5771() {
		return inLava;
	}

	public boolean method_6059(class_6880<class_1291> effect) {
		return effects.contains(effect);
	}

	public class_2338 method_24515() {
		return new class_2338();
	}

	/**
	 * Always zero here, unlike Minecraft, which gives the player's position.
	 */
	public double method_23317() { return 0; }
	public double method_23318() { return 0; }
	public double method_23321() { return 0; }

	public void method_5783(class_3414 sound, float volume, float pitch) {
		sounds.add(sound);
	}
}
