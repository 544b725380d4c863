/*
 * Starts a single desktop window titled KeikoPOS whose Material-themed Navigator opens on
 * ExpedisiFullScreenBinding as its first screen.
 */
package snr.keikopos

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.window.singleWindowApplication
import cafe.adriel.voyager.navigator.Navigator
import snr.keikopos.feature.transaksi.expedisi.ExpedisiFullScreenBinding

fun main() = singleWindowApplication(title = "KeikoPOS") {
    MaterialTheme { Navigator(ExpedisiFullScreenBinding()) }
}
