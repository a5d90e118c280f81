/*
 * Builds one NeoForge config spec holding three settings under the floating_tree_decay section;
 * FloatingTree reads decaySpeed, maxTreeSize and enableParticles through CONFIG, and the Fabric
 * entry point registers CONFIG_SPEC.
 */
package net.valrenex.floatingtreedecay;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class DecayConfig {

    public static final DecayConfig CONFIG;
    public static final ModConfigSpec CONFIG_SPEC;

    public final ModConfigSpec.IntValue decaySpeed;
    public final ModConfigSpec.IntValue maxTreeSize;
    public final ModConfigSpec.BooleanValue enableParticles;

    static {
        // configure calls the constructor with the builder and returns that instance paired with
        // the finished spec, so the settings are defined once, at class load.
        Pair<DecayConfig, ModConfigSpec> pair = new ModConfigSpec.Builder().configure(DecayConfig::new);
        CONFIG = pair.getLeft();
        CONFIG_SPEC = pair.getRight();
    }

    DecayConfig(ModConfigSpec.Builder builder) {
        builder.push("floating_tree_decay");

        // With the default of 0, tick() acts on every call, because tickCount is never below zero.
        decaySpeed = builder
                .comment("How many ticks between log decay operations")
                .defineInRange("decaySpeed", 0, 0, 1000);
        maxTreeSize = builder
                .comment("How many logs can be in a tree before it won't decay")
                .defineInRange("maxTreeSize", 128, 0, 1000);
        enableParticles = builder
                .comment("Logs emit particles & sound when they decay")
                .define("enableParticles", true);
        builder.pop();
    }
}
