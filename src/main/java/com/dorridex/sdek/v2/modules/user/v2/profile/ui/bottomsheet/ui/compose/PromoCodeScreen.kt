package com.dorridex.sdek.v2.modules.user.v2.profile.ui.bottomsheet.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import com.dorridex.sdek.core.utils.isNotNullOrBlank
import com.dorridex.sdek.features.api.user.domain.model.v2.LoyaltyActionApplyPromoCodeForm
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.bottomsheet.domain.model.PromoCodeEvent
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.bottomsheet.domain.model.PromoCodeViewStateSnapshot

/**
 * Экран ввода и активации промокода.
 *
 * Логика:
 * - Если у [viewState] есть ошибка с непустым заголовком, отображается [PromoCodeErrorScreen]
 *   вместо основного экрана.
 * - Иначе показывается [PromoCodeMainScreen] с [formState].
 * - При вводе текста вызывается [onPromoCodeEvent] с [PromoCodeEvent.EnterCode],
 *   при нажатии «Продолжить» — с [PromoCodeEvent.SendCodeClick].
 *
 * @param formState [LoyaltyActionApplyPromoCodeForm] Состояние формы с данными промокода.
 * @param viewState [PromoCodeViewStateSnapshot] Состояние загрузки и отображения ошибки.
 * @param onPromoCodeEvent Callback с [PromoCodeEvent] при взаимодействии.
 * @param onClose Callback для закрытия экрана.
 */
@Composable
fun PromoCodeScreen(
    formState: LoyaltyActionApplyPromoCodeForm,
    viewState: PromoCodeViewStateSnapshot,
    isVisible: Boolean,
    onPromoCodeEvent: (PromoCodeEvent) -> Unit,
    onClose: () -> Unit,
) {
    PromoCodeScreenContent(
        formState = formState,
        viewState = viewState,
        isVisible = isVisible,
        onPromoCodeEvent = { onPromoCodeEvent(it) },
        onClose = { onClose() },
    )
}

@Composable
private fun PromoCodeScreenContent(
    formState: LoyaltyActionApplyPromoCodeForm,
    viewState: PromoCodeViewStateSnapshot,
    isVisible: Boolean,
    onPromoCodeEvent: (PromoCodeEvent) -> Unit = {},
    onClose: () -> Unit = {},
) {
    // Declared above the branch and saved with rememberSaveable, so typed text survives
    // recomposition and configuration change, and is still there when the error screen gives way
    // to the main screen again.
    val enteredText: MutableState<String> = rememberSaveable { mutableStateOf(value = "") }
    when {
        // Only an error with a non-blank title replaces the form; an error with a blank title
        // stays on the main screen and shows its message inline. The !! below depends on this
        // check passing only for a non-null errorViewData.
        viewState.errorViewData?.title.isNotNullOrBlank() -> {
            PromoCodeErrorScreen(
                errorViewData = viewState.errorViewData!!,
                onClose = { onClose() },
                onRetry = { onPromoCodeEvent.invoke(PromoCodeEvent.Retry) },
            )
        }

        else -> {
            // With no error, an empty message is passed. Local text is updated before EnterCode,
            // so the event carries the new value.
            PromoCodeMainScreen(
                text = enteredText.value,
                formState = formState,
                isVisible = isVisible,
                isLoading = viewState.isLoading,
                errorString = viewState.errorViewData?.message ?: "",
                onTextEntered = { code ->
                    enteredText.value = code
                    onPromoCodeEvent.invoke(PromoCodeEvent.EnterCode(enteredText.value))
                },
                onButtonClicked = {
                    onPromoCodeEvent.invoke(PromoCodeEvent.SendCodeClick)
                },
                onClose = { onClose() },
            )
        }
    }
}
