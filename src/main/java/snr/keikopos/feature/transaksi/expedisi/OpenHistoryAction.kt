/*
 * Callback that puts its item into the shared history state, replacing whatever item that state
 * held before.
 */
package snr.keikopos.feature.transaksi.expedisi

import androidx.compose.runtime.MutableState
import snr.keikopos.db.entities.ExpedisiEntity

class OpenHistoryAction(
    private val item: ExpedisiEntity,
    private val showHistoryItemState: MutableState<ExpedisiEntity?>
) : () -> Unit {
    override fun invoke() {
        showHistoryItemState.value = item
    }
}
