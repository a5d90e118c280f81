// Stand-in for DataFixerUpper's Codec; the stand-in host saves no chunks.
package com.mojang.serialization;

import java.util.List;

public interface Codec<A> {
    static <E> Codec<List<E>> list(Codec<E> elementCodec) {
        return new Codec<>() {};
    }
}
