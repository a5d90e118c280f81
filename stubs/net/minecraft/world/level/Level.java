// Stand-in for Minecraft's Level: blocks, neighbour shape updates, chunks, and the drops spawned.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;

public class Level implements LevelReader, ScheduledTickAccess {
    public final RandomSource random = RandomSource.create();
    public final List<Block> drops = new ArrayList<>();
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<List<Integer>, ChunkAccess> chunks = new HashMap<>();
    private final boolean isClientSide;

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    // Unless flag 16 is set, each neighbour's shape is updated with the new state, and what it returns is kept.
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        if ((flags & 16) == 0) {
            for (Direction direction : Direction.values()) {
                BlockPos neighborPos = pos.relative(direction);
                BlockState neighbor = getBlockState(neighborPos);
                BlockState updated = neighbor.updateShape(this, this, neighborPos, direction.getOpposite(), pos, state, random);
                if (!updated.equals(neighbor)) setBlock(neighborPos, updated, flags);
            }
        }
        // Always true here, whereas Minecraft's setBlock returns false when the position already
        // held that state.
        return true;
    }

    /**
     * isMoving is ignored and air is always set here; Minecraft's removeBlock puts the position's
     * fluid back and adds flag 64 when moving.
     */
    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    public ChunkAccess getChunk(BlockPos pos) {
        return chunks.computeIfAbsent(List.of(pos.x() >> 4, pos.z() >> 4), key -> new ChunkAccess());
    }

    // A client level drops scheduled ticks; the server runs them.
    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
    }
}
