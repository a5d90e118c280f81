/*
 * NeoForge entry point, built with the mod container. It runs the shared setup, hooks the chunk
 * attachment registry onto the mod event bus, installs the NeoForge attachment access, and
 * registers both the common config spec and the MidnightConfig screen class.
 */
package net.valrenex.floatingtreedecay.neoforge;

import net.valrenex.floatingtreedecay.DecayConfig;
import net.valrenex.floatingtreedecay.FloatingTreeDecay;
import net.valrenex.floatingtreedecay.config.neoforge.ModConfigImpl;
import net.valrenex.floatingtreedecay.neoforge.persistence.NeoForgePlayerPlacedLogProtection;
import eu.midnightdust.lib.config.MidnightConfig;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod("floating_tree_decay")
public final class ExampleModNeoForge {

	public ExampleModNeoForge(ModContainer container) {
		FloatingTreeDecay.init();
		// The deferred register has to join the mod bus during construction, before registry
		// events fire.
		NeoForgePlayerPlacedLogProtection.init(container.getEventBus());
		// This is set after FloatingTreeDecay.init(), so that call runs while it is still unset.
		FloatingTreeDecay.ATTACHMENT_ACCESS = new NeoForgePlayerPlacedLogProtection();
		container.registerConfig(ModConfig.Type.COMMON, DecayConfig.CONFIG_SPEC);
		MidnightConfig.init(FloatingTreeDecay.MOD_ID, ModConfigImpl.class);
	}
}
