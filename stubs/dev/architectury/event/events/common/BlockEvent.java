// Stand-in for Architectury API's BlockEvent. Whatever places a block fires PLACE after the placement.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockEvent {
    Event<Place> PLACE = new Event<>(listeners -> (level, pos, state, placer) -> {
        for (Place listener : listeners) listener.placeBlock(level, pos, state, placer);
        return EventResult.pass();
    });

    interface Place {
        EventResult placeBlock(Level level, BlockPos pos, BlockState state, Entity placer);
    }
}
