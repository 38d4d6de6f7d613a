package com.dorridex.sdek.features.api.anaytics.cap.domain.model

import com.dorridex.sdek.core.app.model.Availability
import com.dorridex.sdek.core.auth.model.LoginOrigin
import com.dorridex.sdek.features.api.user.domain.model.UserType
import com.dorridex.sdek.features.api.user.domain.model.v2.UserProfile

/**
 * Sealed, so a `when` over CAPEvent can be exhaustive; a new subclass breaks such expressions
 * until they handle it.
 */
sealed class CAPEvent {
    /**
     * Вызывается при каждом запуске приложения.
     */
    object AppStartedEvent : CAPEvent()

    /**
     * Вызывается при первом запуске приложения.
     */
    data class FirstAppStartedEvent(val dayOfYear: Int, val weekOfYear: Int, val month: Int) : CAPEvent()

    /**
     * Вызывается при авторизации.
     */
    data class V1LoggedIn(val loginOrigin: LoginOrigin) : CAPEvent()

    /**
     * Same payload as V1LoggedIn but a separate type, so only its own `when` branch matches it.
     */
    data class V2LoggedId(val loginOrigin: LoginOrigin) : CAPEvent()

    /**
     * Вызывается при логауте.
     */
    object LoggedOut : CAPEvent()

    /**
     * Вызывается при установке/удалении номера телефона
     */
    object PhoneNumberAdded : CAPEvent()
    object PhoneNumberDeleted : CAPEvent()
    /**
     * Вызывается когда обновляется профиль пользователя
     */
    data class UserTypeUpdated(val userType: UserType) : CAPEvent()

    /**
     * Вызывается когда старт программы лояльности изменился
     */
    data class LoyaltyProgramStatusUpdated(
        val loyaltyProgramAvailability: Availability,
        val isV2Authorized: Boolean
    ) : CAPEvent()

    /**
     * The profile is nullable, so handlers must accept a null payload.
     */
    data class V2UserProfileUpdated(val userProfile: UserProfile?) : CAPEvent()

    /**
     * Вызывается при изменении разрешений для приложения
     */
    object OnPermissionChanged : CAPEvent()
}
