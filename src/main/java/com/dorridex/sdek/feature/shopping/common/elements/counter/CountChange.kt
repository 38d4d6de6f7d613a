package com.dorridex.sdek.feature.shopping.common.elements.counter

/** Which counter button proposed a new count. */
enum class CountChange {
    INCREMENT,
    DECREMENT,
}
