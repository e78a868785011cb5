// Stand-in for Minecraft's ArmorFeatureRenderer (class_970), the mixin's target.
package net.minecraft;

public class class_970 {
}
