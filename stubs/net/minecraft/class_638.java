// Stand-in for Minecraft's ClientWorld (class_638), whose state a start or a test sets.
package net.minecraft;

import java.util.*;

public class class_638 {
	public boolean raining, rainReachesPlayer;
	public class_5321<class_1937> dimension = new class_5321<>();
	public final class_1959 biome = new class_1959();
	public final List<class_2394> particles = new ArrayList<>();

	public boolean method_8419() {
		return raining;
	}

	/**
	 * Ignores pos; Minecraft checks rain at that position.
	 */
	public boolean method_8311(class_2338 pos) {
		return raining && rainReachesPlayer;
	}

	public class_5321<class_1937> method_27983() {
		return dimension;
	}

	public class_6880<class_1959> method_23753(class_2338 pos) {
		return () -> biome;
	}

	public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
		particles.add(particle);
	}
}
