/*
 * Defines a falling-block entity that only moves and expires. Each tick it checks three end
 * conditions first: method_26215 on its state, being grounded, or field_6012 exceeding maxAge. If
 * none holds, it moves by its velocity and adds -0.08 to y. Grounding is judged by isOnGround from
 * velocity alone, with method_24830 overridden to do nothing. On grounding, method_32752 runs
 * before removal, and it spawns particles only when particlesOnImpact was set through the longest
 * constructor.
 */
package com.ralsadex.mythicalbestiary.content.util

import com.ralsadex.mythicalbestiary.content.registry.Bestiary
import com.ralsadex.mythicalbestiary.util.EntityUtil

import net.minecraft.class_1282
import net.minecraft.class_1299
import net.minecraft.class_1313
import net.minecraft.class_1540
import net.minecraft.class_1937
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2388
import net.minecraft.class_2398
import net.minecraft.class_2487
import net.minecraft.class_2680

/**
 * A falling block that is only visual: it never places itself and is discarded on landing or after [maxAge] ticks.
 */
class VisualFallingBlockEntity : class_1540 {
    private var originalX = 0.0
    private var originalY = 0.0
    private var originalZ = 0.0
    private var ticks = 0.0
    /**
     * Only the seven-argument constructor sets this; otherwise impact spawns no particles.
     */
    private var particlesOnImpact = false
    /**
     * Compared with >, so the default 200 ends the entity on the first tick where field_6012
     * reaches 201.
     */
    var maxAge = 200

    /**
     * Both arguments are asserted non-null, so a null type or level throws here.
     */
    constructor(pEntityType: class_1299<out VisualFallingBlockEntity>?, pLevel: class_1937?) : super(pEntityType!!, pLevel!!) {}
    /**
     * Bestiary.FALLING_BLOCK is asserted non-null, so it must be set before this constructor runs.
     */
    constructor(pLevel: class_1937?, pX: Double, pY: Double, pZ: Double, pState: class_2680?) : this(
        Bestiary.FALLING_BLOCK!!,
        pLevel
    ) {
        originalX = pX
        originalY = pY
        originalZ = pZ
        ticks = 0.0
        field_23807 = false
        field_7188 = pState
        // x and z are centred by adding 0.5, so pX = 10 gives x = 10.5, while y stays as given.
        method_5814(pX +.5, pY, pZ +.5)
        // These three fields take the uncentred pX, pY and pZ.
        field_6014  = pX
        field_6036  = pY
        field_5969  = pZ
        method_6963(method_24515())
        field_7193 = false
        field_7189 = true
    }

    override fun method_5773() {
        val ground = isOnGround()
        // The end checks come before any movement, so an entity that meets one does not move again
        // on that tick.
        if (field_7188.method_26215() || ground || field_6012 > maxAge) {
            if (ground) {
                // The block below the entity's block position is passed along with the entity's
                // own block position.
                val state: class_2680 = method_37908().method_8320(method_24515().method_10074())
                val pos: class_2338 = method_24515()
                method_32752(state.method_26204(), pos)
            }
            this.method_31472()
        } else {
            method_5784(class_1313.field_6308, method_18798())
            if (!method_5740() && !isOnGround()) {
                method_18799(method_18798().method_1031(0.0, -0.08, 0.0))
            }
        }
    }

    /**
     * The two flags are reset after loading, so saved values for them never survive a reload.
     */
    override fun method_5749(pCompound: class_2487) {
        super.method_5749(pCompound)
        field_7193 = false
        field_7189 = true
    }

    override fun method_5863(): Boolean {
        return false
    }

    override fun method_24830(pOnGround: Boolean) {}

    /**
     * field_6012 must exceed 1, so the first ticks never count as grounded even while velocity is
     * still near zero.
     */
    fun isOnGround(): Boolean {
        return field_6012 > 1 && method_18798().method_1027() < 0.001f
    }

    override fun method_32752(pBlock: class_2248, pPos: class_2338) {
        // Both arguments are ignored; particles use the entity's own coordinates and only run when
        // field_9236 is false.
        if (!method_37908().field_9236 && particlesOnImpact) {
            EntityUtil.spawnParticles(
                method_37908(),
                class_2388(class_2398.field_11217, field_7188),
                method_23317(),
                method_23318(),
                method_23321(),
                25,.25,.25,.25,.04, false,
            )
        }
    }

    override fun method_5747(pFallDistance: Float, pMultiplier: Float, pSource: class_1282): Boolean {
        return false
    }

    /**
     * Replaces the default maxAge of 200 after the five-argument constructor has run.
     */
    constructor(pLevel: class_1937?, pX: Double, pY: Double, pZ: Double, pState: class_2680?, maxAge: Int) : this(
        pLevel,
        pX,
        pY,
        pZ,
        pState
    ) {
        this.maxAge = maxAge
    }

    constructor(
        pLevel: class_1937?,
        pX: Double,
        pY: Double,
        pZ: Double,
        pState: class_2680?,
        maxAge: Int,
        particlesOnImpact: Boolean
    ) : this(pLevel, pX, pY, pZ, pState, maxAge) {
        this.particlesOnImpact = particlesOnImpact
    }
}
