package net.ms.watertrail.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_970;
import net.ms.watertrail.client.trails.Playertrails;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Environment(EnvType.CLIENT)
@Mixin(class_970.class)
public class ArmorWetMixin {

    /**
     * Index 4 is the last int of render(MatrixStack, VertexConsumer, int, int, int), read here as
     * packed ARGB. The tint comes only from static Playertrails state, so every armor render this
     * hook reaches gets the same tint.
     */
    @ModifyArg(
            method = "renderArmorParts",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/render/entity/model/BipedEntityModel;render(" +
                            "Lnet/minecraft/client/util/math/MatrixStack;" +
                            "Lnet/minecraft/client/render/VertexConsumer;" +
                            "III" +
                            ")V"
            ),
            index = 4
    )
    private int onArmorColor(int color) {
        // Without a client player the color passes through unchanged.
        if (class_310.method_1551().field_1724 == null) return color;

        int waterT = Playertrails.getWaterT();
        if (waterT <= 0) return color;

        // Extract original alpha
        int a = (color >> 24) & 0xFF;
        int r, g, b;

        if (Playertrails.getFrost()) {
            // Frost effect - smooth transition using a single value
            float progress = Math.min(1.0f, waterT / 1200f);
            // Example: waterT 600 gives frostness 0.25, so a channel of 100 becomes 138.
            float frostness = progress * 0.5f; // Max lightening of 50%

            // Bring out the original RGB values
            int originalR = (color >> 16) & 0xFF;
            int originalG = (color >> 8) & 0xFF;
            int originalB = color & 0xFF;

            // Lighten RGB values smoothly (move them slightly toward white)
            r = (int)(originalR + (255 - originalR) * frostness);
            g = (int)(originalG + (255 - originalG) * frostness);
            b = (int)(originalB + (255 - originalB) * frostness);

            // Ensure RGB values stay in valid range
            r = Math.min(255, Math.max(0, r));
            g = Math.min(255, Math.max(0, g));
            b = Math.min(255, Math.max(0, b));
        } else {
            // Normal wet effect - use progress metric for smooth darkening
            // Map waterT directly to darkness using a single curve
            float progress = Math.min(1.0f, waterT / 1200f);
            // Darkest at 1200, where 30% of the original brightness remains
            float darkness = 1.0f - (progress * 0.7f);

            r = (int)((color >> 16 & 0xFF) * darkness);
            g = (int)((color >> 8 & 0xFF) * darkness);
            b = (int)((color & 0xFF) * darkness);
        }

        // Reassemble the RGB value while preserving original alpha
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
