// Stand-in for Minecraft's SpawnGroup.
package net.minecraft;

/**
 * Only three groups, and none of the spawn caps that Minecraft's groups carry.
 */
public enum class_1311 {
    field_6302("monster"),
    field_6294("creature"),
    field_17715("misc");

    private final String name;

    class_1311(String name) {
        this.name = name;
    }

    public String method_6133() {
        return name;
    }
}
