package com.dorridex.sdek.data.model

/**
 * The server's verdict on an office chosen for a shipment: an empty [title] means the office
 * takes it; otherwise [title] and [message] say why not.
 */
data class CheckOffice(
    val title: String = "",
    val message: String = "",
)
