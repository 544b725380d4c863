/*
 * Drives the Expedisi screen through Compose UI tests, each against a fresh temporary SQLite file.
 * The test class is itself an empty Voyager Screen placed beneath ExpedisiFullScreenBinding on the
 * navigator stack, so going back has a screen to return to. Helpers press buttons by their visible
 * text, type into fields found by label, and poll until the expected number of matching nodes
 * appears.
 */
package snr.keikopos.feature.transaksi.expedisi

import androidx.compose.runtime.Composable
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createComposeRule
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import java.io.File
import org.junit.*

class ExpedisiScreenTest : Screen {
    @get:Rule val rule = createComposeRule()

    @Before fun start() {
        // Set before the content starts, so the DAO's first connection opens the temporary file.
        System.setProperty("keikopos.db", File.createTempFile("keikopos", ".db").path)
        rule.setContent { Navigator(listOf(this, ExpedisiFullScreenBinding())) }
    }

    private fun sees(text: String, count: Int = 1) = rule.waitUntil(5000) { rule.onAllNodesWithText(text, true).fetchSemanticsNodes().size == count }

    // Takes the last matching node, and click("Delete", "Delete") and click("Bayar", "Bayar") rely
    // on the second press reaching the dialog's button.
    private fun button(text: String) = rule.onAllNodesWithText(text).onLast()

    private fun click(vararg texts: String) = texts.forEach { button(it).performClick() }

    private fun type(label: String, text: String) = rule.onNodeWithText(label).performTextInput(text)

    private fun blocked(text: String) = button(text).assertIsNotEnabled()

    private fun add(nama: String) { click("Add"); type("Biaya", "5"); blocked("Save"); type("Nama", nama); click("Save"); sees("$nama: Rp 5") }

    @Composable override fun Content() = Unit

    @Test fun addNeedsNameAndNumberSearchFiltersAndBackPops() {
        click("Add"); type("Nama", "A"); type("Biaya", "x"); blocked("Save")
        click("Close"); add("JNE"); add("POS")
        // "jn" matches JNE regardless of case, so the POS row disappears.
        type("Search", "jn"); sees("POS", 0)
        click("←"); sees("Add", 0)
    }

    @Test fun editChangesNameAndDeleteThenRestoreTogglesBadge() {
        add("JNE"); click("Edit"); type("Nama", "X"); click("Save"); sees("XJNE: Rp 5"); sees("Edit")
        click("Delete", "Delete"); sees("DELETED")
        click("Restore"); sees("DELETED", 0)
    }

    @Test fun bayarRaisesPaidTotalAndHistoryListsPayments() {
        add("JNE"); click("Bayar"); blocked("Bayar"); type("Jumlah", "0"); blocked("Bayar")
        // The second Bayar of the pair reopens the row's dialog for a payment of 1, so the
        // expected paid total is 2 + 1 = 3.
        type("Jumlah", "2"); click("Bayar", "Bayar"); type("Jumlah", "1"); click("Bayar")
        sees("dibayar Rp 3")
        click("History"); sees("Rp 1 -"); sees("Rp 2 -")
    }
}
