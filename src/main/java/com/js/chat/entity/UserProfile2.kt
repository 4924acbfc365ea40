/*
 * Holds one user's profile, whose identity comes only from useridx: equals and hashCode both use
 * it, so two profiles with the same id match in sets and maps whatever their other fields hold.
 */
package com.js.chat.entity

class UserProfile2 {
    var useridx: Long = 0
        private set
    val myname = ""
    val smallpic = ""
    val birthday = ""
    var gender = 0
        private set
    val signature = ""
    var city: String? = null
        private set
    var height = 0
        private set
    var realName = 0
        private set
    var professional: String? = null
        private set
    var isAccost = 0

    var vipLevel = 0
        private set
    var realPerson = 0
        private set
    var stamina = 0
        private set
    var onlineStatus = 0
        private set
    var age = 0
        private set
    var intimate = 0.0
        private set
    var longitude = 0f
        private set
    var latitude = 0f
        private set

    override fun equals(other: Any?): Boolean {
        return other === this || other is UserProfile2 && other.useridx == useridx
    }

    override fun hashCode(): Int {
        // Folds the 64-bit id into 32 bits: useridx 4294967298 (0x100000002) xor 1 gives 3.
        return (useridx xor (useridx ushr 32)).toInt()
    }

    val isBoy: Boolean
        get() = gender == 1

    val isOnline: Boolean
        get() = onlineStatus == 1
}
