/*
 * Turns a per-item content-type selector into an index-based one over a fixed list.
 */
package snr.keikopos.feature.transaksi.expedisi

class ItemContentTypeFunction(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
