package com.dorridex.sdek.core.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * The app's Glide entry point, which Glide's annotation processor would generate (none runs in
 * this build); it hands on to [Glide].
 */
object GlideApp {
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)
}
