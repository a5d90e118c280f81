// Stand-in for Minecraft's Blocks. The stripped log is a log only through the axe's stripping map.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    public static final Block AIR = new Block(Properties.of());
    public static final Block DIRT = register(new Block(Properties.of()), BlockTags.DIRT);
    public static final Block FARMLAND = new FarmlandBlock(Properties.of());
    public static final Block CRIMSON_NYLIUM = register(new Block(Properties.of()), BlockTags.NYLIUM);
    public static final Block MYCELIUM = new Block(Properties.of());
    public static final Block SOUL_SOIL = new Block(Properties.of());
    public static final Block NETHERRACK = new Block(Properties.of());
    public static final Block OAK_LOG = register(new RotatedPillarBlock(Properties.of()), BlockTags.LOGS);
    /**
     * Left out of LOGS here, so is(BlockTags.LOGS) is false for it, while in the game stripped oak
     * logs are in that tag.
     */
    public static final Block STRIPPED_OAK_LOG = new RotatedPillarBlock(Properties.of());
    public static final Block OAK_LEAVES = register(new LeavesBlock(Properties.of()), BlockTags.LEAVES);

    private static Block register(Block block, TagKey<Block> tag) {
        tag.members().add(block);
        return block;
    }
}
