package net.valrenex.floatingtreedecay.persistence;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * Each platform keeps the positions of player-placed logs in its own chunk data attachment.
 */
public interface ChunkLogPositionsAttachmentAccess {

    void markPlayerPlaced(Level level, BlockPos pos);

    boolean isPlayerPlaced(Level level, BlockPos pos);

    void unmarkPlayerPlaced(Level level, BlockPos pos);
}
