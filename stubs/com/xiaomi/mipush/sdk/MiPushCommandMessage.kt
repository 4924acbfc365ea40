// Stand-in for the Xiaomi push SDK's MiPushCommandMessage: the result of a command (register, ...),
// its result code (0 = success) and arguments (for register, the registration id).
package com.xiaomi.mipush.sdk

import java.io.Serializable

class MiPushCommandMessage(val command: String?, val resultCode: Long, val commandArguments: List<String>?) : Serializable
