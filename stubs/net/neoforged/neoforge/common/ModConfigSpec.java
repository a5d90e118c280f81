// Stand-in for NeoForge's ModConfigSpec; the builder keeps no values.
package net.neoforged.neoforge.common;

import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

public class ModConfigSpec {

    public static class Builder {
        public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) {
            return Pair.of(consumer.apply(this), new ModConfigSpec());
        }

        public Builder push(String path) {
            return this;
        }

        public Builder pop() {
            return this;
        }

        public Builder comment(String comment) {
            return this;
        }

        /**
         * Range and default are dropped; NeoForge's IntValue returns the configured or default
         * value through get().
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return new IntValue();
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return new BooleanValue();
        }
    }

    public static class IntValue {
    }

    public static class BooleanValue {
    }
}
