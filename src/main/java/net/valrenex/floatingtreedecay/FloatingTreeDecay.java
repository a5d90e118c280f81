package net.valrenex.floatingtreedecay;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.BlockEvent;

import net.valrenex.floatingtreedecay.persistence.ChunkLogPositionsAttachmentAccess;
import net.valrenex.floatingtreedecay.util.AxeItemChild;
import net.valrenex.floatingtreedecay.util.ModBlockProperties;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;

public final class FloatingTreeDecay {

	public static final String MOD_ID = "floating_tree_decay";

	// Set by the platform start after init(), to the platform's chunk record of player-placed logs.
	public static ChunkLogPositionsAttachmentAccess ATTACHMENT_ACCESS;

	public static void init() {
		// Logs placed by players never decay
		BlockEvent.PLACE.register((level, blockPos, blockState, entity) -> {
			// Stripped variants count as logs too, which is the same test the decay logic uses.
			if (blockState.is(BlockTags.LOGS) || AxeItemChild.getStrippables().containsValue(blockState.getBlock())) {
				// Only player placements on the server are marked persistent; other placements
				// keep the state as placed.
				if (entity instanceof Player && !level.isClientSide()) {
					level.setBlock(blockPos, blockState.setValue(ModBlockProperties.PERSISTENT_LOG, true), 3);
				}	
			}
			// Never cancels the placement; it only adjusts the placed state.
			return EventResult.pass();
		});
	}

}
