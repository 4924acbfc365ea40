/*
 * Pairs a recorded length in seconds with a file that may be null.
 */
package com.js.chat.entity

import java.io.File

class VoiceRecord(val sec: Long, val file: File?)
