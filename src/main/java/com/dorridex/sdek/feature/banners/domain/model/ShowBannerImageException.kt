/*
 * An AppException for failures to display a banner image, built with the no-argument constructor.
 */
package com.dorridex.sdek.feature.banners.domain.model

import com.dorridex.sdek.core.app.exceptions.AppException

class ShowBannerImageException : AppException()
