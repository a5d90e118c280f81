// Stand-in for Minecraft's ServerLevel: one tick runs the due scheduled ticks, then random ticks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    // The randomTickSpeed game rule.
    public int randomTickSpeed = 3;
    private final Map<ScheduledTick, Long> scheduledTicks = new LinkedHashMap<>();
    private long gameTime;

    private record ScheduledTick(BlockPos pos, Block block) {}

    public ServerLevel() {
        super(false);
    }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        scheduledTicks.putIfAbsent(new ScheduledTick(pos, block), gameTime + delay);
    }

    public void tick() {
        gameTime++;
        List<ScheduledTick> due = new ArrayList<>();
        scheduledTicks.entrySet().removeIf(entry -> entry.getValue() <= gameTime && due.add(entry.getKey()));
        for (ScheduledTick scheduled : due) {
            BlockState state = getBlockState(scheduled.pos());
            if (state.is(scheduled.block())) state.tick(this, scheduled.pos(), random);
        }
        // Each block has a chance of randomTickSpeed in 4096 to get a random tick.
        for (BlockPos pos : new ArrayList<>(blocks.keySet())) {
            BlockState state = getBlockState(pos);
            if (state.isRandomlyTicking() && random.nextInt(4096) < randomTickSpeed) state.randomTick(this, pos, random);
        }
    }
}
