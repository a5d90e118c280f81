// Stand-in for Architectury API's Event: listeners are called in the order they registered.
package dev.architectury.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final Function<List<T>, T> invokerFactory;

    public Event(Function<List<T>, T> invokerFactory) {
        this.invokerFactory = invokerFactory;
    }

    public T invoker() {
        return invokerFactory.apply(listeners);
    }

    public void register(T listener) {
        listeners.add(listener);
    }
}
