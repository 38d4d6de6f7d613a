/*
 * Renders a panel for entering a departure city, a destination city or both. CityNamesPanel lays
 * out titled CityNameText rows in a ConstraintLayout, choosing which rows to draw from
 * CitySelectKind. It passes each row's edits and focus gains to the caller, tagged with a
 * CitySelectMode. Each CityNameText cross-fades between an editable field, a placeholder hint, a
 * clear button and a SelectedCityName chip, depending on whether text is entered and whether a
 * city is selected. The caller owns all the state: text, selection flags and activeEnterMode come
 * in as parameters, and changes go back only through callbacks.
 */
package com.dorridex.sdek.feature.location.fromtocityselect.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.dorridex.sdek.core.ui.LocaleUtils
import com.dorridex.sdek.core.ui.common.utils.setTestTag
import com.dorridex.sdek.feature.location.R
import com.dorridex.sdek.feature.location.fromtocityselect.domain.model.CitySelectKind
import com.dorridex.sdek.feature.location.fromtocityselect.domain.model.CitySelectMode

/**
 * Used both as the hint's start padding and as the chip's horizontal text padding, so hint text
 * and chip text begin at the same x offset.
 */
internal val selectedCityNamePadding: Dp = 8.dp

/**
 * One 48dp input row that is fully controlled by the caller: it keeps no text of its own and only
 * reports edits and focus gains through its two callbacks.
 */
@Composable
@ExperimentalComposeUiApi
@ExperimentalAnimationApi
private fun CityNameText(
	modifier: Modifier = Modifier,
	enteredText: String = "",
	isCitySelected: Boolean = false,
	hint: String,
	isFocused: Boolean = false,
	description: String,
	onTextChanged: (String) -> Unit = {},
	onFocusChanged: (Boolean) -> Unit = {}
) {
	// Drives both the hint and the clear button: with "" the hint shows and the cross hides, and
	// with "Mos" the reverse happens.
	val isValueEntered = enteredText.isNotEmpty()

	val keyboardController = LocalSoftwareKeyboardController.current
	// Remembered so the same requester survives recompositions; the SideEffect at the end of this
	// layout uses it to pull focus back.
	val focusRequester = remember { FocusRequester() }

	ConstraintLayout(
		modifier = modifier.then(
			Modifier
				.height(48.dp)
				.setTestTag("CityNameText")
		)
	) {
		// originText is the placeholder hint, and valueText is the selected-city chip.
		val (fieldText, originText, crossIcon, valueText) = createRefs()

		AnimatedVisibility(
			modifier = Modifier.constrainAs(fieldText) {
				start.linkTo(parent.start)
				// While text exists, the field stops at the cross icon so typed text does not run
				// under the button; when the field is empty, it spans to the parent end.
				end.linkTo(if (isValueEntered) crossIcon.start else parent.end)

				top.linkTo(parent.top)
				bottom.linkTo(parent.bottom)

				width = Dimension.fillToConstraints
			},
			visible = !isCitySelected,
			enter = fadeIn(),
			exit = fadeOut()
		) {
			// Controlled field: value is enteredText and every keystroke only calls onTextChanged,
			// so the text shown changes only when the caller passes the new query back in.
			BasicTextField(
				modifier = Modifier
					.focusRequester(focusRequester)
					.onFocusChanged { onFocusChanged(it.isFocused) }
					.semantics {
						// Screen readers get "From City" or "To City" for this field, and the
						// clear icon uses the same description.
						contentDescription = description
					},
				keyboardOptions = KeyboardOptions.Default.copy(
					keyboardType = KeyboardType.Text,
					imeAction = ImeAction.Search
				),
				keyboardActions = KeyboardActions(
					onSearch = {
						keyboardController?.hide()
					}
				),
				onValueChange = onTextChanged,
				singleLine = true,
				maxLines = 1,
				value = enteredText,
				textStyle = MaterialTheme.typography.body1.copy(
					color = MaterialTheme.colors.onSurface
				),
				onTextLayout = {}
			)
		}

		// The chosen city is shown as a chip instead of the input field
		AnimatedVisibility(
			modifier = Modifier.constrainAs(valueText) {
				start.linkTo(parent.start)
				end.linkTo(crossIcon.start)

				top.linkTo(parent.top)
				bottom.linkTo(parent.bottom)
			},
			visible = isCitySelected,
			enter = fadeIn(),
			exit = fadeOut()
		) {
			// The chip shows enteredText itself, so while a city is selected the caller's text for
			// this mode is what appears in the chip.
			SelectedCityName(selectedCityName = enteredText)
		}

		// The hint is laid out from the parent start, in the same space as the empty field, so it
		// acts as a placeholder and fades out on the first character.
		AnimatedVisibility(
			modifier = Modifier
				.constrainAs(originText) {
					linkTo(
						start = parent.start,
						end = parent.end,
						startMargin = 0.dp
					)
					width = Dimension.fillToConstraints
				}
				.padding(start = selectedCityNamePadding),
			visible = !isValueEntered,
			enter = fadeIn(),
			exit = fadeOut()
		) {
			CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
				Text(
					hint,
					maxLines = 1,
					overflow = TextOverflow.Ellipsis,
					softWrap = false,
					style = MaterialTheme.typography.body1.copy(
						textAlign = TextAlign.Start
					)
				)
			}
		}

		AnimatedVisibility(
			modifier = Modifier.constrainAs(crossIcon) {
				end.linkTo(parent.end)

				top.linkTo(parent.top)
				bottom.linkTo(parent.bottom)
			},
			visible = isValueEntered,
			enter = fadeIn(),
			exit = fadeOut()
		) {
			// Clearing sends "" through the same edit callback, so the caller sees it as an
			// ordinary query change; once the caller passes "" back in, the hint returns and the
			// cross hides.
			IconButton(onClick = { onTextChanged("") }) {
				Icon(
					imageVector = Icons.Default.Clear,
					contentDescription = description
				)
			}
		}

		// SideEffect runs after every successful recomposition. While isFocused is true and the
		// field is shown, it requests focus again each time, so focus follows activeEnterMode from the caller.
		SideEffect {
			// Skipped while the chip replaces the field, since the text field is then animated
			// out.
			if (isFocused && !isCitySelected) {
				focusRequester.requestFocus()
			}
		}
	}
}

/**
 * Panel that connects the caller's per-mode state to one or two CityNameText rows, with isFocused
 * true only for the row matching activeEnterMode.
 */
@Composable
@ExperimentalComposeUiApi
@ExperimentalAnimationApi
fun CityNamesPanel(
	modifier: Modifier = Modifier,
	citySelectKind: CitySelectKind = CitySelectKind.BOTH,
	enteredTextFrom: String = "",
	enteredTextTo: String = "",
	isFromCitySelected: Boolean = false,
	isToCitySelected: Boolean = false,
	activeEnterMode: CitySelectMode = CitySelectMode.FROM,
	onQueryTextChanged: (mode: CitySelectMode, query: String) -> Unit = { _, _ -> },
	onQuerySourceChanged: (mode: CitySelectMode) -> Unit = {}
) {
	ConstraintLayout(
		modifier = modifier
			.semantics {
				// Lets tags set with setTestTag, such as "CityNameText", be seen as resource ids
				// by UI automation tools.
				testTagsAsResourceId = true
			}
	) {
		// Exactly one of these flags is true for a given kind; for example, FROM_ONLY draws only
		// the from row, with no middle divider.
		val onlyFrom = citySelectKind == CitySelectKind.FROM_ONLY
		val onlyTo = citySelectKind == CitySelectKind.TO_ONLY
		val both = citySelectKind == CitySelectKind.BOTH

		val (fromTopText, fromFieldText, divider, toTopText, toFieldText, bottomDivider, cityNameHint) = createRefs()

		// Input fields start right after the widest title
		val titlesEndBarrier = createEndBarrier(fromTopText, toTopText)
		// Sits below whichever field row ends lower, so the bottom divider follows the last
		// visible row.
		val bottomBarrier = createBottomBarrier(fromFieldText, toFieldText)

		if (!onlyTo) {
			CityNameTitle(
				title = stringResource(id = R.string.city_fromto_from),
				modifier = Modifier
					.constrainAs(fromTopText) {
						start.linkTo(parent.start)
						// Linking both top and bottom to the field centres the title vertically on
						// its row.
						top.linkTo(fromFieldText.top)
						bottom.linkTo(fromFieldText.bottom)
					}
					.padding(start = 16.dp)
			)
			// Edits are reported as FROM queries; only focus gains call onQuerySourceChanged, and
			// focus losses are ignored.
			CityNameText(
				hint = stringResource(id = R.string.city_name_hint),
				modifier = Modifier.constrainAs(fromFieldText) {
					width = Dimension.fillToConstraints

					// The field starts at the end barrier, so both fields share one left edge set
					// by the wider of the two titles.
					start.linkTo(titlesEndBarrier)
					end.linkTo(parent.end)
					top.linkTo(parent.top)
				},
				enteredText = enteredTextFrom,
				isCitySelected = isFromCitySelected,
				isFocused = activeEnterMode == CitySelectMode.FROM,
				description = "From City",
				onTextChanged = { query ->
					onQueryTextChanged(CitySelectMode.FROM, query)
				},
				onFocusChanged = { if (it) onQuerySourceChanged(CitySelectMode.FROM) }
			)
		}

		// The middle divider only separates two rows, so it is drawn only for BOTH.
		if (both) {
			Divider(
				modifier = Modifier
					.constrainAs(divider) {
						top.linkTo(fromFieldText.bottom)
						start.linkTo(parent.start)
						end.linkTo(parent.end)
						width = Dimension.fillToConstraints
					}
					.padding(horizontal = 16.dp)
			)
		}

		if (!onlyFrom) {
			CityNameTitle(
				title = stringResource(id = R.string.city_fromto_to),
				modifier = Modifier
					.constrainAs(toTopText) {
						start.linkTo(parent.start)
						top.linkTo(toFieldText.top)
						bottom.linkTo(toFieldText.bottom)
					}
					.padding(start = 16.dp)
			)
			CityNameText(
				hint = stringResource(id = R.string.city_name_hint),
				modifier = Modifier.constrainAs(toFieldText) {
					start.linkTo(titlesEndBarrier)
					end.linkTo(parent.end)
					width = Dimension.fillToConstraints

					// The to row is placed directly under the middle divider.
					top.linkTo(divider.bottom)
				},
				enteredText = enteredTextTo,
				isCitySelected = isToCitySelected,
				isFocused = activeEnterMode == CitySelectMode.TO,
				description = "To City",
				onTextChanged = { query ->
					onQueryTextChanged(CitySelectMode.TO, query)
				},
				onFocusChanged = { if (it) onQuerySourceChanged(CitySelectMode.TO) }
			)
		}

		// The bottom divider and the extra hint text are drawn only when the locale language is
		// not Russian.
		val isRussian = LocaleUtils.isRussianLocaleLanguage()
		if (!isRussian) {
			Divider(
				modifier = Modifier
					.constrainAs(bottomDivider) {
						top.linkTo(bottomBarrier)
						start.linkTo(parent.start)
						end.linkTo(parent.end)
						width = Dimension.fillToConstraints
					}
					.padding(horizontal = 16.dp)
			)

			CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
				Text(
					text = stringResource(R.string.city_name_hint_info_value),
					modifier = Modifier.constrainAs(cityNameHint) {
						// Starts 8dp below the bottom divider and aligns with the input fields
						// through the title barrier, keeping a 16dp right margin.
						top.linkTo(bottomDivider.bottom, 8.dp)
						start.linkTo(titlesEndBarrier)
						end.linkTo(parent.end, 16.dp)
						width = Dimension.fillToConstraints
					}
				)
			}
		}
	}
}

/**
 * Grey, elevated, rounded chip; names longer than two lines are cut off with an ellipsis.
 */
@Composable
fun SelectedCityName(
	modifier: Modifier = Modifier,
	selectedCityName: String
) {
	Box(modifier, contentAlignment = Alignment.TopStart) {
		Surface(
			color = Color.LightGray,
			shape = RoundedCornerShape(16.dp),
			elevation = 4.dp,
		) {
			Text(
				text = selectedCityName,
				modifier = Modifier.padding(
					horizontal = selectedCityNamePadding,
					vertical = 4.dp
				),
				overflow = TextOverflow.Ellipsis,
				maxLines = 2,
			)
		}
	}
}

/**
 * Row label drawn at medium content alpha, so it appears dimmer than the entered text.
 */
@Composable
private fun CityNameTitle(
	modifier: Modifier = Modifier,
	title: String
) {
	CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
		Text(
			modifier = modifier,
			text = title
		)
	}
}
