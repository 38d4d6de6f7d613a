package com.dorridex.sdek.feature.shopping.recipient.domain.model

/**
 * Input fields of the checkout recipient form; the name doubles as the validation error code.
 */
enum class RecipientField {
    NAME,
    SURNAME,
    PATRONYMIC,
    PHONE,
    EMAIL
}
