/*
 * Fills the screen with a centred prompt for a guest: a fixed title, the caller's explanation and
 * a login button whose text also comes from resources.
 */
package com.dorridex.sdek.feature.shopping.common.elements.loginscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.feature.shopping.R

/**
 * Asks a guest to log in: [text] explains why, the button runs [clickAction].
 */
@Composable
fun LoginScreen(
    text: String,
    clickAction: () -> Unit,
) {
    // Unlike the error screen, it takes no modifier and fills all the space it is given, with 24dp
    // padding.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.shopping_cart_login_title),
            style = MaterialTheme.typography.h6,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        // Only this middle text varies per caller; the title above and the button below are the
        // same on every screen.
        Text(text = text, textAlign = TextAlign.Center)
        Spacer(Modifier.height(24.dp))
        // The button only runs clickAction; what logging in does is up to the caller.
        Button(onClick = clickAction) {
            Text(text = stringResource(R.string.shopping_cart_login_button))
        }
    }
}
