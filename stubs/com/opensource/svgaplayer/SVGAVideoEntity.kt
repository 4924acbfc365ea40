// Stand-in for the SVGA player: a loaded animation file. Its content is kept as loaded; the stand-in
// does not decode it.
package com.opensource.svgaplayer

class SVGAVideoEntity(val data: ByteArray)
