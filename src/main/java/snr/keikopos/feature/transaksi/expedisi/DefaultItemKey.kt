/*
 * Key selector that ignores its argument and always returns null.
 */
package snr.keikopos.feature.transaksi.expedisi

object DefaultItemKey : (Any) -> Any? {
    override fun invoke(it: Any): Any? {
        return null
    }
}
