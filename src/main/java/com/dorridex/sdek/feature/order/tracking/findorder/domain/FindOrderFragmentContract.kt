package com.dorridex.sdek.feature.order.tracking.findorder.domain

/**
 * What the find-order screen's host tells it.
 */
interface FindOrderFragmentContract {
    interface Input {
        /** The login that the search asked for has finished. */
        fun onAuthCompleted()
    }
}
