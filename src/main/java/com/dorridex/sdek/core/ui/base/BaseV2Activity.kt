package com.dorridex.sdek.core.ui.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's newer (Compose) activities.
 */
abstract class BaseV2Activity : AppCompatActivity()
