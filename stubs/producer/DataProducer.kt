// Stand-in for androidx.datastore's CorruptionHandler and CorruptionException under the R8 names the first commit implements (produce), which the real interface lacks.
package producer

/** CorruptionHandler: produces the data that replaces a corrupt file. */
interface DataProducer {
    /**
     * Not suspend, unlike CorruptionHandler.handleCorruption.
     */
    fun produce(request: DataRequest): Any?
}

/** CorruptionException: the file could not be read. */
class DataRequest(message: String, cause: Throwable? = null) : java.io.IOException(message, cause)
