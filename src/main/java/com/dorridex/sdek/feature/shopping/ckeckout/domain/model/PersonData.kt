package com.dorridex.sdek.feature.shopping.ckeckout.domain.model

/** The checkout's recipient as entered. */
data class PersonData(
    val phone: String,
    val surname: String,
    val name: String,
    val patronymic: String,
    val email: String,
)
