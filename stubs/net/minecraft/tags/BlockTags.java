// Stand-in for Minecraft's BlockTags; Blocks fills them.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> LOGS = new TagKey<>("logs");
    public static final TagKey<Block> LEAVES = new TagKey<>("leaves");
    public static final TagKey<Block> DIRT = new TagKey<>("dirt");
    public static final TagKey<Block> NYLIUM = new TagKey<>("nylium");
}
