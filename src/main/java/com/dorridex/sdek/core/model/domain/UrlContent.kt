package com.dorridex.sdek.core.model.domain

/** A page the server names for the user to open. */
data class UrlContent(val url: String)
