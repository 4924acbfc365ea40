/*
 * Wraps a single non-null image URL string in its own type.
 */
package com.js.chat.entity

class ImageUrl(val url: String)
