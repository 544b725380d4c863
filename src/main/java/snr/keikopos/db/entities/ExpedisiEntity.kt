package snr.keikopos.db.entities

/** An Expedisi entry; [dibayar] is what is paid of [biaya] so far. */
data class ExpedisiEntity(
    val id: String = java.util.UUID.randomUUID().toString(),
    val nama: String,
    val biaya: Long,
    val dibayar: Long = 0,
    val isDeleted: Boolean = false,
    val updatedAt: Long = System.currentTimeMillis()
)

/** A payment towards an Expedisi entry. */
data class ExpedisiBayarEntity(val expedisiId: String, val jumlah: Long, val waktu: Long)
