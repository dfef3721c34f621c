/*
 * Parses the whole source string on every parse call and returns a copied JsonObject, either the
 * root or one object nested directly under it.
 */
package json

import core.JsonKey
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/** Reads JSON objects from [source] (kotlinx JsonTreeReader's role, through the public Json API). */
class Game2ViewModel(val source: String) {
    companion object {
        /** JsonTreeReader.readObject: the object at [key] (the root when null), its keys in source order. */
        @JvmStatic
        suspend fun parse(owner: Game2ViewModel, key: JsonKey?): Any? {
            val root = JsonParser.instance.parseToJsonElement(owner.source).jsonObject
            // A missing key throws from getValue, and a value that is not an object throws from
            // jsonObject.
            val target = if (key == null) root else root.getValue(key.name).jsonObject
            return JsonObject(LinkedHashMap(target))
        }
    }
}
