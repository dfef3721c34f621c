// Stand-in for androidx.datastore's CorruptionHandler and CorruptionException (DataStore is not served here).
package producer

/** CorruptionHandler: produces the data that replaces a corrupt file. */
interface DataProducer {
    fun produce(request: DataRequest): Any?
}

/** CorruptionException: the file could not be read. */
class DataRequest(message: String, cause: Throwable? = null) : java.io.IOException(message, cause)
