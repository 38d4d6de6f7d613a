/*
 * Defines the three shared color sets that the style lookup returns; each is created once and
 * reused for every snackbar of that style. The JvmName keeps the JVM class named
 * CdekSnackbarStyleTokensKt rather than the default CdekSnackbarStyleTokensKtKt.
 */
@file:JvmName("CdekSnackbarStyleTokensKt")

package com.dorridex.sdek.core.ui.components3.atomic.snackbar.tokens

import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekColorScheme3KeyTokens

/**
 * The title color is Domina in all three sets; only the container, icon, message and action icon
 * colors change with the style.
 */
internal val Info = CdekSnackbarStyleTokens(
	containerColor = CdekColorScheme3KeyTokens.Contra,
	iconColor = CdekColorScheme3KeyTokens.Surface1,
	titleColor = CdekColorScheme3KeyTokens.Domina,
	messageColor = CdekColorScheme3KeyTokens.Content4,
	actionIconColor = CdekColorScheme3KeyTokens.Domina,
)

internal val Success = CdekSnackbarStyleTokens(
	containerColor = CdekColorScheme3KeyTokens.Success0,
	iconColor = CdekColorScheme3KeyTokens.Surface1,
	titleColor = CdekColorScheme3KeyTokens.Domina,
	messageColor = CdekColorScheme3KeyTokens.Success4,
	actionIconColor = CdekColorScheme3KeyTokens.Surface1,
)

/**
 * Icon and message both use Alert4, drawn on an Alert1 container.
 */
internal val Error = CdekSnackbarStyleTokens(
	containerColor = CdekColorScheme3KeyTokens.Alert1,
	iconColor = CdekColorScheme3KeyTokens.Alert4,
	titleColor = CdekColorScheme3KeyTokens.Domina,
	messageColor = CdekColorScheme3KeyTokens.Alert4,
	actionIconColor = CdekColorScheme3KeyTokens.Surface1,
)
