/*
 * Builds the full snackbar token set for a style by joining fixed layout values (shape, sizes,
 * text styles) with the five colors from the style lookup. The private constructor leaves get as
 * the only way to build an instance, and each call creates a new one.
 */
package com.dorridex.sdek.core.ui.components3.atomic.snackbar.tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorridex.sdek.core.model.components.snackbar.CdekSnackbarStyle
import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekColorScheme3KeyTokens
import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekShapes3KeyTokens
import com.dorridex.sdek.core.ui.theme.apptheme3.model.tokens.CdekTypography3KeyTokens

class CdekSnackbarTokens private constructor(
	val containerShape: CdekShapes3KeyTokens,

	val iconSize: Dp,
	val titleTextStyle: CdekTypography3KeyTokens,
	val messageTextStyle: CdekTypography3KeyTokens,
	val actionIconSize: Dp,

	val containerColor: CdekColorScheme3KeyTokens,
	val iconColor: CdekColorScheme3KeyTokens,
	val titleColor: CdekColorScheme3KeyTokens,
	val messageColor: CdekColorScheme3KeyTokens,
	val actionIconColor: CdekColorScheme3KeyTokens,
) {
	companion object {
		fun get(
			style: CdekSnackbarStyle,
		): CdekSnackbarTokens {
			// For Error the result has container Alert1, icon and message Alert4, title Domina and
			// action icon Surface1.
			val styleTokens = CdekSnackbarStyleTokens.get(style)
			return CdekSnackbarTokens(
				containerShape = CdekShapes3KeyTokens.LG,

				iconSize = 24.dp,
				titleTextStyle = CdekTypography3KeyTokens.Body1Medium,
				messageTextStyle = CdekTypography3KeyTokens.Body2,
				actionIconSize = 24.dp,

				containerColor = styleTokens.containerColor,
				iconColor = styleTokens.iconColor,
				titleColor = styleTokens.titleColor,
				messageColor = styleTokens.messageColor,
				actionIconColor = styleTokens.actionIconColor,
			)
		}
	}
}
