// Stand-in for Fabric Loader's API (not served by any registry): the game side.
package net.fabricmc.api;

public enum EnvType {
    CLIENT, SERVER
}
