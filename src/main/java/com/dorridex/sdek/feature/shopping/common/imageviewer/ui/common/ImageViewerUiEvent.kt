/*
 * Events the image viewer screen can emit; currently only closing.
 */
package com.dorridex.sdek.feature.shopping.common.imageviewer.ui.common

sealed class ImageViewerUiEvent {

    object CloseUiEvent : ImageViewerUiEvent()
}
