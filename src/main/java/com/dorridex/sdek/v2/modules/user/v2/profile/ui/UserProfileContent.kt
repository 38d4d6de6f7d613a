/*
 * Lays the loaded profile out as a lazy list: a header with the name, the phone and an optional
 * e-mail, then the cabinet's blocks. The promo code action, the applied codes and the referral
 * action each appear only when the cabinet carries them. ActionCard draws each of the two actions,
 * and a tap on either reports OpenPromocode through onUiEvent.
 */
package com.dorridex.sdek.v2.modules.user.v2.profile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.ui.common.compose.ImageLoaderHolder
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.core.ui.components.composite.loyaltywidget.ui.common.LoyaltyWidgetUiEvent
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.bottomsheet.domain.model.CodeViewMode
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.model.UserProfileUiEvent
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.model.UserProfileViewState
import com.dorridex.sdek.v2.modules.user.v2.profile.ui.viewmodel.UserProfileViewModel

/**
 * The loaded profile: the user's name, phone and e-mail, the cabinet's promo code entry with the
 * codes applied, and the referral code entry. An entry opens its sheet through [onUiEvent].
 */
@Composable
fun UserProfileContent(
    modifier: Modifier,
    viewModel: UserProfileViewModel,
    state: UserProfileViewState.ShowData,
    imageLoaderHolder: ImageLoaderHolder,
    onUiEvent: (UserProfileUiEvent) -> Unit,
    onLoyaltyUiEvent: (LoyaltyWidgetUiEvent) -> Unit,
) {
    val viewData = state.userProfileViewData
    val cabinet = state.userCabinet
    // Each block is its own lazy item, and a block with missing data adds no item, so the list
    // holds from one item (the header only) to four.
    LazyColumn(modifier = modifier.fillMaxSize().setTestTag("UserProfileContent")) {
        item {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(text = viewData.name, style = MaterialTheme.typography.h6)
                Text(text = stringResource(R.string.profile_phone) + ": " + viewData.phone)
                // The e-mail line is left out when the e-mail is empty, so the header may show
                // only the name and the phone.
                if (viewData.email.isNotEmpty()) Text(text = stringResource(R.string.profile_email) + ": " + viewData.email)
            }
        }
        cabinet.applyPromoCode?.let { action ->
            item {
                // Both cards send the same OpenPromocode event; only the CodeViewMode tells promo
                // code apart from referral code.
                ActionCard(title = action.title) { onUiEvent(UserProfileUiEvent.OpenPromocode(CodeViewMode.PromoCode)) }
            }
        }
        if (cabinet.promoCodes.isNotEmpty()) {
            item {
                // joinToString's default ", " joins the codes into one format argument, so codes
                // A1 and B2 give "A1, B2".
                Text(
                    modifier = Modifier.padding(horizontal = UserProfileStyle.widgetHorizontalPadding, vertical = 8.dp),
                    text = stringResource(R.string.profile_promo_codes_applied, cabinet.promoCodes.joinToString()),
                )
            }
        }
        cabinet.shareReferalCode?.let { action ->
            item {
                ActionCard(title = action.title) { onUiEvent(UserProfileUiEvent.OpenPromocode(CodeViewMode.RefCode)) }
            }
        }
    }
}

/** One of the cabinet's actions, as a card that opens it. */
@Composable
private fun ActionCard(title: String, onClick: () -> Unit) {
    // Modifier order shapes the card. The outer padding comes before the background, so the gap
    // around the card is not filled. clickable comes after the background, so a tap on the gap
    // does nothing, while the inner padding still counts as part of the card.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = UserProfileStyle.widgetHorizontalPadding, vertical = UserProfileStyle.loyatlyActionIntermediatePadding)
            .background(MaterialTheme.colors.surface, RoundedCornerShape(UserProfileStyle.widgetCardCornerRadius))
            .clickable(onClick = onClick)
            .padding(UserProfileStyle.loyatlyActionPadding),
        text = title,
        style = MaterialTheme.typography.subtitle1,
    )
}
