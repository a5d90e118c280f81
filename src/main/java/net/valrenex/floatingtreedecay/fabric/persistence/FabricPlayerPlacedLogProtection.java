/*
 * Keeps a persistent per-chunk list of positions as a Fabric data attachment, serialized with a
 * list codec of class_2338.field_25064. markPlayerPlaced and unmarkPlayerPlaced copy the chunk's
 * list, edit the copy and write it back with setAttached, while isPlayerPlaced searches the list
 * of the chunk that holds the position.
 */
package net.valrenex.floatingtreedecay.fabric.persistence;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.valrenex.floatingtreedecay.persistence.ChunkLogPositionsAttachmentAccess;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2791;
import net.minecraft.class_2960;

public class FabricPlayerPlacedLogProtection implements ChunkLogPositionsAttachmentAccess {

    /**
     * The initializer makes getAttachedOrCreate return an empty ArrayList for a chunk with no
     * data, and persistent saves the list with the chunk.
     */
    public static final AttachmentType<List<class_2338>> PLAYER_LOG_POSITIONS = AttachmentRegistry.create(
            class_2960.method_60655("floating_tree_decay", "player_log_positions"),
            builder -> builder.persistent(Codec.list(class_2338.field_25064)).initializer(ArrayList::new));

    // Calling this loads the class, which registers the attachment above
    public static void registerPlayerLogAttachment() {
    }

    @Override
    public void markPlayerPlaced(class_1937 level, class_2338 pos) {
        class_2791 chunk = level.method_22350(pos);
        // The copy is edited and set again rather than changed in place; marking a position twice
        // stores it twice.
        List<class_2338> logPosList = new ArrayList<>(chunk.getAttachedOrCreate(PLAYER_LOG_POSITIONS));
        logPosList.add(pos);
        chunk.setAttached(PLAYER_LOG_POSITIONS, logPosList);
    }

    @Override
    public boolean isPlayerPlaced(class_1937 level, class_2338 pos) {
        return level.method_22350(pos).getAttachedOrCreate(PLAYER_LOG_POSITIONS).contains(pos);
    }

    @Override
    public void unmarkPlayerPlaced(class_1937 level, class_2338 pos) {
        class_2791 chunk = level.method_22350(pos);
        List<class_2338> logPosList = new ArrayList<>(chunk.getAttachedOrCreate(PLAYER_LOG_POSITIONS));
        // remove(Object) drops only the first equal entry, so a position marked twice stays marked
        // after one unmark.
        logPosList.remove(pos);
        chunk.setAttached(PLAYER_LOG_POSITIONS, logPosList);
    }
}
