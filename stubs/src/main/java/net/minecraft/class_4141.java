// Stand-in for Minecraft's MemoryModuleState: what a behaviour requires of a memory before it starts.
package net.minecraft;

public enum class_4141 {
    /** The memory holds a value. */
    field_18456,
    /** The memory holds no value. */
    field_18457,
    /** The memory type is known to the brain, with or without a value. */
    field_18458
}
