/*
 * Callback that puts its item into the shared bayar dialog state, replacing whatever item that
 * state held before.
 */
package snr.keikopos.feature.transaksi.expedisi

import androidx.compose.runtime.MutableState
import snr.keikopos.db.entities.ExpedisiEntity

class OpenBayarDialogAction(
    private val item: ExpedisiEntity,
    private val showBayarDialogState: MutableState<ExpedisiEntity?>
) : () -> Unit {
    override fun invoke() {
        showBayarDialogState.value = item
    }
}
