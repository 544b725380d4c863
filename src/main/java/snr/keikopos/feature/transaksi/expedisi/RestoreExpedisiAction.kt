/*
 * Callback that launches a coroutine to restore one item by id with the current time, then reload
 * data.
 */
package snr.keikopos.feature.transaksi.expedisi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import snr.keikopos.db.dao.ExpedisiDao
import snr.keikopos.db.entities.ExpedisiEntity

class RestoreExpedisiAction(
    private val scope: CoroutineScope,
    private val dao: ExpedisiDao,
    private val item: ExpedisiEntity,
    private val loadData: suspend () -> Unit
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            dao.restore(item.id, System.currentTimeMillis())
            // If restore throws, this reload never runs.
            loadData()
        }
    }
}
