package u12eb

import kotlinx.serialization.KSerializer

/** KSerializer (R8 name) of the generated serializers that the androidplatform companions return. */
interface u3ab9<T> : KSerializer<T>
