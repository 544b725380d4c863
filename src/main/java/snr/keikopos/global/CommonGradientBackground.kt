/*
 * Fills all available space with a vertical gradient from the theme's primaryContainer at the top
 * to surface at the bottom, and draws the given content inside that box.
 */
package snr.keikopos.global

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.material3.MaterialTheme.colorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

/** A full-size vertical gradient of the theme's colours, with [content] on top. */
@Composable
fun CommonGradientBackground(content: @Composable () -> Unit) =
    Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(colorScheme.primaryContainer, colorScheme.surface)))) {
        content()
    }
