package net.valrenex.floatingtreedecay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static net.valrenex.floatingtreedecay.util.ModBlockProperties.*;

import com.google.gson.JsonParser;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.BlockEvent;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModContainer;
import net.valrenex.floatingtreedecay.config.ModConfig;
import net.valrenex.floatingtreedecay.neoforge.ExampleModNeoForge;
import net.valrenex.floatingtreedecay.persistence.ChunkLogPositionsAttachmentAccess;

import org.junit.jupiter.api.Test;

class FloatingTreeDecayTest {
	private static final Path CONFIG = Path.of("config", "floating_tree_decay.json");
	/**
	 * boot appends extra entries after these, so a key can appear twice; the config test expects
	 * the later value to be the one read.
	 */
	private static final String DEFAULTS = "\"decaySpeed\":1.0,\"ticksUntilDecay\":2,\"isBlockDropsEnabled\":true,\"maxTreeSize\":200,\"existingWorldCompat\":false";
	private final ModContainer container = new ModContainer();
	/**
	 * JUnit makes a new instance for each test by default, so each test starts with an empty level
	 * and an empty drops list.
	 */
	private final ServerLevel level = new ServerLevel();

	// Writes the config, the defaults with the given entries after them, and starts the mod as NeoForge does.
	private void boot(String entries) throws IOException {
		Files.createDirectories(CONFIG.getParent());
		Files.writeString(CONFIG, "{" + DEFAULTS + entries + "}");
		new ExampleModNeoForge(container);
	}

	// Places the block, then fires PLACE as Architectury does.
	private BlockState place(Level placeLevel, BlockPos pos, Block block, Player placer) {
		placeLevel.setBlock(pos, block.defaultBlockState(), 3);
		assertSame(EventResult.pass(), BlockEvent.PLACE.invoker().placeBlock(placeLevel, pos, block.defaultBlockState(), placer));
		return placeLevel.getBlockState(pos);
	}

	// Logs from y 1 up to height on the ground at x, with natural leaves on top if asked.
	private List<BlockPos> tree(int x, Block ground, int height, boolean leaves) {
		level.setBlock(new BlockPos(x, 0, 0), ground.defaultBlockState(), 3);
		List<BlockPos> logs = new ArrayList<>();
		for (int y = 1; y <= height; y++) {
			logs.add(new BlockPos(x, y, 0));
			level.setBlock(logs.get(y - 1), Blocks.OAK_LOG.defaultBlockState(), 3);
		}
		if (leaves) level.setBlock(new BlockPos(x, height + 1, 0), Blocks.OAK_LEAVES.defaultBlockState(), 3);
		return logs;
	}

	// Breaks the lowest log and runs the tick it schedules; returns the logs above it.
	private List<BlockPos> cut(List<BlockPos> logs) {
		level.removeBlock(logs.get(0), false);
		// With speed 0 the check nextInt(4096) < 0 never holds, so this tick runs only the
		// scheduled ticks that are due.
		level.randomTickSpeed = 0;
		level.tick();
		// A view from index 1: for a trunk of height 4 these are the logs at y 2, 3 and 4.
		return logs.subList(1, logs.size());
	}

	private void decay() {
		// 4096 makes nextInt(4096) < 4096 always true, so every randomly ticking block gets a
		// random tick on each of the 20 ticks.
		level.randomTickSpeed = 4096;
		for (int i = 0; i < 20; i++) level.tick();
	}

	private boolean stable(BlockPos pos) {
		return level.getBlockState(pos).getValue(STABLE_LOG);
	}

	@Test
	void startRegistersConfigsWritesDefaultsAndGivesLogsTheirProperties() throws IOException {
		boot("");
		// Deleting the file and starting again checks that a missing file is rewritten with
		// exactly the defaults; parsing both sides compares JSON values, not layout.
		Files.delete(CONFIG);
		new ExampleModNeoForge(container);
		assertEquals(JsonParser.parseString("{" + DEFAULTS + "}"), JsonParser.parseString(Files.readString(CONFIG)));
		assertSame(DecayConfig.CONFIG_SPEC, container.configs.get(net.neoforged.fml.config.ModConfig.Type.COMMON));
		BlockState log = Blocks.OAK_LOG.defaultBlockState();
		assertTrue(log.getValue(STABLE_LOG));
		assertFalse(log.getValue(PERSISTENT_LOG));
		assertEquals(0, log.getValue(DECAY_DELAY));
	}

	@Test
	void onlyLogsThatPlayersPlaceOnTheServerBecomePersistent() throws IOException {
		boot("");
		Player player = new Player();
		assertTrue(place(level, new BlockPos(0, 1, 0), Blocks.OAK_LOG, player).getValue(PERSISTENT_LOG));
		assertTrue(place(level, new BlockPos(2, 1, 0), Blocks.STRIPPED_OAK_LOG, player).getValue(PERSISTENT_LOG));
		// A null placer, a client-side level and a block that is not a log each leave the state as
		// it was placed.
		assertFalse(place(level, new BlockPos(4, 1, 0), Blocks.OAK_LOG, null).getValue(PERSISTENT_LOG));
		assertFalse(place(new Level(true), new BlockPos(0, 1, 0), Blocks.OAK_LOG, player).getValue(PERSISTENT_LOG));
		assertEquals(Blocks.DIRT.defaultBlockState(), place(level, new BlockPos(6, 1, 0), Blocks.DIRT, player));
	}

	@Test
	void floatingLogsOfACutTreeDecayWithDropsButAPlayersLogStays() throws IOException {
		boot("");
		List<BlockPos> logs = tree(0, Blocks.DIRT, 4, true);
		BlockPos placed = new BlockPos(1, 3, 0);
		// The player's log at x 1, y 3 touches the trunk log at x 0, y 3, yet it must survive the
		// decay.
		place(level, placed, Blocks.OAK_LOG, new Player());
		List<BlockPos> floating = cut(logs);
		for (BlockPos pos : floating) {
			assertFalse(stable(pos));
			assertEquals(2, level.getBlockState(pos).getValue(DECAY_DELAY));
		}
		decay();
		assertTrue(floating.stream().allMatch(pos -> level.getBlockState(pos).isAir()));
		assertTrue(level.getBlockState(placed).is(Blocks.OAK_LOG));
		// One drop for each floating log at y 2 to 4, and none for the player's log, which stays.
		assertEquals(List.of(Blocks.OAK_LOG, Blocks.OAK_LOG, Blocks.OAK_LOG), level.drops);
	}

	@Test
	void eachGroundTypeKeepsItsGroupStable() throws IOException {
		boot("");
		Block[] grounds = {Blocks.DIRT, Blocks.FARMLAND, Blocks.CRIMSON_NYLIUM, Blocks.MYCELIUM, Blocks.SOUL_SOIL, Blocks.NETHERRACK};
		for (int i = 0; i < grounds.length; i++) {
			List<BlockPos> logs = tree(i * 3, grounds[i], 3, true);
			// Removing the top log at y 3 leaves the log at y 2 resting on the ground through y 1,
			// so it must stay stable.
			level.removeBlock(logs.get(2), false);
			level.tick();
			assertTrue(stable(logs.get(1)), "on ground " + i);
		}
	}

	@Test
	void configFileIsReadAtStartAndItsLimitsFollowed() throws IOException {
		boot(",\"maxTreeSize\":3,\"ticksUntilDecay\":5,\"decaySpeed\":0.5");
		assertEquals(3, ModConfig.getMaxTreeSize());
		assertEquals(5, ModConfig.getTicksUntilDecay());
		assertEquals(0.5f, ModConfig.getDecaySpeed());
		// With maxTreeSize 3, cutting a 5-log trunk leaves a group of four logs, which stays
		// stable; cutting a 4-log trunk leaves three logs, which get delay 5.
		assertTrue(stable(cut(tree(0, Blocks.DIRT, 5, true)).get(0)));
		BlockPos small = cut(tree(3, Blocks.DIRT, 4, true)).get(0);
		assertEquals(5, level.getBlockState(small).getValue(DECAY_DELAY));
	}

	@Test
	void existingWorldCompatKeepsGroupsWithoutNaturalLeaves() throws IOException {
		boot(",\"existingWorldCompat\":true");
		BlockPos bare = cut(tree(0, Blocks.DIRT, 3, false)).get(0);
		BlockPos leafy = cut(tree(3, Blocks.DIRT, 3, true)).get(0);
		assertTrue(stable(bare));
		assertTrue(level.getBlockState(bare).getValue(PERSISTENT_LOG));
		assertFalse(stable(leafy));
	}

	@Test
	void decaySpeedZeroRemovesNothingAndDropsOffDropNothing() throws IOException {
		boot(",\"decaySpeed\":0");
		BlockPos kept = cut(tree(0, Blocks.DIRT, 3, true)).get(0);
		decay();
		assertTrue(level.getBlockState(kept).is(Blocks.OAK_LOG));

		// Booting again rewrites the config, so decaySpeed is back at its default and only block
		// drops are off.
		boot(",\"isBlockDropsEnabled\":false");
		BlockPos removed = cut(tree(3, Blocks.DIRT, 3, true)).get(0);
		decay();
		assertTrue(level.getBlockState(removed).isAir());
		assertEquals(List.of(), level.drops);
	}

	@Test
	void playerPlacedPositionsAreKeptPerChunk() throws IOException {
		boot("");
		ChunkLogPositionsAttachmentAccess access = FloatingTreeDecay.ATTACHMENT_ACCESS;
		BlockPos pos = new BlockPos(1, 64, 1);
		access.markPlayerPlaced(level, pos);
		assertTrue(access.isPlayerPlaced(level, pos));
		// 17 >> 4 is 1 while 1 >> 4 is 0, so this position lies in another chunk.
		assertFalse(access.isPlayerPlaced(level, new BlockPos(17, 64, 1)));
		access.unmarkPlayerPlaced(level, pos);
		assertFalse(access.isPlayerPlaced(level, pos));
		access.markPlayerPlaced(level, pos);
		access.markPlayerPlaced(level, pos);
		// Two marks and one unmark must still leave the position marked, so repeated marks are not
		// merged into one.
		access.unmarkPlayerPlaced(level, pos);
		assertTrue(access.isPlayerPlaced(level, pos));
	}
}
