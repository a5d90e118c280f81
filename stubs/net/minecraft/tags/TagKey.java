// Stand-in for Minecraft's TagKey; the stand-in keeps a tag's members with it.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

public record TagKey<T>(String location, Set<T> members) {
    public TagKey(String location) {
        this(location, new HashSet<>());
    }
}
