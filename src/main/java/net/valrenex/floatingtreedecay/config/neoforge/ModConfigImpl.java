/*
 * Holds the mod's settings as static MidnightConfig entries in one general category, each read
 * through a static getter that returns the field's current value.
 */
package net.valrenex.floatingtreedecay.config.neoforge;

import eu.midnightdust.lib.config.MidnightConfig;

/**
 * Config class for MidnightLib implementation.
 */
public class ModConfigImpl extends MidnightConfig {
	public static final String GENERAL = "general";
	
	/**
	 * Slider from 0 to 1. It acts as a chance against a random float in randomTick, so 1 lets
	 * every eligible decay check proceed and 0.25 lets about a quarter through.
	 */
	@Entry(category= GENERAL, isSlider = true, min = 0, max = 1)
	public static float decaySpeed = 1f;
	public static float getDecaySpeed() { 
		return decaySpeed;
	}

	@Entry(category= GENERAL, isSlider = true, min = 0, max = 100)
	public static int ticksUntilDecay = 2;
	public static int getTicksUntilDecay() {
		return ticksUntilDecay;
	}
	
	@Entry(category= GENERAL)
	public static boolean isBlockDropsEnabled = true;
	public static boolean getIsBlockDropsEnabled() {
		return isBlockDropsEnabled;
	}
	
	@Entry(category= GENERAL)
	public static int maxTreeSize = 200;
	public static int getMaxTreeSize() {
		return maxTreeSize;
	}
	
	@Entry(category= GENERAL)
	public static boolean existingWorldCompat = false;
	public static boolean isExistingWorldCompat() {
		return existingWorldCompat;
	}
}
