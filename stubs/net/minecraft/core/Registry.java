// Stand-in for Minecraft's Registry; a DeferredRegister keeps the entries it creates.
package net.minecraft.core;

public interface Registry<T> {
}
