/*
 * Wraps a function as a DataProducer: produce passes each request to that function and returns its
 * result.
 */
package app.bridge

import producer.DataProducer
import producer.DataRequest

class ProducerAdapter(
    @JvmField val produceNewData: (DataRequest) -> Any?
) : DataProducer {
    override fun produce(request: DataRequest): Any? {
        return produceNewData(request)
    }
}
