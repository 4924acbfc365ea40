package call

import com.js.chat.entity.CallRecord2
import com.js.chat.entity.CallSession

/**
 * The state of the one call that can run at a time: the invitation (310030), the session once both
 * sides are in (310034), the time so far (310036) and the mute switches. The call screen, the float
 * windows and the call-end handlers read and reset it.
 */
object CallManager {
    /** The pending invitation; the call screen shows its prices. */
    @JvmField
    var callRecord2: CallRecord2? = null

    /** The running call; null until the callee accepts. */
    @JvmField
    var callSession: CallSession? = null

    /** Set once the channel is joined. */
    @JvmField
    var callConnected = false

    /** Who placed the call (the invitation's fromId). */
    @JvmField
    var callUserId = 0L

    /** Seconds the call has run. */
    @JvmField
    var callDuration = 0

    @JvmField
    var micMuted = false

    @JvmField
    var speakerMuted = false
}
