/*
 * Keeps expedisi entries and their payments in SQLite, and every public method goes through one
 * private helper. For each statement, that helper opens a new connection on the IO dispatcher,
 * creates both tables if they are absent, binds the arguments by position and reads any result
 * rows with the given lambda. Delete and restore only flip isDeleted and set updatedAt. A payment
 * adds a bayar row, then raises the entry's dibayar.
 */
package snr.keikopos.db.dao

import java.sql.*
import kotlinx.coroutines.*
import snr.keikopos.db.entities.*

/** Expedisi entries and payments in SQLite: `keikopos.db`, or the system property `keikopos.db`. */
class ExpedisiDao {
    private suspend fun <T> sql(query: String, vararg args: Any, read: ResultSet.() -> T) = withContext(Dispatchers.IO) {
        // The path is read on every call, so a property set before the first call redirects all
        // storage, as the test does.
        DriverManager.getConnection("jdbc:sqlite:" + System.getProperty("keikopos.db", "keikopos.db")).use {
            it.createStatement().executeUpdate(
                "CREATE TABLE IF NOT EXISTS expedisi(id PRIMARY KEY, nama, biaya, dibayar, isDeleted, updatedAt);CREATE TABLE IF NOT EXISTS bayar(expedisiId, jumlah, waktu)"
            )
            val p = it.prepareStatement(query).apply { args.forEachIndexed { i, a -> setObject(i + 1, a) } }
            // execute() returns false for updates, and those calls then yield an empty list.
            if (p.execute()) p.resultSet.run { generateSequence { if (next()) read() else null }.toList() } else emptyList()
        }
    }

    suspend fun getAll() = sql("SELECT * FROM expedisi") {
        ExpedisiEntity(getString(1), getString(2), getLong(3), getLong(4), getBoolean(5), getLong(6))
    }

    suspend fun save(item: ExpedisiEntity) = item.run {
        sql("INSERT OR REPLACE INTO expedisi VALUES(?,?,?,?,?,?)", id, nama, biaya, dibayar, isDeleted, updatedAt) {}
    }

    suspend fun delete(id: String, now: Long) = sql("UPDATE expedisi SET isDeleted=1, updatedAt=? WHERE id=?", now, id) {}

    suspend fun restore(id: String, now: Long) = sql("UPDATE expedisi SET isDeleted=0, updatedAt=? WHERE id=?", now, id) {}

    suspend fun bayar(id: String, jumlah: Long, now: Long) {
        sql("INSERT INTO bayar VALUES(?,?,?)", id, jumlah, now) {}
        sql("UPDATE expedisi SET dibayar=dibayar+? WHERE id=?", jumlah, id) {}
    }

    suspend fun getHistory(id: String) = sql("SELECT * FROM bayar WHERE expedisiId=? ORDER BY rowid DESC", id) {
        ExpedisiBayarEntity(getString(1), getLong(2), getLong(3))
    }
}
