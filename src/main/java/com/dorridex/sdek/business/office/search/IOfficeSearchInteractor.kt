package com.dorridex.sdek.business.office.search

import com.dorridex.sdek.core.mvp.interactor.IBaseInteractor
import com.dorridex.sdek.data.model.SearchOfficeResult
import io.reactivex.rxjava3.core.Single

/** The office search's business side. */
interface IOfficeSearchInteractor : IBaseInteractor {
    /** The offices whose code, address or city holds [query]. */
    fun searchOffice(query: String): Single<SearchOfficeResult>
}
