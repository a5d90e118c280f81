package net.valrenex.floatingtreedecay.config;

import dev.architectury.injectables.annotations.ExpectPlatform;

import net.valrenex.floatingtreedecay.config.neoforge.ModConfigImpl;

/**
 * Each method forwards to the platform implementation class, whose static signatures must match
 * these exactly.
 */
public class ModConfig {
	/**
	 * Get float value of decay speed.
	 */
	@ExpectPlatform
	@ExpectPlatform.Transformed
	public static float getDecaySpeed() {
		return ModConfigImpl.getDecaySpeed();
	}
	
	/**
	 * Get delay until a floating log is decayed.
	 */
	@ExpectPlatform
	@ExpectPlatform.Transformed
	public static int getTicksUntilDecay() {
		return ModConfigImpl.getTicksUntilDecay();
	}
	
	/**
	 * Get if log's block drop is enabled.
	 */
	@ExpectPlatform
	@ExpectPlatform.Transformed
	public static boolean getIsBlockDropsEnabled() {
		return ModConfigImpl.getIsBlockDropsEnabled();
	}
	
	/**
	 * Get max amount of blocks to search for, does not trigger decay if this threshold is reached.
	 */
	@ExpectPlatform
	@ExpectPlatform.Transformed
	public static int getMaxTreeSize() {
		// Counts every connected log, not just the trunk. Once the count is exceeded, the whole
		// group is treated as grounded.
		return ModConfigImpl.getMaxTreeSize();
	}

	/**
	 * Get if logs without natural leaves nearby should be marked stable and persistent,
	 * for compatibility with existing worlds.
	 */
	@ExpectPlatform
	@ExpectPlatform.Transformed
	public static boolean isExistingWorldCompat() {
		return ModConfigImpl.isExistingWorldCompat();
	}
}
