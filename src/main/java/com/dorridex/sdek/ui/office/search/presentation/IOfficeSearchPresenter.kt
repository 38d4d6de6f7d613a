package com.dorridex.sdek.ui.office.search.presentation

import com.dorridex.sdek.core.mvp.presenter.IBasePresenter

interface IOfficeSearchPresenter : IBasePresenter<Any> {

    /**
     * Implementations reset the query and hide the no-result state.
     */
    fun onClearQueryClick()
}
