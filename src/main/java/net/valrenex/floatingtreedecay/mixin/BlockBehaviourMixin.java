package net.valrenex.floatingtreedecay.mixin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.valrenex.floatingtreedecay.config.ModConfig;
import net.valrenex.floatingtreedecay.util.AxeItemChild;
import net.valrenex.floatingtreedecay.util.ModBlockProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmlandBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Injected into every block's base behaviour, so each hook first filters for log states carrying
 * the mod's properties.
 */
@Mixin(BlockBehaviour.class)
public abstract class BlockBehaviourMixin {

	/**
	 * Enable random tick on unstable, non-persistent logs.
	 */
	@Inject(method = "isRandomlyTicking", at = @At(value = "RETURN"), cancellable = true)
	private void isRandomlyTicking(BlockState state, CallbackInfoReturnable<Boolean> cir) {
		// Only logs that are neither stable nor persistent receive random ticks, so grounded trees
		// add no random-tick cost.
		if (state.hasProperty(ModBlockProperties.STABLE_LOG) 
				&& state.hasProperty(ModBlockProperties.PERSISTENT_LOG)
				&& !state.getValue(ModBlockProperties.PERSISTENT_LOG)
				&& !state.getValue(ModBlockProperties.STABLE_LOG)) {
			cir.setReturnValue(true);
		}
	}

	/**
	 * If a stable log state is affected by a new block, then trigger a scheduled block tick.
	 */
	@Inject(method = "updateShape", at = @At(value = "RETURN"))
	private void updateShape(BlockState state, LevelReader level, ScheduledTickAccess scheduledTickAccess, BlockPos pos, Direction direction, BlockPos neighborPos, BlockState neighborState, RandomSource random, CallbackInfoReturnable<BlockState> cir) {
		// Only run on the server
		if (!(level instanceof ServerLevel)) return;
		// Move on if block is not log
		if (!floating_tree_decay$isLog(state)) return;
		if (state.hasProperty(ModBlockProperties.PERSISTENT_LOG) && state.hasProperty(ModBlockProperties.STABLE_LOG)) {
			// Skip processing if it's a persistent log
			if (state.getValue(ModBlockProperties.PERSISTENT_LOG)) return;
			// Move on if state is not stable
			if (!state.getValue(ModBlockProperties.STABLE_LOG)) return;
			// Trigger a tick to re-check stability if the neighbor gets destroyed
			if (neighborState.isAir()) {
				// Only stable logs reschedule, and only when a neighbour became air. The one-tick
				// delay runs the flood fill after the change is applied.
				scheduledTickAccess.scheduleTick(pos, state.getBlock(), 1);
			} 
		}
		
	}

	/**
	 * Handles state of blocks that received a scheduled tick.
	 */
	@Inject(method = "tick", at = @At(value = "HEAD"))
	private void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random, CallbackInfo ci) {
		// Mark the stability of the block
		floating_tree_decay$markStability(level, pos);
	}

	/**
	 * Handles the random tick of the block by removing the block if it is unstable.
	 */
	@Inject(method = "randomTick", at = @At(value = "HEAD"), cancellable = true)
	private void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random, CallbackInfo ci) {
		// Move on if block is not log
		if (!floating_tree_decay$isLog(state)) return;
		if (state.hasProperty(ModBlockProperties.PERSISTENT_LOG) && state.hasProperty(ModBlockProperties.STABLE_LOG)) {
			// Skip processing if it's a persistent or stable log
			if (state.getValue(ModBlockProperties.PERSISTENT_LOG)) return;
			if (state.getValue(ModBlockProperties.STABLE_LOG)) return;
			// Decrement the delay of decay if it's above 1
			if (state.hasProperty(ModBlockProperties.DECAY_DELAY)) {
				// Each random tick spends one point of delay without removal. Removal is
				// considered only once the delay is 1 or less.
				int currentDelay = state.getValue(ModBlockProperties.DECAY_DELAY);
				if (currentDelay > 1) {
					level.setBlock(pos, state.setValue(ModBlockProperties.DECAY_DELAY, currentDelay - 1), 3);
					return;
				}	
			}
			// Decay speed modifier
			float chance = ModConfig.getDecaySpeed();
			// With decaySpeed 0.25, about three of four eligible ticks are cancelled and the log
			// stays. Cancelling also skips the vanilla random tick.
			if (random.nextFloat() > chance) {
				ci.cancel();
				return;
			}
			// Drop the default drop of the block if enabled
			if (ModConfig.getIsBlockDropsEnabled()) {
				// Drops are spawned here because the removal below passes false and drops nothing.
				Block.dropResources(state, level, pos);
			}
			// Set the state to decayed by breaking the block without drops
			level.removeBlock(pos, false);
		}
	}
	
	/**
	 * Handles the mark stability of tree logs, by checking for connectivity to the ground.
	 */
	@Unique
	private void floating_tree_decay$markStability(ServerLevel level, BlockPos startPos) {
		// Breadth-first search over logs touching in any of the 26 surrounding positions,
		// including diagonals.
		Queue<BlockPos> queue = new LinkedList<>();
		Set<BlockPos> visited = new HashSet<>();
		List<BlockPos> allLogs = new ArrayList<>();

		queue.add(startPos);
		// Positions are marked visited when queued, not when polled, so no log is queued twice.
		visited.add(startPos);

		boolean leavesFound = false;
		boolean connectedToGround = false;

		while (!queue.isEmpty()) {
			BlockPos current = queue.poll();
			allLogs.add(current);
			// Checked right after adding, so a group can hold one more than the limit. For
			// example, 200 lets the 201st log in before giving up.
			if (allLogs.size() > ModConfig.getMaxTreeSize()) {
				// Treat trees that are too large as stable
				connectedToGround = true;
				break;
			}
			// One log directly above ground supports the whole connected group.
			if (floating_tree_decay$isGround(level.getBlockState(current.below()))) {
				connectedToGround = true;
			}
			if (allLogs.size() > ModConfig.getMaxTreeSize()) {
				break;
			}

			for (int x = -1; x <= 1; x++) {
				for (int y = -1; y <= 1; y++) {
					for (int z = -1; z <= 1; z++) {
						if (x == 0 && y == 0 && z == 0) continue;

						BlockPos neighborPos = current.offset(x, y, z);
						if (!visited.contains(neighborPos)) {
							BlockState neighborState = level.getBlockState(neighborPos);

							// If the neighbor is leaves and is not persistent, mark as connected to leaves
							if (neighborState.is(BlockTags.LEAVES) 
									&& neighborState.hasProperty(BlockStateProperties.PERSISTENT) 
									&& !neighborState.getValue(BlockStateProperties.PERSISTENT)) {
								leavesFound = true;
							}

							if (floating_tree_decay$isLog(neighborState)) {
								visited.add(neighborPos);
								queue.add(neighborPos);
							}
						}
					}
				}
			}
		}

		// Mark all logs with the stability state after processing
		for (BlockPos logPos : allLogs) {
			// The start position may not be a log, so every position is re-checked before it is
			// written.
			BlockState logState = level.getBlockState(logPos);
			if (floating_tree_decay$isLog(logState)) {
				// Set stable state based on findings
				BlockState nextState = logState.setValue(ModBlockProperties.STABLE_LOG, connectedToGround);
				// Skip properties when config option is on
				if (ModConfig.isExistingWorldCompat() && !leavesFound) {
					// Set every log to stable and persistent
					if (nextState.hasProperty(ModBlockProperties.STABLE_LOG)) {
						nextState = nextState.setValue(ModBlockProperties.STABLE_LOG, true);
					}
					if (nextState.hasProperty(ModBlockProperties.PERSISTENT_LOG)) {
						nextState = nextState.setValue(ModBlockProperties.PERSISTENT_LOG, true);
					}
				}
				// Only add delay if not connected to the ground
				else if (!connectedToGround && nextState.hasProperty(ModBlockProperties.DECAY_DELAY)) {
					// Set log to decaying state
					if (nextState.hasProperty(ModBlockProperties.STABLE_LOG)) {
						nextState = nextState.setValue(ModBlockProperties.STABLE_LOG, false);
					}
					// Only set if it's not already decaying (otherwise it will increase the value each tick)
					if (logState.getValue(ModBlockProperties.DECAY_DELAY) == 0) {
						nextState = nextState.setValue(ModBlockProperties.DECAY_DELAY, ModConfig.getTicksUntilDecay());	
					}
				}
				// Only set the block if something actually changed
				if (!logState.equals(nextState)) {
					level.setBlock(logPos, nextState, 3);	
				}
			}
		}
	}
	
	/**
	 * Check for types of ground that is acceptable for stripped logs.
	 */
	@Unique
	private static boolean floating_tree_decay$isGround(BlockState state) {
		// Only the block directly below each log is tested, so stone or sand beneath gives no
		// support.
		return state.is(BlockTags.DIRT)
				|| state.getBlock() instanceof FarmlandBlock
				|| state.is(BlockTags.NYLIUM)
				|| state.is(Blocks.MYCELIUM)
				|| state.is(Blocks.SOUL_SOIL)
				|| state.is(Blocks.NETHERRACK);
	}

	/**
	 * Check if the state is a log.
	 * Will check for any stripped logs from the stripping rules of the axe item.
	 */
	@Unique
	private boolean floating_tree_decay$isLog(BlockState state) {
		// Stripped logs are found among the values of the axe's stripping map.
		return state.is(BlockTags.LOGS) || AxeItemChild.getStrippables().containsValue(state.getBlock());
	}

}
