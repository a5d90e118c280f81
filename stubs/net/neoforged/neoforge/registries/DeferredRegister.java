// Stand-in for NeoForge's DeferredRegister: register(IEventBus) creates the entries; get() fails before that.
package net.neoforged.neoforge.registries;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final String namespace;
    private final Map<String, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private final Map<String, T> created = new HashMap<>();

    private DeferredRegister(String namespace) {
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
        return new DeferredRegister<>(namespace);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> supplier) {
        String id = namespace + ":" + name;
        entries.put(id, supplier);
        return () -> (I) Objects.requireNonNull(created.get(id), "Registry entry not present: " + id);
    }

    public void register(IEventBus bus) {
        // Creates every entry at once, rather than on the bus's registry event as NeoForge does.
        entries.forEach((id, supplier) -> created.put(id, supplier.get()));
    }
}
