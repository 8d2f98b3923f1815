// Stand-in for Minecraft's ChunkManager.
package net.minecraft;

public abstract class class_2802 {
}
