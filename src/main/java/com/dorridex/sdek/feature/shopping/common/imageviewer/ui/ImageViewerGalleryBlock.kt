/*
 * Shows a list of image addresses as a horizontal pager, one page per image, each drawn square and
 * fitted through the shared image loader, with a description that gives its place in the list.
 */
package com.dorridex.sdek.feature.shopping.common.imageviewer.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.common.utils.setTestTag

/** The pictures one page each, opened at [currentPage]. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ImageViewerGalleryBlock(
    modifier: Modifier,
    images: List<String>,
    imageHolder: ImageLoaderHolder,
    currentPage: Int,
) {
    // The start page is read only when the state is first remembered, so a later currentPage does
    // not move the pager. The page count comes from the lambda, so it follows the list's size, and
    // an empty list gives no pages.
    val pagerState = rememberPagerState(initialPage = currentPage) { images.size }
    // Page index 1 of five images is described as "image 2 of 5", since the text counts from one.
    HorizontalPager(state = pagerState, modifier = modifier.setTestTag("ImageViewer")) { page ->
        AsyncImage(
            model = images[page],
            contentDescription = "image ${page + 1} of ${images.size}",
            imageLoader = imageHolder.imageLoader,
            contentScale = ContentScale.Fit,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f),
        )
    }
}
