package com.dorridex.sdek.core.common.ui.model

/**
 * The two buttons of a toolbar drawn from [BackAndCloseToolbarViewData].
 */
interface BackAndCloseToolbarListener {
    fun onToolbarButtonBack()

    fun onToolbarButtonClose()
}
