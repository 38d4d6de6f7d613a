/*
 * Maps each snackbar style to its color tokens by returning one of the shared Info, Success or
 * Error instances, so no new object is built per call.
 */
package com.dorridex.sdek.core.ui.components3.atomic.snackbar.tokens

import com.dorridex.sdek.core.model.components.snackbar.CdekSnackbarStyle
import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekColorScheme3KeyTokens

class CdekSnackbarStyleTokens(
	val containerColor: CdekColorScheme3KeyTokens,
	val iconColor: CdekColorScheme3KeyTokens,
	val titleColor: CdekColorScheme3KeyTokens,
	val messageColor: CdekColorScheme3KeyTokens,
	val actionIconColor: CdekColorScheme3KeyTokens,
) {
	companion object {
		fun get(
			style: CdekSnackbarStyle,
		): CdekSnackbarStyleTokens {
			// The when has no else branch, so any new style needs its own branch here.
			return when (style) {
				CdekSnackbarStyle.Info -> Info
				CdekSnackbarStyle.Success -> Success
				CdekSnackbarStyle.Error -> Error
			}
		}
	}
}
