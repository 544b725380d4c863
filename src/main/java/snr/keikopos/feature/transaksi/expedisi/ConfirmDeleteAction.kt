/*
 * Callback that writes only the given item's id into the shared delete-confirm state, replacing
 * any id held before.
 */
package snr.keikopos.feature.transaksi.expedisi

import androidx.compose.runtime.MutableState
import snr.keikopos.db.entities.ExpedisiEntity

class ConfirmDeleteAction(
    private val item: ExpedisiEntity,
    private val showDeleteConfirmIdState: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        showDeleteConfirmIdState.value = item.id
    }
}
