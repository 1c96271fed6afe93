/*
 * Lists the four vein kinds that VeinData's type field can take.
 */
package ru.solrovio.ore_veins.config

enum class VeinType {
    MINERAL,
    RICH,
    RICH_POTATO,
    KIMBERLITE
}
