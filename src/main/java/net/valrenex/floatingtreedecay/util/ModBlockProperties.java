package net.valrenex.floatingtreedecay.util;

import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * The block state properties the mod adds to logs.
 */
public class ModBlockProperties {
	public static final BooleanProperty STABLE_LOG = BooleanProperty.create("stable");
	public static final BooleanProperty PERSISTENT_LOG = BooleanProperty.create("persistent");
	// The range of the ticksUntilDecay slider.
	public static final IntegerProperty DECAY_DELAY = IntegerProperty.create("decay_delay", 0, 100);
}
