package com.js.ll.component.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The menu panel of the me screen: its entries laid out one after another. */
class GridLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
