/*
 * Defines an item whose stack tag may hold an "EntityData" compound, and both overrides read that
 * compound. method_7884 takes the entity type from its "id" string, builds that entity in the
 * level, loads the whole compound into it, places it one block up and then calls method_7956(1,
 * player) on the held stack. method_7851 adds an "Animal: " tooltip line, preferring the stored
 * "CustomName" and otherwise the name of the type found from "id".
 */
package com.ralsadex.mythicalbestiary.content.util

import net.minecraft.class_1269
import net.minecraft.class_1297
import net.minecraft.class_1299
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1836
import net.minecraft.class_1838
import net.minecraft.class_1937
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_7923

class NetItem : class_1792(class_1792.class_1793().method_7895(1)) {
    override fun method_7884(context: class_1838): class_1269 {
        // A stack with no tag goes straight to super; with a tag, "EntityData" and "id" are still
        // needed before anything spawns.
        if (context.method_8041().method_7969() != null) {
            // The player is asserted non-null, so a context without a player throws once the stack
            // has a tag.
            val player = context.method_8036()!!
            val level = context.method_8045()
            if (level.field_9236)
                return super.method_7884(context)
            val hand = context.method_20287()
            // One is added to y only, so a target at y = 64 gives a spawn at y = 65 with x and z
            // unchanged.
            val pos = context.method_8037().method_46558().method_1031(0.0, 1.0, 0.0)
            val nbt = player.method_5998(hand).method_7969()!!.method_10562("EntityData")
            val entityTypeResLoc = nbt.method_10558("id")
            // The id string is read before this check, but no class_2960 is built from it unless
            // the key exists.
            if (!nbt.method_10545("id"))
                return super.method_7884(context)
            // If method_5883 returns null, nothing spawns and the stack is left untouched.
            val entity: class_1297? = (class_7923.field_41177.method_10223(class_2960(entityTypeResLoc)) as class_1299<*>).method_5883(level)
            if (entity != null) {
                // The compound is loaded before the position is set, so pos overrides any position
                // the compound carries.
                entity.method_5651(nbt)
                entity.method_5814(pos.field_1352, pos.field_1351, pos.field_1350)
                level.method_8649(entity)
                player.method_5998(hand).method_7956(1, player) {}
            }
        }
        // Every path, including a successful spawn, ends by returning super's result.
        return super.method_7884(context)
    }

    override fun method_7851(
        stack: class_1799,
        level: class_1937?,
        tooltipComponents: MutableList<class_2561>,
        isAdvanced: class_1836
    ) {
        super.method_7851(stack, level, tooltipComponents, isAdvanced)
        // CustomName wins; a tag with only an id shows the type's name, and a tag with neither
        // adds no line.
        if (stack.method_7969() != null) {
            if (stack.method_7969()!!.method_10562("EntityData").method_10545("CustomName")) {
                tooltipComponents.add(
                    class_2561.method_43470(
                        "Animal: ${
                            stack.method_7969()!!.method_10562("EntityData").method_10558("CustomName")
                        }"
                    )
                )
            } else if (stack.method_7969()!!.method_10562("EntityData").method_10545("id")) {
                val entityType =
                    (class_7923.field_41177.method_10223(class_2960(stack.method_7969()!!.method_10562("EntityData").method_10558("id"))) as class_1299<*>)
                tooltipComponents.add(
                    class_2561.method_43470("Animal: ").method_10852(class_2561.method_43471(entityType.method_5897().string))
                )
            }
        }
    }
}
