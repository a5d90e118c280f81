// The stand-in host's start: constructs the mod, builds an oak tree, has a player place a log beside the trunk,
// breaks the lowest log and ticks the server until the floating logs are gone.
package host;

import java.util.List;

import dev.architectury.event.events.common.BlockEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModContainer;
import net.valrenex.floatingtreedecay.neoforge.ExampleModNeoForge;

public class Start {
    public static void main(String[] args) {
        new ExampleModNeoForge(new ModContainer());
        ServerLevel level = new ServerLevel();
        level.setBlock(new BlockPos(0, 0, 0), Blocks.DIRT.defaultBlockState(), 3);
        for (int y = 1; y <= 4; y++) level.setBlock(new BlockPos(0, y, 0), Blocks.OAK_LOG.defaultBlockState(), 3);
        level.setBlock(new BlockPos(0, 5, 0), Blocks.OAK_LEAVES.defaultBlockState(), 3);
        BlockPos placed = new BlockPos(1, 2, 0);
        level.setBlock(placed, Blocks.OAK_LOG.defaultBlockState(), 3);
        BlockEvent.PLACE.invoker().placeBlock(level, placed, level.getBlockState(placed), new Player());

        level.removeBlock(new BlockPos(0, 1, 0), false);
        // This is far above the game's default of 3, so each randomly ticking block gets a random
        // tick with a 300 in 4096 chance, about 7%, on every tick.
        level.randomTickSpeed = 300;
        List<BlockPos> logs = List.of(new BlockPos(0, 2, 0), new BlockPos(0, 3, 0), new BlockPos(0, 4, 0), placed);
        int ticks = 0;
        for (; ticks < 2000 && logs.subList(0, 3).stream().anyMatch(pos -> !level.getBlockState(pos).isAir()); ticks++) level.tick();
        System.out.println("After " + ticks + " ticks:");
        for (BlockPos pos : logs) System.out.println("  " + pos + ": " + (level.getBlockState(pos).isAir() ? "decayed" : level.getBlockState(pos).values()));
        System.out.println("  drops: " + level.drops.size() + " logs");
    }
}
