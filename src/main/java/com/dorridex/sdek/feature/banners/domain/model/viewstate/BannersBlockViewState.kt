/*
 * Models the UI states of the banner block; only Loading and Success count as visible, and Success
 * can yield a reshuffled copy.
 */
package com.dorridex.sdek.feature.banners.domain.model.viewstate

import androidx.compose.runtime.Immutable
import com.dorridex.sdek.core.types.ImmutableList
import com.dorridex.sdek.feature.banners.domain.model.bannerblockitem.BannerBlockItem

@Immutable
sealed interface BannersBlockViewState {

    object NotInitialized : BannersBlockViewState

    object Loading : BannersBlockViewState

    data class Success(
        val list: ImmutableList<BannerBlockItem>,
        val isShuffleEnabled: Boolean
    ) : BannersBlockViewState {
        /**
         * Builds a new Success with the items in random order; this instance stays unchanged.
         */
        fun shuffle(): Success {
            return Success(ImmutableList(list.items.shuffled()), isShuffleEnabled)
        }
    }

    object NoBanners : BannersBlockViewState

    fun isVisble(): Boolean {
        // The when is exhaustive, so any new state must be given a visibility here.
        return when (this) {
            is NotInitialized -> false
            is Loading -> true
            is Success -> true
            is NoBanners -> false
        }
    }

    fun isNotVisible(): Boolean {
        return !isVisble()
    }
}
