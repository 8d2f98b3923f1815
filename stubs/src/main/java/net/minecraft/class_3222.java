// Stand-in for Minecraft's ServerPlayerEntity: a player on the server, with a permission level.
package net.minecraft;

public class class_3222 extends class_1657 {
    private final int permissionLevel;

    public class_3222(class_3218 world, String name, int permissionLevel) {
        super(world, name);
        this.permissionLevel = permissionLevel;
    }

    public int getPermissionLevel() {
        return permissionLevel;
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    /** The command source this player runs commands as; answers go to the player's chat. */
    public class_2168 method_5671() {
        return new class_2168(getName(), permissionLevel, this, line -> method_43496(class_2561.method_43470(line)));
    }
}
