package com.ralsadex.mythicalbestiary

import com.ralsadex.mythicalbestiary.content.goblin.base.Goblin
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SmokeTest {
    @Test
    fun goblinHurtsPlayer() {
        TestGame.fresh()
        val player = TestGame.player()
        val goblin = TestGame.summon<Goblin>("goblin", 5.0)
        TestGame.tick(100)
        assertTrue(player.method_6032() < 20f, "player health ${player.method_6032()}")
        assertTrue(goblin.method_5968() == player)
    }
}
