/*
 * Loads the mod once through Host, then gives each test a fresh player and world on the shared
 * client singleton, sets their fields, runs ticks and checks Playertrails, counted particles and
 * sounds, and the armour colour. Playertrails is read through static getters, so its state
 * outlives a test.
 */
import net.minecraft.*;
import net.ms.watertrail.client.mixin.ArmorWetMixin;
import org.junit.jupiter.api.*;

import static java.util.Collections.frequency;
import static net.ms.watertrail.client.trails.Playertrails.*;
import static org.junit.jupiter.api.Assertions.*;

class WatertrailTest {
	static int packs;
	final class_746 player = new class_746();
	final class_638 world = new class_638();

	@BeforeAll
	static void load() throws Exception {
		packs = Host.load().packs.size();
	}

	// Dries off, through ticks, whatever an earlier test left.
	@BeforeEach
	void reset() {
		class_310.method_1551().field_1724 = player;
		class_310.method_1551().field_1687 = world;
		player.effects.add(class_1294.field_5918);
		// 1400 ticks is more than the 1200 at which a later test shows the trail stops growing.
		Host.tick(1400);
		// Cleared after the dry-off so its output isn't counted by the test.
		world.particles.clear();
		player.sounds.clear();
	}

	void leaveLava() {
		player.inLava = true;
		Host.tick(5);
		player.inLava = false;
		// These 130 dry ticks span the 120 falling-lava drips the next test counts.
		Host.tick(130);
	}

	@Test
	void loadsTheEntrypointsAndTheMixinThatFabricModJsonNames() throws Exception {
		assertEquals(1, packs);
		assertEquals(ArmorWetMixin.class, Host.mixin());
	}

	@Test
	void waterDripsEachTickWhileTheTrailRunsDown() {
		player.touchingWater = true;
		Host.tick(40);
		assertEquals(40, getWaterT());
		player.touchingWater = false;
		// The test expects a drip particle and sound on 39 of these 45 ticks, one fewer than the
		// waterT of 40.
		Host.tick(45);
		assertEquals(39, frequency(world.particles, class_2398.field_18306));
		assertEquals(39, frequency(player.sounds, class_3417.field_28035));
		assertFalse(isWet());
	}

	@Test
	void leavingLavaWithFireResistanceGives120TicksOfFallingLava() {
		leaveLava();
		assertEquals(120, frequency(world.particles, class_2398.field_18304));
		assertEquals(120, frequency(player.sounds, class_3417.field_28034));
	}

	@Test
	void armourDarkensWithWetnessTo30PercentAt1200() throws Exception {
		player.touchingWater = true;
		Host.tick(1200);
		// Each RGB channel is scaled to 30 percent, rounded down, with alpha kept: 0x80 to 0x26,
		// 0x60 to 0x1C, 0xA0 to 0x30.
		assertEquals(0x80261C30, Host.armour(0x808060A0));
	}

	@Test
	void rainWetsOnlyWhileItReachesThePlayer() {
		world.raining = true;
		Host.tick(10);
		assertEquals(0, getWaterT());
		world.rainReachesPlayer = true;
		Host.tick(10);
		assertEquals(10, getWaterT());
	}

	@Test
	void theTrailStopsGrowingAt1200AndTheNetherClearsIt() {
		player.touchingWater = true;
		Host.tick(1250);
		assertEquals(1200, getWaterT());
		world.dimension = class_1937.field_25180;
		Host.tick(1);
		assertEquals(0, getWaterT());
		assertFalse(isWet());
	}

	@Test
	void lavaWithoutFireResistanceLeavesNoTrail() {
		player.effects.clear();
		leaveLava();
		assertTrue(world.particles.isEmpty());
	}

	@Test
	void frostSetsInBelow015AndLiftsAt018AndLightensArmour() throws Exception {
		player.touchingWater = true;
		world.biome.temperature = 0.15f;
		// Exactly 0.15 does not set frost; 0.14 does.
		Host.tick(1);
		assertFalse(getFrost());
		world.biome.temperature = 0.14f;
		Host.tick(600);
		// Each RGB channel lands halfway to 0xFF, rounded down: 0x80 to 0xBF, 0x60 to 0xAF, 0xA0
		// to 0xCF.
		assertEquals(0xFFBFAFCF, Host.armour(0xFF8060A0));
		player.touchingWater = false;
		// 0.17 lies between the thresholds, so frost stays even out of water until 0.18.
		world.biome.temperature = 0.17f;
		Host.tick(1);
		assertTrue(getFrost());
		world.biome.temperature = 0.18f;
		Host.tick(1);
		assertFalse(getFrost());
	}

	@Test
	void beforeAnyPlayerOrWorldATickDoesNothingAndArmourIsUnchanged() throws Exception {
		player.touchingWater = true;
		Host.tick(10);
		class_310.method_1551().field_1687 = null;
		Host.tick(1);
		class_310.method_1551().field_1687 = world;
		class_310.method_1551().field_1724 = null;
		Host.tick(1);
		assertEquals(10, getWaterT());
		assertEquals(0xFF8060A0, Host.armour(0xFF8060A0));
	}
}
