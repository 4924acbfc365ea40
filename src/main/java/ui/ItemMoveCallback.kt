/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper, with swiping turned off. On
 * each drag step, isMovable gates the dragged item and its target, and chooseDropTarget picks the
 * target with its own edge rule. onMove then notifies the adapter and shifts the backing list to
 * match. Subclasses must override isMovable, because the base version throws. The dragged view is
 * scaled up while dragging and scaled back when the drag ends.
 */
package ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import java.util.Collections

import kotlin.math.abs

/**
 * The list is reordered in place, so it must be the list the adapter binds from; otherwise the
 * views and the data drift apart.
 */
open class ItemMoveCallback(private val items: ArrayList<*>) :
    ItemTouchHelper.Callback() {
    /**
     * Remembers the dragged holder so its view can be scaled back when the drag goes idle.
     */
    private var selectedVH: RecyclerView.ViewHolder? = null

    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = isMovable(target.bindingAdapterPosition)

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val from = viewHolder.bindingAdapterPosition
        // A holder with no adapter position, or one holding a fixed item, gets no flags and cannot
        // be dragged.
        if (from == RecyclerView.NO_POSITION || !isMovable(from)) {
            return 0
        }

        var dragFlags = 0
        val layout = recyclerView.layoutManager
        // Grids allow all four directions, while a linear list moves only along the axis it
        // scrolls. A layout that scrolls neither way gets 0 drag flags.
        if ((layout is GridLayoutManager) || (layout is StaggeredGridLayoutManager)) {
            dragFlags = ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN
        } else if (layout?.canScrollHorizontally() == true) {
            dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else if (layout?.canScrollVertically() == true) {
            dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }

        return makeMovementFlags(dragFlags, 0)
    }

    /**
     * 是否可以拖动
     */
    open fun isMovable(index: Int): Boolean {
        throw NullPointerException()
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition

        val adapter = recyclerView.adapter
        if (adapter == null || from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
            return false
        }

        // The list is shifted one swap at a time: moving from 1 to 4 swaps (1,2), (2,3) and (3,4),
        // so the item lands at 4 and the items between move back one place.
        adapter.notifyItemMoved(from, to)
        if (from < to) {
            for (i in from until to) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            // When from equals to, nothing is swapped. Otherwise the loop swaps downward, so
            // moving from 4 to 1 swaps (4,3), (3,2) and (2,1).
            if (from > to) {
                var i = from
                while (true) {
                    Collections.swap(items, i, i - 1)
                    i--
                    if (i <= to) {
                        break
                    }
                }
            }
        }
        return true
    }

    override fun getBoundingBoxMargin(): Int {
        // The large margin widens the box ItemTouchHelper searches for candidate targets, so views
        // far from the dragged one still reach chooseDropTarget.
        return 5000
    }

    override fun chooseDropTarget(
        selected: RecyclerView.ViewHolder,
        dropTargets: MutableList<RecyclerView.ViewHolder>,
        curX: Int,
        curY: Int
    ): RecyclerView.ViewHolder? {
        // right and bottom are the dragged view's current far edges. dropX and dropY are its
        // offset from its laid-out position, and their signs give the drag direction.
        val right: Int = curX + selected.itemView.width
        val bottom: Int = curY + selected.itemView.height
        var winner: RecyclerView.ViewHolder? = null
        // Each qualifying target scores the absolute value of its edge difference, and the largest
        // score wins.
        var winnerScore = -1
        val dropX = curX - selected.itemView.left
        val dropY = curY - selected.itemView.top
        val targetsSize = dropTargets.size
        // Every branch below needs both dropX and dropY to be nonzero, so a drag straight along
        // one axis returns null.
        for (i in 0 until targetsSize) {
            val target = dropTargets[i]

            val horizontalDif: Int = target.itemView.width / 3
            val verticalDif: Int = target.itemView.height / 3

            // Right
            if (dropX > 0) {
                // Take a target with right edge 300 and width 90: a dragged right edge of 280
                // gives 300 - 280 - 30 = -10, which qualifies with score 10. The target must also
                // lie further right than the dragged view's home position.
                val rightDifference = target.itemView.right - right - horizontalDif
                if ((rightDifference < 0) && (target.itemView.right > selected.itemView.right)) {

                    // Down
                    if (dropY > 0) {
                        if (target.itemView.bottom >= selected.itemView.bottom) {
                            val rightScore: Int = abs(rightDifference)
                            if (rightScore > winnerScore) {
                                winnerScore = rightScore
                                winner = target
                            }
                        }
                    } else if (dropY < 0) {
                        // Up
                        if (target.itemView.top <= selected.itemView.top) {
                            val rightScore: Int = abs(rightDifference)
                            if (rightScore > winnerScore) {
                                winnerScore = rightScore
                                winner = target
                            }
                        }
                    }
                }
            }

            // Left
            if (dropX < 0) {
                // Leftward drags use curX, the dragged left edge. With a target at left 100 and
                // width 90, curX must be below 130, and the score is 130 - curX.
                val leftDifference = target.itemView.left - curX + horizontalDif
                if ((leftDifference > 0) && (target.itemView.left < selected.itemView.left)) {

                    // Down
                    if (dropY > 0) {
                        if (target.itemView.bottom >= selected.itemView.bottom) {
                            val leftScore: Int = abs(leftDifference)
                            if (leftScore > winnerScore) {
                                winnerScore = leftScore
                                winner = target
                            }
                        }
                    } else if (dropY < 0) {
                        // Up
                        if (target.itemView.top <= selected.itemView.top) {
                            val leftScore: Int = abs(leftDifference)
                            if (leftScore > winnerScore) {
                                winnerScore = leftScore
                                winner = target
                            }
                        }
                    }
                }
            }

            // Up
            if (dropY < 0) {
                // Up mirrors left on the vertical axis, using curY and a third of the target's
                // height.
                val upDifference = target.itemView.top - curY + verticalDif
                if ((upDifference > 0) && (target.itemView.top < selected.itemView.top)) {
                    // Right
                    if (dropX > 0) {
                        if (target.itemView.right >= selected.itemView.right) {
                            val upScore: Int = abs(upDifference)
                            if (upScore > winnerScore) {
                                winnerScore = upScore
                                winner = target
                            }
                        }
                    } else if (dropX < 0) {
                        // Left
                        if (target.itemView.left <= selected.itemView.left) {
                            val upScore: Int = abs(upDifference)
                            if (upScore > winnerScore) {
                                winnerScore = upScore
                                winner = target
                            }
                        }
                    }
                }
            }

            // Down
            if (dropY > 0) {
                // Down mirrors right, using the dragged bottom edge and a third of the target's
                // height.
                val downDifference = target.itemView.bottom - bottom - verticalDif
                if ((downDifference < 0) && (target.itemView.bottom > selected.itemView.bottom)) {
                    // Right
                    if (dropX > 0) {
                        if (target.itemView.right >= selected.itemView.right) {
                            val downScore: Int = abs(downDifference)
                            if (downScore > winnerScore) {
                                winnerScore = downScore
                                winner = target
                            }
                        }
                    } else if (dropX < 0) {
                        // Left
                        if (target.itemView.left <= selected.itemView.left) {
                            val downScore: Int = abs(downDifference)
                            if (downScore > winnerScore) {
                                winnerScore = downScore
                                winner = target
                            }
                        }
                    }
                }
            }
        }
        return winner
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Starting a drag scales the view to 115% over 100 ms; going idle restores the view
        // remembered here.
        if ((actionState == ItemTouchHelper.ACTION_STATE_DRAG) && (viewHolder != null)) {

            selectedVH = viewHolder
            viewHolder.itemView.animate()
                .scaleX(1.15f)
                .scaleY(1.15f)
                .setDuration(100)
                .start()

        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            if (selectedVH != null) {
                selectedVH!!.itemView.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(100)
                    .start()

                // Cleared so that a later idle state without a new drag does not animate a stale
                // view.
                selectedVH = null
            }
        }
    }

    /**
     * Never reached, since swiping is disabled and no swipe flags are set.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    fun h() {
    }
}
