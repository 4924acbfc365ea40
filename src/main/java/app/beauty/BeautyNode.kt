package app.beauty

/** One beauty setting: the kind the beauty view takes as its key, and its level from 0 to 100. */
class BeautyNode(val key: Int, var value: Int)
