package com.dorridex.sdek.core.model.domain.infotype

/**
 * Look of an info message or badge: neutral by default, or highlighted as information.
 */
enum class InfoStateType {
    DEFAULT,
    INFO
}
