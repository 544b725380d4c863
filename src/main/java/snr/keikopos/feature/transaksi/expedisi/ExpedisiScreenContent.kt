/*
 * Lists every expedisi entry, soft-deleted ones included, filtered by a case-insensitive name
 * search. Row buttons open dialogs for adding, editing, deleting, restoring, paying and viewing
 * payment history. All data comes from one remembered ExpedisiDao. The list loads once on first
 * composition and reloads after each confirmed dialog action. Each dialog's visibility lives in a
 * remembered state holder that the row actions set, and the dialog renders while its holder is
 * true or non-null.
 */
package snr.keikopos.feature.transaksi.expedisi

import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import kotlinx.coroutines.launch
import snr.keikopos.db.dao.ExpedisiDao
import snr.keikopos.db.entities.ExpedisiEntity

/** The Expedisi list, its search, and the dialogs of its row actions. */
@Composable
fun ExpedisiScreen(onBack: () -> Unit) {
    val dao = remember { ExpedisiDao() }
    val scope = rememberCoroutineScope()
    var list by remember { mutableStateOf(emptyList<ExpedisiEntity>()) }
    // Writes show up on screen only after this replaces list with a fresh query result.
    val loadData: suspend () -> Unit = { list = dao.getAll() }
    LaunchedEffect(Unit) { loadData() }
    var query by remember { mutableStateOf("") }
    // Destructuring the lists yields separate state holders, passed as objects so the row actions
    // and dialogs can read and set them.
    val (isEdit, showFormDialog) = remember { List(2) { mutableStateOf(false) } }
    val showDeleteConfirmId = remember { mutableStateOf<String?>(null) }
    val (editItem, showBayarDialog, showHistoryItem) = remember { List(3) { mutableStateOf<ExpedisiEntity?>(null) } }

    // Confirm first closes the dialog, then runs change and reloads the list in the screen's
    // coroutine scope. A null confirm leaves only the Close button, as the History dialog uses.
    @Composable
    fun ExpedisiDialog(title: String, confirm: String?, onClose: () -> Unit, enabled: Boolean, change: suspend () -> Unit, text: @Composable () -> Unit) =
        AlertDialog(
            onClose, { if (confirm != null) TextButton({ onClose(); scope.launch { change(); loadData() } }, enabled = enabled) { Text(confirm) } },
            dismissButton = { TextButton(onClose) { Text("Close") } }, title = { Text(title) }, text = text
        )

    Column {
        Row {
            TextButton(onBack) { Text("←") }
            TextButton({ isEdit.value = false; editItem.value = null; showFormDialog.value = true }) { Text("Add") }
        }
        OutlinedTextField(query, { query = it }, label = { Text("Search") }, leadingIcon = ExpedisiScreenSingletons.searchIcon)
        // An empty query matches every name, because any string contains the empty string.
        val shown = list.filter { it.nama.contains(query, true) }
        LazyColumn {
            items(shown.size, ItemKeyFunction({ (it as ExpedisiEntity).id }, shown), ItemContentTypeFunction(DefaultItemKey, shown)) {
                val item = shown[it]
                Row {
                    Text("${item.nama}: Rp ${item.biaya}, dibayar Rp ${item.dibayar}")
                    if (item.isDeleted) Badge(content = ExpedisiScreenSingletons.deletedBadge)
                    TextButton(EditExpedisiAction(item, isEdit, editItem, showFormDialog)) { Text("Edit") }
                    if (item.isDeleted) TextButton(RestoreExpedisiAction(scope, dao, item, loadData)) { Text("Restore") }
                    else TextButton(ConfirmDeleteAction(item, showDeleteConfirmId)) { Text("Delete") }
                    TextButton(OpenBayarDialogAction(item, showBayarDialog)) { Text("Bayar") }
                    TextButton(OpenHistoryAction(item, showHistoryItem)) { Text("History") }
                }
            }
        }
    }

    if (showFormDialog.value) {
        val item = editItem.value
        // These remember calls sit inside the if, so the fields start from editItem each time the
        // dialog opens, and are empty for Add.
        var nama by remember { mutableStateOf(item?.nama ?: "") }
        var biaya by remember { mutableStateOf("${item?.biaya ?: ""}") }
        val angka = biaya.toLongOrNull()
        // Save is enabled only when the name is not blank and Biaya parses as a whole number. For
        // example, "x" gives null and disables it, and the angka!! calls below depend on that.
        ExpedisiDialog(if (isEdit.value) "Edit" else "Add", "Save", { showFormDialog.value = false }, nama.isNotBlank() && angka != null, {
            // Editing copies the entry and keeps its id, dibayar, isDeleted and updatedAt. Adding
            // builds a new entry with a fresh UUID, zero dibayar and the current time.
            dao.save(item?.copy(nama = nama, biaya = angka!!) ?: ExpedisiEntity(nama = nama, biaya = angka!!))
        }) {
            Column {
                OutlinedTextField(nama, { nama = it }, label = { Text("Nama") })
                OutlinedTextField(biaya, { biaya = it }, label = { Text("Biaya") })
            }
        }
    }
    // The title takes the entry's current name from the loaded list by its id.
    showDeleteConfirmId.value?.let { id ->
        ExpedisiDialog("Delete ${list.first { it.id == id }.nama}?", "Delete", { showDeleteConfirmId.value = null }, true, {
            dao.delete(id, System.currentTimeMillis())
        }, {})
    }
    showBayarDialog.value?.let { item ->
        var jumlah by remember { mutableStateOf("") }
        // Non-numbers and amounts of zero or less give null and disable Bayar: "0" is rejected,
        // while "2" pays 2.
        val angka = jumlah.toLongOrNull()?.takeIf { it > 0 }
        ExpedisiDialog("Bayar ${item.nama}", "Bayar", { showBayarDialog.value = null }, angka != null, {
            dao.bayar(item.id, angka!!, System.currentTimeMillis())
        }) { OutlinedTextField(jumlah, { jumlah = it }, label = { Text("Jumlah") }) }
    }
    showHistoryItem.value?.let { item ->
        val history by produceState("") { value = dao.getHistory(item.id).joinToString("\n") { "Rp ${it.jumlah} - ${java.util.Date(it.waktu)}" } }
        ExpedisiDialog("History ${item.nama}", null, { showHistoryItem.value = null }, true, {}) { Text(history) }
    }
}
