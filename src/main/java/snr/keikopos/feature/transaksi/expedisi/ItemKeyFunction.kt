/*
 * Maps a list index to the key selector's result for that item.
 */
package snr.keikopos.feature.transaksi.expedisi

class ItemKeyFunction(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
