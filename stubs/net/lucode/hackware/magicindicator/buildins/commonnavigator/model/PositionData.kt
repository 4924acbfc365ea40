// Stand-in for MagicIndicator: where a title sits in the navigator (its bounds, and the bounds of
// its text), handed to the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model

class PositionData(val left: Int, val top: Int, val right: Int, val bottom: Int, val contentLeft: Int, val contentRight: Int)
