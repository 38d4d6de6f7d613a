/*
 * Full-screen image viewer: a gallery centred vertically, with a close button overlaid in the
 * top-end corner. The screen holds no state of its own; the image list, loader and starting page
 * go straight to the gallery, and the only event it raises is a close request through onUiEvent.
 */
package com.dorridex.sdek.feature.shopping.common.imageviewer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.feature.shopping.common.imageviewer.ui.common.ImageViewerUiEvent
import com.dorridex.sdek.resources.R

@Composable
internal fun ImageViewerScreen(
    images: List<String>,
    imageHolder: ImageLoaderHolder,
    currentPage: Int,
    onUiEvent: (ImageViewerUiEvent) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Full-width box aligned to the centre of the outer box, so the gallery sits vertically
        // centred whatever its height.
        Box(
            Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
        ) {
            ImageViewerGalleryBlock(
                Modifier.fillMaxWidth(),
                images,
                imageHolder,
                currentPage
            )
        }
        // Modifier order matters: the outer padding offsets the 32 dp circle from the edges, clip
        // and background shape it, clickable uses that clipped area, and the inner 4 dp padding
        // insets the glyph.
        Icon(
            painter = painterResource(R.drawable.ic_tabler_x),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 0.dp, top = 28.dp, end = 20.dp, bottom = 0.dp)
                .size(32.dp)
                .clip(RoundedCornerShape(32.dp))
                .background(Color.White)
                .clickable { onUiEvent(ImageViewerUiEvent.CloseUiEvent) }
                .padding(4.dp)
                .align(Alignment.TopEnd),
            tint = MaterialTheme.colors.primary
        )

    }
}
