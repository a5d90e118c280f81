// Stand-in for Minecraft 1.21.4's Entity.
package net.minecraft.world.entity;

public class Entity {
}
