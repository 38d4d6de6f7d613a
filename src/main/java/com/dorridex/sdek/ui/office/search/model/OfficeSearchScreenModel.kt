/*
 * Holds the bindable state of the office search screen, which a presenter fills and a view
 * observes.
 */
package com.dorridex.sdek.ui.office.search.model

import android.location.Location
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.model.domain.office.Office
import com.dorridex.sdek.core.mvp.screenmodel.BaseScreenModel
import com.dorridex.sdek.core.ui.LocaleUtils
import com.dorridex.sdek.data.common.ObservableCustomField

class OfficeSearchScreenModel(val userLocation: Location?) : BaseScreenModel() {
    val visibleClear = ObservableBoolean()
    val initLoading = ObservableBoolean()
    val items: ObservableList<Office> = ObservableArrayList()

    val query = ObservableCustomField("")
    val noResultState = ObservableBoolean(false)
    private var searchedQuery:String = ""

    val searchHint = R.string.hint_russian_search
    val isSearchHintVisible = !LocaleUtils.isRussianLocaleLanguage()

    /**
     * Replaces the list when the query has changed since the last applied batch, and appends to it
     * otherwise. For example, after items for "len" arrive, a later batch while the query still
     * reads "len" is added, but one arriving once it reads "lena" clears the list first.
     */
    fun setItems(list: List<Office>) {
        if (searchedQuery != query.get()) {
            items.clear()
        }
        items.addAll(list)

        searchedQuery = query.get() ?: ""
    }

    fun clearItems() {
        items.clear()
    }

}
