package com.dorridex.sdek.feature.order.tracking.trackorders.ui.compose.main

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.feature.order.tracking.R

/**
 * The carrier's logo on a third-party order's card, loaded from [imageUrl]; the truck icon stands
 * in while it loads, when it fails or when there is no logo.
 */
@Composable
internal fun DeliveryCompanyPanel(
    imageUrl: String?,
    imageLoaderHolder: ImageLoaderHolder,
    contentDescription: String?,
    modifier: Modifier,
) {
    val placeholder = painterResource(id = R.drawable.ic_tabler_truck_delivery_2_0)
    AsyncImage(
        model = imageUrl,
        contentDescription = contentDescription,
        imageLoader = imageLoaderHolder.imageLoader,
        placeholder = placeholder,
        error = placeholder,
        fallback = placeholder,
        modifier = modifier.size(width = 56.dp, height = 24.dp).setTestTag("DeliveryCompanyLogo"),
    )
}
