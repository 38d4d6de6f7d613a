package com.dorridex.sdek.ui.rating.data

/** What the rating screen shows: the form, the thanks after sending, or that rating time is over. */
enum class RatingMode { RATE, SUCCESS, EXPIRED }
