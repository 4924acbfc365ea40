/*
 * Pairs an audio file with a whole-number sec value.
 */
package com.js.chat.entity

import java.io.File

class AudioClip(val file: File, val sec: Int)
