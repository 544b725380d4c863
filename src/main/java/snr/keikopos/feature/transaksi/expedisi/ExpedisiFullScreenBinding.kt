/*
 * Shows ExpedisiScreen on a gradient background as a Voyager screen, giving it a back callback
 * that pops the current navigator.
 */
package snr.keikopos.feature.transaksi.expedisi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import snr.keikopos.global.CommonGradientBackground

/**
 * Full-screen Voyager screen for Expedisi; going back pops the current navigator.
 */
class ExpedisiFullScreenBinding : Screen {
    @Composable
    override fun Content() {
        // Throws unless the screen is hosted inside a Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow
        CommonGradientBackground {
            // Keyed on navigator, the same lambda is reused across recompositions.
            ExpedisiScreen(onBack = remember(navigator) { { navigator.pop() } })
        }
    }
}
