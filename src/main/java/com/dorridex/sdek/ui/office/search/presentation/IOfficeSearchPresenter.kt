/*
 * Presenter contract for office search, adding a handler for clearing the query.
 */
package com.dorridex.sdek.ui.office.search.presentation

import com.dorridex.sdek.core.mvp.presenter.IBasePresenter
import com.dorridex.sdek.core.mvp.view.IBaseView

interface IOfficeSearchPresenter : IBasePresenter<IBaseView> {

    fun onClearQueryClick()
}
