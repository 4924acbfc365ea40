/*
 * Picks a random avatar. Gender 1 draws from defaultAvatar1 and any other value from
 * defaultAvatar0; an empty list makes nextInt throw.
 */
package com.js.chat.entity

import java.util.Random

class AvatarPool(
    private val defaultAvatar0: List<String>,
    private val defaultAvatar1: List<String>
) {

    fun randomAvatar(gender: Int): String {
        val avatars = if (gender == 1) defaultAvatar1 else defaultAvatar0
        return avatars[Random().nextInt(avatars.size)]
    }
}
