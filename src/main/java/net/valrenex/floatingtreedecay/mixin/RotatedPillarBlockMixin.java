/*
 * Extends RotatedPillarBlock through Mixin with three extra state properties. The injection into
 * createBlockStateDefinition adds them while the Block constructor builds the state definition.
 * They therefore already exist when the injection at the end of the RotatedPillarBlock constructor
 * replaces the default state with their starting values.
 */
package net.valrenex.floatingtreedecay.mixin;

import net.valrenex.floatingtreedecay.util.ModBlockProperties;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gives logs, wood, stems, hyphae and their stripped forms the mod's properties.
 */
@Mixin(RotatedPillarBlock.class)
public abstract class RotatedPillarBlockMixin extends Block {

	/**
	 * Mixin never calls this constructor; Java requires it because Block has no no-argument
	 * constructor.
	 */
	private RotatedPillarBlockMixin(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Inject(method = "createBlockStateDefinition", at = @At(value = "TAIL"))
	private void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder, CallbackInfo ci) {
		// setValue in init throws for a property the state lacks, so these three must be added
		// here first.
		builder.add(ModBlockProperties.STABLE_LOG, ModBlockProperties.PERSISTENT_LOG, ModBlockProperties.DECAY_DELAY);
	}

	/**
	 * Logs start stable, not persistent and with no decay delay.
	 */
	@Inject(method = "<init>", at = @At(value = "TAIL"))
	private void init(BlockBehaviour.Properties properties, CallbackInfo ci) {
		this.registerDefaultState(this.defaultBlockState()
				.setValue(ModBlockProperties.STABLE_LOG, true)
				.setValue(ModBlockProperties.PERSISTENT_LOG, false)
				.setValue(ModBlockProperties.DECAY_DELAY, 0));
	}
}
