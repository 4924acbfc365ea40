package app.beauty

/** One beauty setting of the camera: which one ([type]) and its level, 0 to 100. */
class BeautyNode(val type: Int, var value: Int)
