/*
 * Builds an interactive screen for tuning the parameters of the shadowBehind modifier against a
 * sample card. ShadowConfigScreen keeps each adjustable value in its own remembered MutableState
 * next to a default value. It passes those same state objects to ValueSlider and ColorTextField,
 * which write user input straight back into them. The sample box reads the states while composing,
 * so each write recomposes it with the new shadow and prints the current values on it. The reset
 * link calls resetValues, which writes every default back, and the controls follow because they
 * read the same objects.
 */
package com.dorridex.sdek.core.ui.theme.apptheme3.shadow.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorridex.sdek.core.ui.theme.apptheme3.AppTheme3
import com.dorridex.sdek.core.ui.theme.apptheme3.color.CdekColorPalette3
import com.dorridex.sdek.core.ui.theme.apptheme3.shadow.preview.components.ColorValueTextField
import com.dorridex.sdek.core.ui.theme.apptheme3.shadow.shadowBehind
import okhttp3.internal.toHexString

/**
 * Owns all state for the screen. Children receive the MutableState holders rather than plain
 * values, so they can read and write them without separate callbacks being passed down.
 */
@Composable
fun ShadowConfigScreen() {
    // background
    val defaultBackgroundColor = CdekColorPalette3.gray2
    // remember keeps the state only across recompositions. Leaving the composition or recreating
    // the activity brings back the defaults, since rememberSaveable is not used.
    val backgroundColor = remember { mutableStateOf(defaultBackgroundColor) }

    // sample
    val defaultSampleSurfaceColor = CdekColorPalette3.gray2
    val sampleSurfaceColor = remember { mutableStateOf(defaultSampleSurfaceColor) }
    val defaultSampleBorderRadius = 16
    // Used only for the card's clip shape, separately from shadowBorderRadius, so the card corners
    // and the shadow corners can be set to different radii and compared.
    val sampleBorderRadius = remember { mutableStateOf(defaultSampleBorderRadius) }

    // shadow
    val defaultShadowColor = Color(0x55000000)
    val shadowColor = remember { mutableStateOf(defaultShadowColor) }
    val defaultShadowBorderRadius = 16
    val shadowBorderRadius = remember { mutableStateOf(defaultShadowBorderRadius) }
    val defaultShadowBlurRadius = 16
    val shadowBlurRadius = remember { mutableStateOf(defaultShadowBlurRadius) }
    val defaultShadowOffsetX = 0
    val shadowOffsetX = remember { mutableStateOf(defaultShadowOffsetX) }
    val defaultShadowOffsetY = 0
    val shadowOffsetY = remember { mutableStateOf(defaultShadowOffsetY) }
    val defaultShadowSpread = 0
    val shadowSpread = remember { mutableStateOf(defaultShadowSpread) }

    // The Surface color is the screen background control, so the shadow can be judged against
    // different backdrops.
    Surface(
        color = backgroundColor.value
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .padding(top = 24.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val textModifier = Modifier.fillMaxWidth()
            Text(
                modifier = textModifier,
                text = "Подбор параметров тени",
                textAlign = TextAlign.Center,
                style = AppTheme3.typography.title3Medium
            )
            // Overlays the sample and the reset link: the sample spans the full width from the
            // top, and the link is pinned to the top-end corner of the same area.
            ConstraintLayout(modifier = Modifier.fillMaxWidth()
            ) {
                val (sampleLayout, resetLayout) = createRefs()
                // Rebuilt on each recomposition from the current radius, e.g. a slider value of 8
                // gives RoundedCornerShape(8.dp).
                val shape = RoundedCornerShape(sampleBorderRadius.value.dp)
                // The 48.dp padding around the fixed 260x120 card keeps other content away from
                // the area where the shadow's blur, offset and spread show.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(48.dp)
                        .constrainAs(sampleLayout) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // Modifier order matters here. shadowBehind comes before clip, so the rounded
                    // clip does not cut the shadow off. clip comes before background, so the fill
                    // takes the rounded shape.
                    Box(
                        modifier = Modifier
                            .size(width = 260.dp, height = 120.dp)
                            .shadowBehind(
                                color = shadowColor.value,
                                borderRadius = shadowBorderRadius.value.dp,
                                blurRadius = shadowBlurRadius.value.dp,
                                offsetY = shadowOffsetY.value.dp,
                                offsetX = shadowOffsetX.value.dp,
                                spread = shadowSpread.value.dp,
                            )
                            .clip(shape)
                            .background(color = sampleSurfaceColor.value),
                        contentAlignment = Alignment.Center
                    ) {
                        // Shows the live values on the card: the shadow color as its ARGB Int in
                        // hex, then the numeric parameters, so a chosen setting can be read off
                        // the screen.
                        Text(
                            text = shadowColor.value.toArgb().toHexString() +
                                "\nborderR: ${shadowBorderRadius.value}, blurR: ${shadowBlurRadius.value}" +
                                "\nx: ${shadowOffsetX.value}, y: ${shadowOffsetY.value}" +
                                "\nspread: ${shadowSpread.value}"
                        )
                    }
                }
                // clip comes before clickable, so the press indication stays inside the xs shape.
                // padding comes after clickable, so the 4.dp margin around the text is part of the
                // touch target.
                Box(
                    modifier = Modifier
                        .clip(AppTheme3.shapes.xs)
                        .clickable(onClick = remember {
                            {
                                // The lambda is remembered once, without keys. This works because
                                // every MutableState it captures is itself remembered and keeps
                                // its identity, and the defaults are the same constants on every
                                // composition.
                                resetValues(
                                    backgroundColor = backgroundColor,
                                    defaultBackground = defaultBackgroundColor,
                                    sampleBorderRadius = sampleBorderRadius,
                                    defaultSampleBorderRadius = defaultSampleBorderRadius,
                                    sampleSurfaceColor = sampleSurfaceColor,
                                    defaultSampleSurface = defaultSampleSurfaceColor,
                                    shadowColor = shadowColor,
                                    defaultShadowColor = defaultShadowColor,
                                    shadowBorderRadius = shadowBorderRadius,
                                    defaultShadowBorderRadius = defaultShadowBorderRadius,
                                    shadowBlurRadius = shadowBlurRadius,
                                    defaultShadowBlurRadius = defaultShadowBlurRadius,
                                    shadowOffsetX = shadowOffsetX,
                                    defaultShadowOffsetX = defaultShadowOffsetX,
                                    shadowOffsetY = shadowOffsetY,
                                    defaultShadowOffsetY = defaultShadowOffsetY,
                                    shadowSpread = shadowSpread,
                                    defaultShadowSpread = defaultShadowSpread,
                                )
                            }
                        })
                        .padding(4.dp)
                        .constrainAs(resetLayout) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = "Сбросить",
                        color = AppTheme3.colors.primary1,
                        style = AppTheme3.typography.body2
                    )
                }
            }
            Divider()
            // Only the controls below the divider scroll. The title and the sample stay in place,
            // so the sample remains visible while values change.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(16.dp))
                ColorTextField(title = "Цвет тени", color = shadowColor)
                Spacer(Modifier.height(24.dp))
                // With range 0..24 and 11 steps, the slider has 13 stops spaced 2 apart: 0, 2, 4 …
                // 24.
                ValueSlider(
                    title = "Тень, border radius",
                    minValue = 0,
                    maxValue = 24,
                    value = shadowBorderRadius,
                    steps = 11
                )
                // Range 0..64 with 31 steps gives 33 stops, again spaced 2 apart.
                ValueSlider(
                    title = "Тень, blur radius",
                    minValue = 0,
                    maxValue = 64,
                    value = shadowBlurRadius,
                    steps = 31
                )
                // steps = 0 makes the slider continuous, and ValueSlider stores newRadius.toInt(),
                // which truncates toward zero. A drag to -5.7 stores -5, and 5.7 stores 5.
                ValueSlider(
                    title = "Тень, offset X",
                    minValue = -24,
                    maxValue = 24,
                    value = shadowOffsetX,
                    steps = 0
                )
                ValueSlider(
                    title = "Тень, offset Y",
                    minValue = -24,
                    maxValue = 24,
                    value = shadowOffsetY,
                    steps = 0
                )
                // Like the offsets, spread accepts negative values and is continuous, so the same
                // truncation toward zero applies.
                ValueSlider(
                    title = "Тень, spread",
                    minValue = -24,
                    maxValue = 24,
                    value = shadowSpread,
                    steps = 0
                )
                Spacer(Modifier.height(16.dp))
                Divider()
                Spacer(Modifier.height(24.dp))
                // These two fields change colors other than the shadow: the Surface behind
                // everything and the card fill.
                ColorTextField(title = "Фон экрана", color = backgroundColor)
                Spacer(Modifier.height(16.dp))
                ColorTextField(title = "Фон образца", color = sampleSurfaceColor)
                Spacer(Modifier.height(24.dp))
                ValueSlider(
                    title = "Образец, радиус",
                    minValue = 0,
                    maxValue = 24,
                    value = sampleBorderRadius,
                    steps = 11
                )
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}

/**
 * Writes each default back into its state. Each pair is independent, so the order of the
 * assignments does not matter. Every composable that read one of these states, including the
 * sliders, the color fields and the sample, is invalidated and shows the default on its next
 * recomposition.
 */
private fun resetValues(
    backgroundColor: MutableState<Color>,
    defaultBackground: Color,
    sampleBorderRadius: MutableState<Int>,
    defaultSampleBorderRadius: Int,
    sampleSurfaceColor: MutableState<Color>,
    defaultSampleSurface: Color,
    shadowColor: MutableState<Color>,
    defaultShadowColor: Color,
    shadowBorderRadius: MutableState<Int>,
    defaultShadowBorderRadius: Int,
    shadowBlurRadius: MutableState<Int>,
    defaultShadowBlurRadius: Int,
    shadowOffsetX: MutableState<Int>,
    defaultShadowOffsetX: Int,
    shadowOffsetY: MutableState<Int>,
    defaultShadowOffsetY: Int,
    shadowSpread: MutableState<Int>,
    defaultShadowSpread: Int
) {
    backgroundColor.value = defaultBackground
    sampleBorderRadius.value = defaultSampleBorderRadius
    sampleSurfaceColor.value = defaultSampleSurface

    shadowColor.value = defaultShadowColor
    shadowBorderRadius.value = defaultShadowBorderRadius
    shadowBlurRadius.value = defaultShadowBlurRadius
    shadowOffsetX.value = defaultShadowOffsetX
    shadowOffsetY.value = defaultShadowOffsetY
    shadowSpread.value = defaultShadowSpread
}

/**
 * A label plus a slider bound to one Int state. The label repeats the current value, and the
 * slider converts between the Int state and the Float range that the Material Slider works with.
 */
@Composable
private fun ValueSlider(
    title: String,
    minValue: Int,
    maxValue: Int,
    value: MutableState<Int>,
    steps: Int = 0,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val textModifier = Modifier.padding(start = 32.dp)
        Text(
            text = "$title: ${value.value}",
            modifier = textModifier,
            style = AppTheme3.typography.subheadlineMedium
        )
        // The thumb position comes from the state, so a reset moves it as well. remember(value)
        // rebuilds the change handler only when a different state object is passed in.
        Slider(
            value = value.value.toFloat(),
            onValueChange = remember(value) {
                { newRadius -> value.value = newRadius.toInt() }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 28.dp, end = 8.dp),
            valueRange = minValue.toFloat()..maxValue.toFloat(),
            steps = steps
        )
    }
}

/**
 * Adapts a MutableState<Color> to the value/onValueChange pair of ColorValueTextField. Whatever
 * Color the field reports is stored as it is, and the callback is remembered per state object.
 */
@Composable
private fun ColorTextField(title: String, color: MutableState<Color>) {
    val backgroundColorModifier = Modifier.fillMaxWidth()
    ColorValueTextField(
        value = color.value,
        onValueChange = remember(color) {
            { newValue -> color.value = newValue }
        },
        modifier = backgroundColorModifier,
        title = title
    )
}
