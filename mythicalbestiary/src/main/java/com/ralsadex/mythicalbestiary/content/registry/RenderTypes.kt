/*
 * Defines a shared function that turns a texture location into a render type named "lightning",
 * set up through a builder chain of shader, texture, transparency, write-mask and cull states.
 */
package com.ralsadex.mythicalbestiary.content.registry

import java.util.function.Function

import net.minecraft.class_156
import net.minecraft.class_1921
import net.minecraft.class_290
import net.minecraft.class_293
import net.minecraft.class_2960
import net.minecraft.class_4668

/**
 * Kotlin initializes this field once, when the object is first used, so every caller shares one
 * function instance.
 */
object RenderTypes {
    /**
     * The given location becomes the texture state with both of its flags false; 256 is the buffer
     * size passed to the render type.
     */
    val LIGHTNING_TEXTURED: Function<class_2960, class_1921> = class_156.method_34866 { resourceLocation ->
        class_1921.method_24049(
            "lightning",
            class_290.field_1576,
            class_293.class_5596.field_27382,
            256,
            false,
            true,
            class_1921.class_4688.method_23598()
                .method_34578(class_4668.field_29429)
                .method_34577(
                    class_4668.class_4683(
                        resourceLocation,
                        false,
                        false
                    )
                )
                .method_23616(class_4668.field_21349)
                .method_23615(class_4668.field_21367)
                .method_23610(class_4668.field_25282)
                .method_23617(false))
    }
}
