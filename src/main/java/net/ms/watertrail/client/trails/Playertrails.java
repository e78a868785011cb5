/*
 * Tracks, once per client tick, how long the local player has been in water or rain and whether
 * the biome is cold, and turns that into countdowns that drive falling particles and a sound. tick
 * updates the shared static counters. getWaterT and getFrost feed the armor tint mixin, which
 * darkens or lightens armor in proportion to waterT. A separate countdown plays different
 * particles and a sound after leaving lava.
 */
package net.ms.watertrail.client.trails;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1294;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_638;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class Playertrails {
    private static boolean currentlyInWater = false;
    /**
     * Counts up once per wet tick, capped at 1200 (60 seconds at 20 ticks per second), and down
     * once per dry tick, so a full soak drips for 1200 ticks.
     */
    private static int waterT = 0;
    private static int waterLevel = 0;
    private static boolean wasInWater = false;
    private static boolean wasInRain = false;
    /**
     * Remaining ticks of lava particles, armed to 120 on the first tick out of lava.
     */
    private static int lavaT = 0;
    private static boolean wasInLava = false;
    private static boolean isWet = false;
    private static boolean isFrost = false;

    public static boolean isInWater() {
        return currentlyInWater;
    }

    public static void tick(class_310 client) {
        class_746 player = client.field_1724;
        class_638 world = client.field_1687;

        boolean inWater = player.method_5799();
        boolean inRain = world.method_8419() && world.method_8311(player.method_24515());
        boolean inLava = player.method_5771() && player.method_6059(class_1294.field_5918);

        // Set before the Nether check, so isInWater stays current there too.
        currentlyInWater = inWater || inRain;

        // Disable trails in the Nether
        if (world.method_27983() == class_1937.field_25180) {
            waterT = 0;
            isWet = false;
            // Returning here also skips all lava handling below.
            return;
        }

        float temperature = world.method_23753(player.method_24515()).comp_349().method_8712();

        if (inWater || inRain) {
            isWet = true;
            //player water level cap
            if (waterLevel<40){
                waterLevel++;
            }
            // Water trail cap at 60 seconds
            if (waterT < 1200) {
                waterT++;

            }

        }
        // Frost turns on below 0.15 only while wet and turns off at 0.18 or above; between the two
        // the previous value holds, so small temperature changes do not flicker the tint.
        if (temperature < 0.15f && (inWater || inRain)) {
            isFrost = true;
            isWet = true;
            // player water level cap
            if (waterLevel<40){
                waterLevel++;
            }
            // Water trail cap at 60 seconds
            if (waterT < 1200) {
                waterT++;

            }

        } else if (temperature >= 0.18f) {
            isFrost = false;
        }


        // While dry, the first dry tick resets waterLevel, then waterT drops by one each tick and
        // isWet clears on the tick after it reaches 0.
        if (isWet && !(inWater || inRain)) {
            if (wasInWater || wasInRain) {
                waterLevel = 0;

            }
            if (waterT > 0) {
                waterT--;
            } else {
                isWet = false;
            }
        }

        if (inLava) {
            lavaT = 0;
        }

        // The block below decrements on this same tick, so particles run for 120 ticks (lavaT 120
        // down to 1).
        if (wasInLava && !inLava) {
            lavaT = 120;
        }

        if (waterT > 0 && !(inWater || inRain)) {
            spawnParticles(client, class_2398.field_18306);
            player.method_5783(class_3417.field_28035, 0.3f, 1.0f);
        }

        if (lavaT > 0) {
            lavaT--;
            spawnParticles(client, class_2398.field_18304);
            player.method_5783(class_3417.field_28034, 0.3f, 1.0f);
        }

        wasInWater = inWater;
        wasInRain = inRain;
        wasInLava = inLava;
    }

    private static void spawnParticles(class_310 client, class_2394 type) {
        class_746 player = client.field_1724;
        // Each axis gets a random offset in [-0.5, 0.5), centred 1.3 above the player's y, and the
        // particle starts moving down at 0.2.
        double x = player.method_23317() + (Math.random() - 0.5);
        double y = player.method_23318() + 1.3 + (Math.random() - 0.5);
        double z = player.method_23321() + (Math.random() - 0.5);
        client.field_1687.method_8406(type, x, y, z, 0, -0.2, 0);
    }

    public static int getWaterT() {
        return waterT;
    }

    public static boolean getFrost() {
        return isFrost;
    }

    public static boolean isWet() {
        return isWet;
    }
}
