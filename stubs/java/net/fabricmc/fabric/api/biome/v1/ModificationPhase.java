// Stand-in for Fabric API's biome modification (not served by any registry).
package net.fabricmc.fabric.api.biome.v1;

public enum ModificationPhase {
    ADDITIONS, REMOVALS, REPLACEMENTS, POST_PROCESSING
}
