/*
 * Stores player-placed log positions per chunk as a serialized chunk data attachment holding a
 * list of block positions, so they persist with the chunk. The init method must be called with the
 * mod event bus before the attachment supplier is read. Each access method resolves the chunk
 * containing the position and reads or replaces that list.
 */
package net.valrenex.floatingtreedecay.neoforge.persistence;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.valrenex.floatingtreedecay.persistence.ChunkLogPositionsAttachmentAccess;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class NeoForgePlayerPlacedLogProtection implements ChunkLogPositionsAttachmentAccess {

    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "floating_tree_decay");

    public static final Supplier<AttachmentType<List<BlockPos>>> PLAYER_LOG_POSITIONS =
            ATTACHMENTS.register("player_log_positions", () ->
                    AttachmentType.<List<BlockPos>>builder(() -> new ArrayList<>())
                            .serialize(Codec.list(BlockPos.CODEC))
                            .build()
            );

    public static void init(IEventBus modEventBus) {
        ATTACHMENTS.register(modEventBus);
    }

    @Override
    public void markPlayerPlaced(Level level, BlockPos pos) {
        ChunkAccess chunk = level.getChunk(pos);
        // The stored list is copied and the copy is written back with setData rather than mutated
        // in place. Duplicates are not checked, so marking a position twice stores it twice.
        List<BlockPos> list = new ArrayList<>(chunk.getData(PLAYER_LOG_POSITIONS.get()));
        list.add(pos);
        chunk.setData(PLAYER_LOG_POSITIONS.get(), list);
    }

    @Override
    public boolean isPlayerPlaced(Level level, BlockPos pos) {
        return level.getChunk(pos).getData(PLAYER_LOG_POSITIONS.get()).contains(pos);
    }

    @Override
    public void unmarkPlayerPlaced(Level level, BlockPos pos) {
        ChunkAccess chunk = level.getChunk(pos);
        List<BlockPos> list = new ArrayList<>(chunk.getData(PLAYER_LOG_POSITIONS.get()));
        // This removes only the first matching entry, so a position marked twice stays marked
        // after one unmark.
        list.remove(pos);
        chunk.setData(PLAYER_LOG_POSITIONS.get(), list);
    }
}
