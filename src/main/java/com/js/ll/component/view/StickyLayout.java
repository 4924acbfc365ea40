/*
 * Lays its children out vertically and scrolls them as one unit. The first child is a header that
 * scrolls away, any middle children stay pinned, and the last child holds a scrollable view (the
 * scroll target) that takes over once the header is gone. onMeasure derives maxScrollY and
 * footerHeight, and onFinishInflate plus a page listener locate the scroll target. scrollBy splits
 * each distance between the layout's own scroll offset and that target. Touch moves pass through
 * onInterceptTouchEvent and onTouchEvent, which share pointer and position fields and report to
 * nested scrolling parents, while flings run on the OverScroller and reach scrollBy step by step
 * from computeScroll.
 */
package com.js.ll.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.ScrollView;

import com.js.ll.R;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ScrollingView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;


import app.adapter.TabPagerAdapter;


public class StickyLayout extends LinearLayout implements NestedScrollingChild {
    public static final int defaultValue = 0;
    /**
     * Height with margins of the last middle child (an index between first and last), set in
     * onMeasure before the last child is measured so that child gets the room left below it; with
     * only two children it keeps its earlier value, zero at first.
     */
    public int footerHeight;
    public int lastY;
    /**
     * Scroller position already applied, so computeScroll can turn each new position into a step;
     * reset to 0 when a fling starts because the fling starts at 0.
     */
    public int lastFlingY;
    /**
     * Pixels of the header that stay visible when it is fully scrolled; read from the first
     * StickyLayout attribute or set through setMiddleViewMarginTop, and subtracted both from
     * maxScrollY and from the last child's height.
     */
    public int middleViewMarginTop;
    public int downX;
    public int downY;
    /**
     * Largest own scroll offset, the header's height plus margins minus middleViewMarginTop;
     * scrollTo clamps to it and scrollBy uses it as the point where the target takes over.
     */
    public int maxScrollY;
    /**
     * Height from the parent's last measure spec; the measured height never falls below it, and
     * scrollBy and canScrollVertically compare getRealHeight against it.
     */
    public int viewportHeight;
    /**
     * Receives scroll distance once the header is handled; found only among the last child and its
     * direct children, and while null scrollBy moves nothing.
     */
    public ScrollingView scrollTarget;
    public final NestedScrollingChildHelper nestedHelper;
    public final int touchSlop;
    public final int minFlingVelocity;
    public final int maxFlingVelocity;
    public final VelocityTracker velocityTracker;
    public final OverScroller scroller;
    /**
     * Total distance nested parents have moved this view in the window during the current gesture;
     * added to each event copy so velocity is measured in steady coordinates, and cleared on
     * ACTION_DOWN.
     */
    public final int[] scrollOffset = new int[2];
    /**
     * Filled by each nested dispatch with how far this view moved in the window during that call.
     */
    public final int[] offsetInWindow = new int[2];
    /**
     * Filled by dispatchNestedPreScroll with what the parent consumed, horizontal in [0] and
     * vertical in [1].
     */
    public final int[] consumedScroll = new int[2];
    /**
     * Pointer whose Y drives scrolling; reassigned when a new pointer goes down or the active one
     * lifts.
     */
    public int activePointerId;

    // State
    public int scrollState = SCROLL_STATE_IDLE;
    /**
     * scrollState goes from IDLE to DRAGGING on the first handled move and to SETTLING when a
     * fling starts, then back to IDLE on up, on cancel or when the fling ends.
     */
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    /**
     * Forces vertical orientation whatever the XML says and enables nested scrolling before any
     * touch arrives; the margin attribute defaults to 0 and is read only when attrs are present.
     */
    public StickyLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StickyLayout);
            middleViewMarginTop = a.getDimensionPixelSize(0, defaultValue);
            a.recycle();
        }
        setOrientation(LinearLayout.VERTICAL);
        nestedHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
        scroller = new OverScroller(context);
        final ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        velocityTracker = VelocityTracker.obtain();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    /**
     * This only works with a TabPagerAdapter. It returns null when the pager is null, the adapter
     * is of another type, the current page's fragment is not registered yet, or no ScrollingView is found.
     */
    public static ScrollingView findScrollableInPager(StickyLayout layout, ViewPager page) {
        if (page != null) {
            PagerAdapter adapter = page.getAdapter();
            if (adapter instanceof TabPagerAdapter) {
                TabPagerAdapter tabAdapter = (TabPagerAdapter) adapter;
                int id = page.getId();
                int currentItem = page.getCurrentItem();
                // Tag under which the pager adapter registers the fragment of the current page
                String tag = "android:switcher:" + id + ":" + (long) currentItem;
                // A page whose fragment has not been added under this tag yet gives null here.
                Fragment fragment = tabAdapter.getFragmentManager().findFragmentByTag(tag);
                if (fragment != null) {
                    View view = fragment.getView();
                    if (view instanceof ScrollingView) {
                        return (ScrollingView) view;
                    }
                    // When the fragment's root is a group, only that group and its direct children
                    // are checked.
                    if (view instanceof ViewGroup) {
                        return findScrollableInGroup((ViewGroup) view);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the group if it is itself scrollable, else the first direct child in index order
     * that is; deeper descendants are not searched, so a RecyclerView two levels down gives null.
     */
    public static ScrollingView findScrollableInGroup(ViewGroup groupView) {
        if ((groupView instanceof ScrollingView)) {
            return (ScrollingView) groupView;
        }
        for (int i = 0; i < groupView.getChildCount(); i++) {
            View child = groupView.getChildAt(i);
            if (child instanceof ScrollingView) {
                return (ScrollingView) child;
            }
        }
        return null;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        int childCount = this.getChildCount();
        // With fewer than two children there is no header and content pair, no target is looked
        // up, and scrollBy stays a no-op.
        if (childCount < 2) {
            return;
        }
        childCount--;
        View lastChild = this.getChildAt(childCount);
        // For a pager the target depends on the current page, and its fragment view exists only
        // after layout, so it is resolved on the first global layout and again on each page
        // selection.
        if (lastChild instanceof ViewPager) {
            final ViewPager viewPager = ((ViewPager) lastChild);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    scrollTarget = findScrollableInPager(StickyLayout.this, viewPager);
                    if (scrollTarget instanceof RecyclerView) {
                        RecyclerView recyclerView = (RecyclerView) scrollTarget;
                        // Removing before adding keeps the listener registered once on a
                        // RecyclerView that is revisited through page changes.
                        recyclerView.removeOnScrollListener(scrollListener);
                        recyclerView.addOnScrollListener(scrollListener);
                    }
                }
            });
            viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewTreeObserver obs = viewPager.getViewTreeObserver();
                    // The layout listener unregisters itself first so this lookup runs once; later
                    // changes arrive through onPageSelected.
                    obs.removeOnGlobalLayoutListener(this);
                    scrollTarget = findScrollableInPager(StickyLayout.this, viewPager);
                    if (scrollTarget instanceof RecyclerView) {
                        ((RecyclerView) scrollTarget).addOnScrollListener(scrollListener);
                    }
                }
            });
        } else if (lastChild instanceof ViewGroup) {
            scrollTarget = findScrollableInGroup((ViewGroup) lastChild);
        }
        if (scrollTarget instanceof RecyclerView) {
            ((RecyclerView) scrollTarget).addOnScrollListener(scrollListener);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // The offered height becomes the minimum measured height further down.
        viewportHeight = heightSize;
        int maxWidth = 0;
        int totalHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The last child gets the offered height minus the pinned middle part and the kept
            // header strip, so it fills what stays visible once the header is gone; for example
            // 1800 offered, footerHeight 120 and middleViewMarginTop 100 give 1580.
            if (i == count - 1) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize - footerHeight - middleViewMarginTop, heightMode);
            }
            // The header is measured without a height limit so it may be taller than the screen;
            // because the variable is reassigned here, the same unlimited spec also reaches the
            // middle children.
            if (i == 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize,
                        MeasureSpec.UNSPECIFIED);
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            View target = child;
            // For a ScrollView child, the size and margins of its inner child are used, so a
            // scrolling header counts at its full content height.
            if (target instanceof ScrollView) {
                target = ((ScrollView) target).getChildAt(0);
            }
            final MarginLayoutParams childParams =
                    (MarginLayoutParams) target.getLayoutParams();
            final int combinedChildWidth = target.getMeasuredWidth() + childParams.leftMargin + childParams.rightMargin;
            final int combinedChildHeight = target.getMeasuredHeight() + childParams.topMargin + childParams.bottomMargin;
            // Example: a header measuring 600 with zero margins and middleViewMarginTop 100 gives
            // maxScrollY 500, leaving 100 pixels of header in view.
            if (i == 0) {
                maxScrollY = combinedChildHeight - middleViewMarginTop;
            } else if (i < count - 1) {
                footerHeight = combinedChildHeight;
            }
            maxWidth = Math.max(maxWidth, combinedChildWidth);
            totalHeight += combinedChildHeight;
        }
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = maxWidth + getPaddingLeft() + getPaddingRight();
        }
        // When the height is not exact it is the children's sum plus padding, and just below it is
        // raised to the offered height so the layout always covers the viewport.
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = getPaddingTop() + totalHeight + getPaddingBottom();
        }
        if (heightSize < viewportHeight) {
            heightSize = viewportHeight;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every event that reaches interception feeds the velocity tracker, including events
        // children go on to handle.
        velocityTracker.addMovement(ev);
        int action = ev.getActionMasked();
        boolean intercept = false;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(ev.getActionIndex());
                downX = (int) (ev.getX() + 0.5f);
                lastY = downY = (int) (ev.getY() + 0.5f);
                scrollOffset[1] = 0;
                scrollOffset[0] = 0;
                // vertical axis, touch input
                nestedHelper.startNestedScroll(2, 0);
                // A new touch stops a running fling where it is.
                if (scroller != null && !scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = ev.getActionIndex();
                activePointerId = ev.getPointerId(index);
                downX = (int) (ev.getX(index) + 0.5f);
                lastY = downY = (int) (ev.getY(index) + 0.5f);
            }
            break;
            case MotionEvent.ACTION_POINTER_UP:
                updatePointerAfterUp(ev);
                break;

            case MotionEvent.ACTION_MOVE: {
                final int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    break;
                }
                final int x = (int) (ev.getX(index) + 0.5f);
                final int y = (int) (ev.getY(index) + 0.5f);
                // The gesture is stolen only when vertical travel since down reaches touch slop
                // and exceeds horizontal travel; with down at (100, 200) and slop 24, a move to
                // (105, 230) gives 30 >= 24 and 30 > 5, so it intercepts, while a move to (160,
                // 230) stays with the child.
                intercept = Math.abs((float) (downY - y)) >= touchSlop &&
                        Math.abs(y - downY) > Math.abs((float) (x - downX));
                if (intercept) {
                    downY = y;
                }
                lastY = y;
            }
            break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Ends the touch nested scroll started on down even when the gesture was never
                // stolen.
                nestedHelper.stopNestedScroll(0);
                if (scrollState != SCROLL_STATE_IDLE) {
                    scrollState = SCROLL_STATE_IDLE;
                }
                break;
        }
        return intercept;
    }


    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // The copy is shifted by scrollOffset and fed to the velocity tracker, so nested parents
        // moving this view do not distort fling velocity, while dy is read from the raw event.
        final MotionEvent vtev = MotionEvent.obtain(ev);
        boolean eventAddedToVelocityTracker = false;
        final int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            scrollOffset[1] = 0;
            scrollOffset[0] = 0;
        }
        vtev.offsetLocation(scrollOffset[0], scrollOffset[1]);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = ev.getPointerId(ev.getActionIndex());
                downX = (int) (ev.getX() + 0.5f);
                lastY = downY = (int) (ev.getY() + 0.5f);
                nestedHelper.startNestedScroll(2, 0);
            }
            break;

            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = ev.getActionIndex();
                activePointerId = ev.getPointerId(index);
                downX = (int) (ev.getX(index) + 0.5f);
                lastY = downY = (int) (ev.getY(index) + 0.5f);
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                final int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }

                final int x = (int) (ev.getX(index) + 0.5f);
                final int y = (int) (ev.getY(index) + 0.5f);
                // dy is positive when the finger moves up, which scrollBy treats as moving content
                // forward, header first.
                int dy = lastY - y;
                int dxUnconsumed = 0;
                // The nested parent may consume part of dy first; only the remainder reaches this
                // layout, and the event copy and scrollOffset follow how far the parent moved this
                // view.
                if (nestedHelper.dispatchNestedPreScroll(0, dy, consumedScroll, offsetInWindow, 0)) {
                    dxUnconsumed = 0 - consumedScroll[0];
                    dy -= consumedScroll[1];
                    vtev.offsetLocation(offsetInWindow[0], offsetInWindow[1]);
                    scrollOffset[0] += offsetInWindow[0];
                    scrollOffset[1] += offsetInWindow[1];
                }

                if (scrollState != SCROLL_STATE_DRAGGING) {
                    final boolean startScroll = scrollState == SCROLL_STATE_IDLE;
                    if (startScroll) {
                        scrollState = SCROLL_STATE_DRAGGING;
                    }
                }
                // The reference point is corrected by how far this view just moved in the window,
                // so that movement is not counted again in the next dy.
                lastY = downY = y - offsetInWindow[1];
                final int oldScrollY = getScrollY();
                // Consumption is measured as the actual change in the layout's own offset plus the
                // target's offset, because scrollBy returns nothing and may clamp; if the header
                // needs 50 to finish and dy is 80, scrolledY is 50 and 30 goes to the parent as
                // unconsumed.
                final int oldTargetY = scrollTarget != null ? scrollTarget.computeVerticalScrollOffset() : 0;
                scrollBy(0, dy);
                final int scrolledY = getScrollY() - oldScrollY
                        + (scrollTarget != null ? scrollTarget.computeVerticalScrollOffset() - oldTargetY : 0);
                if (dispatchNestedScroll(0, scrolledY, dxUnconsumed, dy - scrolledY,
                        offsetInWindow)) {
                    lastY -= offsetInWindow[1];
                    vtev.offsetLocation(offsetInWindow[0], offsetInWindow[1]);
                    scrollOffset[0] += offsetInWindow[0];
                    scrollOffset[1] += offsetInWindow[1];
                }
            }
            break;

            case MotionEvent.ACTION_POINTER_UP:
                updatePointerAfterUp(ev);
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.addMovement(vtev);
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                // Velocity is in pixels per second, capped at maxFlingVelocity, and negated so its
                // sign matches dy: positive means content moves forward.
                final float yVel = -velocityTracker.getYVelocity(activePointerId);
                velocityTracker.clear();
                if (Math.abs(yVel) > minFlingVelocity) {
                    // If the parent claims the fling in the pre-fling step nothing more happens
                    // here; otherwise the parent is told this view consumes it, and a non-touch
                    // nested scroll starts for the steps computeScroll will send.
                    if (!dispatchNestedPreFling(0f, yVel)) {
                        dispatchNestedFling(0f, yVel, true);
                        // vertical axis, non-touch input
                        nestedHelper.startNestedScroll(2, 1);
                        if (scrollState != SCROLL_STATE_SETTLING) {
                            scrollState = SCROLL_STATE_SETTLING;
                        }
                        lastFlingY = 0;
                        // The fling starts at 0 with an unbounded range; computeScroll turns
                        // successive positions into deltas and scrollBy applies the real limits.
                        scroller.fling(0, 0, 0, (int) yVel,
                                0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                        invalidate();
                    }
                } else {
                    if (scrollState == SCROLL_STATE_DRAGGING) {
                        if (scrollState != SCROLL_STATE_IDLE) {
                            scrollState = SCROLL_STATE_IDLE;
                        }
                    }
                }
                nestedHelper.stopNestedScroll(0);
                // Up and cancel have already added or discarded velocity, so the shared add after
                // the switch is skipped.
                eventAddedToVelocityTracker = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.clear();
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    scrollState = SCROLL_STATE_IDLE;
                }
                nestedHelper.stopNestedScroll(0);
                eventAddedToVelocityTracker = true;
                break;
        }
        if (!eventAddedToVelocityTracker) {
            velocityTracker.addMovement(vtev);
        }
        vtev.recycle();
        // Always claims the event, so the rest of the gesture keeps arriving here.
        return true;
    }

    /**
     * Makes the pointer at the action index the active one and restarts the down and last
     * positions from it, as the POINTER_DOWN branches do inline.
     */
    public final void savePointerDown(MotionEvent ev) {
        final int actionIndex = ev.getActionIndex();
        activePointerId = ev.getPointerId(actionIndex);
        downX = (int) (ev.getX(actionIndex) + 0.5f);
        lastY = downY = (int) (ev.getY(actionIndex) + 0.5f);
    }

    public final void updatePointerAfterUp(MotionEvent ev) {
        int actionIndex = ev.getActionIndex();
        // Another pointer takes over only when the active one lifts: index 1 if the lifted pointer
        // was at 0, else index 0; resetting downY and lastY to it keeps the next move from jumping
        // by the distance between fingers.
        if (ev.getPointerId(actionIndex) == activePointerId) {
            final int newIndex = actionIndex == 0 ? 1 : 0;
            activePointerId = ev.getPointerId(newIndex);
            downX = (int) (ev.getX(newIndex) + 0.5f);
            lastY = downY = (int) (ev.getY(newIndex) + 0.5f);
        }
    }

    /**
     * These overrides forward to nestedHelper and use the touch type wherever the helper takes
     * one, while computeScroll and the fling start call the helper directly for non-touch
     * scrolling.
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public final boolean startNestedScroll(int axes) {
        return nestedHelper.startNestedScroll(axes, 0);
    }

    @Override
    public final void stopNestedScroll() {
        nestedHelper.stopNestedScroll(0);
    }

    @Override
    public final boolean hasNestedScrollingParent() {
        return nestedHelper.hasNestedScrollingParent(0);
    }

    @Override
    public final boolean isNestedScrollingEnabled() {
        return nestedHelper.isNestedScrollingEnabled();
    }

    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public final void scrollBy(int x, int y) {
        if (y == 0) {
            return;
        }
        // Without a target there is nowhere to hand off, so nothing scrolls, not even the header.
        ScrollingView sv = scrollTarget;
        if (sv == null) {
            return;
        }
        View target = (View) sv;
        int sy = getScrollY();
        if (y > 0) {
            // Scroll the header away first, then hand the rest to the scroll target
            int max = getRealHeight() > viewportHeight ? maxScrollY : 0;
            if (sy < max) {
                // Example: own offset 450, max 500 and y 80 cut y to 50, and the layout stops
                // there; the remaining 30 is not passed on in this call.
                if (y + sy > max) {
                    y = max - sy;
                }
                super.scrollBy(x, y);
                return;
            } else if (target.canScrollVertically(1)) {
                target.scrollBy(x, y);
                return;
            }
        } else {
            // Moving back, the target returns to its top first, then the header is revealed, cut
            // so the offset never goes below 0.
            if (target.canScrollVertically(-1)) {
                target.scrollBy(x, y);
                return;
            } else if (getScrollY() > 0) {
                if (y + getScrollY() < 0) {
                    y = -getScrollY();
                }
                super.scrollBy(x, y);
                return;
            }
        }
        // Reached only when neither the layout nor the target could move in this direction; a
        // fling that has hit the end is stopped here.
        if (scrollState == SCROLL_STATE_SETTLING) {
            if (scroller != null && !scroller.isFinished()) {
                scroller.abortAnimation();
            }
        }
    }

    @Override
    public final void scrollTo(int x, int y) {
        // Clamps to 0..maxScrollY; View.scrollBy routes through scrollTo, so super.scrollBy calls
        // in scrollBy stay in range too, and an equal value is skipped.
        if (y < 0) {
            y = 0;
        }
        if (y > maxScrollY) {
            y = maxScrollY;
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }

    @Override
    public final boolean canScrollVertically(int direction) {
        // Answers for both parts together: backward while the header is partly hidden or the
        // target can go back, forward while the target can go on or, with content taller than the
        // viewport, the header is not fully hidden.
        if (direction < 0) {
            if (getScrollY() > 0) {
                return true;
            }
            if (scrollTarget != null && ((View) scrollTarget).canScrollVertically(direction)) {
                return true;
            }
        } else if (scrollTarget != null && ((View) scrollTarget).canScrollVertically(1)) {
            return true;
        } else if (getRealHeight() > viewportHeight) {
            return getScrollY() < maxScrollY;
        }
        return false;
    }

    @Override
    public final void computeScroll() {
        // Once the scroller has finished, a running fling ends: the non-touch nested scroll stops
        // and the state returns to idle.
        if (!scroller.computeScrollOffset()) {
            if (scrollState == SCROLL_STATE_SETTLING) {
                nestedHelper.stopNestedScroll(1);
                if (scrollState != SCROLL_STATE_IDLE) {
                    scrollState = SCROLL_STATE_IDLE;
                }
            }
            return;
        }
        final int y = scroller.getCurrY();
        // Example: a previous position of 80 and a current one of 120 give a step of 40; if the
        // parent takes 15, scrollBy receives 25.
        final int dy = y - lastFlingY;
        // When dispatchNestedPreScroll returns true, consumedScroll[1] is taken off the step before it
        // reaches scrollBy.
        int consumedY = dy;
        if (nestedHelper.dispatchNestedPreScroll(0, dy, consumedScroll, null,
                1)) {
            consumedY = dy - consumedScroll[1];
        }
        lastFlingY = y;
        scrollBy(0, consumedY);
        // invalidate brings another computeScroll on the next frame, continuing until the scroller
        // finishes or scrollBy aborts it.
        invalidate();
    }

    public void setMiddleViewMarginTop(int middleViewMarginTop) {
        this.middleViewMarginTop = middleViewMarginTop;
    }

    /**
     * Sums visible children's current measured heights with margins and padding; unlike onMeasure
     * it takes a ScrollView child at its own height, not its content's.
     */
    public int getRealHeight() {
        int height = getPaddingTop() + getPaddingBottom();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                final MarginLayoutParams childParams =
                        (MarginLayoutParams) child.getLayoutParams();
                height += child.getMeasuredHeight() + childParams.topMargin + childParams.bottomMargin;
            }
        }
        return height;
    }

    /**
     * Attached to RecyclerView scroll targets; its onScrolled body is empty.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    };
}
