package com.dorridex.sdek.v2.modules.orders.editperson.domain.repository

import com.dorridex.sdek.v2.modules.orders.editperson.domain.model.PersonData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/** An order's recipient on the server. */
internal interface EditPersonRepository {
    fun loadPersonInfo(orderNumber: String): Single<PersonData>

    /** Saves [data] as the recipient of [orderId]; the server's refusal names the wrong fields in its alerts. */
    fun updatePersonInfo(orderId: String, data: PersonData): Completable
}
