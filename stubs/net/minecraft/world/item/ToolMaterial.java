// Stand-in for Minecraft 1.21.4's ToolMaterial.
package net.minecraft.world.item;

public record ToolMaterial() {
}
