// Stand-in for Minecraft (not served by any registry): a tag key; the stand-in keeps the tag's blocks with it.
package net.minecraft;

import java.util.Set;

public record class_6862<T>(class_2960 comp_327, Set<T> values) {
}
