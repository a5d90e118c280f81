// Stand-in for Minecraft's FarmlandBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * No moisture property or ticking here, unlike the game's farmland.
 */
public class FarmlandBlock extends Block {
    public FarmlandBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
