/*
 * Marker interface with no members, shared by all vein condition request types.
 */
package ru.solrovio.ore_veins.types

interface VeinConditionRequest
