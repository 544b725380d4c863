/*
 * Callback that enters edit mode for one item: it raises the edit flag, stores the item as the
 * edit target, and shows the form dialog.
 */
package snr.keikopos.feature.transaksi.expedisi

import androidx.compose.runtime.MutableState
import snr.keikopos.db.entities.ExpedisiEntity

class EditExpedisiAction(
    private val item: ExpedisiEntity,
    private val isEditState: MutableState<Boolean>,
    private val editItemState: MutableState<ExpedisiEntity?>,
    private val showFormDialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isEditState.value = true
        editItemState.value = item
        showFormDialogState.value = true
    }
}
