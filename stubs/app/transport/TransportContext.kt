// Stands in for transport-runtime's TransportContext (not served): backend name, priority and extras.
package app.transport

import app.priority.Priority

class TransportContext(val backendName: String?, val priority: Priority, val extras: ByteArray?) {
    class Builder {
        private var name: String? = null
        private var priority: Priority = Priority.DEFAULT
        var extras: ByteArray? = null

        fun setName(name: String?): Builder = apply { this.name = name }
        fun setPriority(priority: Priority): Builder = apply { this.priority = priority }
        /**
         * A null name is built as it is, whereas transport-runtime's AutoValue builder throws when
         * the backend name is missing.
         */
        fun build(): TransportContext = TransportContext(name, priority, extras)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
