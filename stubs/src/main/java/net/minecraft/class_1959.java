// Stand-in for Minecraft's Biome (biomes matter here only by their keys).
package net.minecraft;

public class class_1959 {
}
