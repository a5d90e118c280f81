/*
 * Forge entry point that shares the Forge mod bus, runs common initialization, hands the bus to
 * the Forge log-protection class, then installs an instance of that class as the common code's
 * attachment access.
 */
package net.valrenex.floatingtreedecay.forge;

import dev.architectury.platform.forge.EventBuses;

import net.valrenex.floatingtreedecay.FloatingTreeDecay;
import net.valrenex.floatingtreedecay.forge.persistence.ForgePlayerPlacedLogProtection;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("floating_tree_decay")
public final class ExampleModForge {
    public ExampleModForge() {

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Must precede FloatingTreeDecay.init so Architectury code under this mod id finds the Forge
        // mod bus.
        EventBuses.registerModEventBus("floating_tree_decay", modBus);

        FloatingTreeDecay.init();

        ForgePlayerPlacedLogProtection.init(modBus);

        // Assigned after both init calls, so anything they run during this constructor sees this
        // field's earlier value.
        FloatingTreeDecay.ATTACHMENT_ACCESS = new ForgePlayerPlacedLogProtection();
    }
}
