// Stand-in for MagicIndicator's LinePagerIndicator: a rounded line under the selected title that
// slides and changes colour with the pager. MODE_MATCH_EDGE spans the title, MODE_WRAP_CONTENT its
// text, MODE_EXACTLY the given line width, centred.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.core.graphics.ColorUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    private var mode = MODE_MATCH_EDGE
    /**
     * Line height and width start at 0 here, so no line shows until they are set; the real
     * indicator defaults to 3dp and 10dp.
     */
    private var lineHeight = 0f
    private var lineWidth = 0f
    private var roundRadius = 0f
    private var yOffset = 0f
    private var startInterpolator: Interpolator = LinearInterpolator()
    private var endInterpolator: Interpolator = LinearInterpolator()
    private var colors: List<Int> = emptyList()
    private var positions: List<PositionData> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val line = RectF()

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun setLineHeight(lineHeight: Float) {
        this.lineHeight = lineHeight
    }

    fun setLineWidth(lineWidth: Float) {
        this.lineWidth = lineWidth
    }

    fun setRoundRadius(roundRadius: Float) {
        this.roundRadius = roundRadius
    }

    fun setYOffset(yOffset: Float) {
        this.yOffset = yOffset
    }

    fun setStartInterpolator(interpolator: Interpolator?) {
        startInterpolator = interpolator ?: LinearInterpolator()
    }

    fun setEndInterpolator(interpolator: Interpolator?) {
        endInterpolator = interpolator ?: LinearInterpolator()
    }

    fun setColors(vararg colors: Int) {
        this.colors = colors.toList()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        val current = positions[position.coerceIn(0, positions.size - 1)]
        val next = positions[(position + 1).coerceIn(0, positions.size - 1)]
        if (colors.isNotEmpty()) {
            paint.color = ColorUtils.blendARGB(colors[position % colors.size], colors[(position + 1) % colors.size], positionOffset)
        }
        val (fromLeft, fromRight) = edges(current)
        val (toLeft, toRight) = edges(next)
        line.left = fromLeft + (toLeft - fromLeft) * startInterpolator.getInterpolation(positionOffset)
        line.right = fromRight + (toRight - fromRight) * endInterpolator.getInterpolation(positionOffset)
        line.bottom = height - yOffset
        line.top = line.bottom - lineHeight
        invalidate()
    }

    private fun edges(p: PositionData): Pair<Float, Float> = when (mode) {
        MODE_WRAP_CONTENT -> p.contentLeft.toFloat() to p.contentRight.toFloat()
        MODE_EXACTLY -> {
            val centre = (p.left + p.right) / 2f
            centre - lineWidth / 2 to centre + lineWidth / 2
        }
        else -> p.left.toFloat() to p.right.toFloat()
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
        const val MODE_EXACTLY = 2
    }
}
