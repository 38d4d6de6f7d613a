package com.dorridex.sdek.core.model.domain.phone

/**
 * Which subset of countries the phone country picker offers.
 */
enum class FilterMode {
    /** Countries allowed for an order's sender or recipient. */
    ORDER
}
