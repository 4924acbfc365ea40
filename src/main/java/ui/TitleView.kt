package ui

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * The large tab title of the pagers' black indicator; its colour follows the page as it is left
 * or entered.
 */
class TitleView(context: Context) : ColorTransitionPagerTitleView(context)
