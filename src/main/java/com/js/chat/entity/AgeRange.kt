/*
 * Holds an immutable minAge and maxAge pair supplied by the caller.
 */
package com.js.chat.entity

class AgeRange(
    val minAge: Int,

    val maxAge: Int
)
