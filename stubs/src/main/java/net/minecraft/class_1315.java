// Stand-in for Minecraft's EntityData (spawn group data handed between spawns).
package net.minecraft;

public interface class_1315 {
}
