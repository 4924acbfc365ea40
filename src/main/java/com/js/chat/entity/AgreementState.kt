/*
 * Wraps a single Boolean agreement flag as an immutable value with no behavior.
 */
package com.js.chat.entity

class AgreementState(
       val agree: Boolean
)
