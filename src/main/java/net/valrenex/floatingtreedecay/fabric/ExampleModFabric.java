package net.valrenex.floatingtreedecay.fabric;

import fuzs.forgeconfigapiport.fabric.api.neoforge.v4.NeoForgeConfigRegistry;

import net.valrenex.floatingtreedecay.DecayConfig;
import net.valrenex.floatingtreedecay.FloatingTreeDecay;
import net.valrenex.floatingtreedecay.fabric.persistence.FabricPlayerPlacedLogProtection;
import net.fabricmc.api.ModInitializer;
import net.neoforged.fml.config.ModConfig;

public final class ExampleModFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        // This method is invoked by the Fabric mod loader when it is ready
        // to load your mod. You can access Fabric and Common code in this
        // project.

        // Use Fabric to bootstrap the common mod.
        FloatingTreeDecay.init();
        // Loads the class so the attachment type is registered during init, before any mark or
        // lookup uses it.
        FabricPlayerPlacedLogProtection.registerPlayerLogAttachment();
        FloatingTreeDecay.ATTACHMENT_ACCESS = new FabricPlayerPlacedLogProtection();

        // Uses the same name the config builder pushes, as a COMMON config.
        NeoForgeConfigRegistry.INSTANCE.register("floating_tree_decay", ModConfig.Type.COMMON, DecayConfig.CONFIG_SPEC);
    }
}
