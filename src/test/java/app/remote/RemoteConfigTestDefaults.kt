/*
 * Builds Remote Config defaults by walking the XML with a pull parser. It tracks the current tag,
 * captures text under key and value, and on each closing entry stores the pair if both were seen.
 * Keys in absent are then removed and replaced entries are added or overwritten. The map goes into
 * the singleton's defaults cache as one container, so later FirebaseRemoteConfig.getInstance()
 * reads see it.
 */
package app.remote

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.lorbetix.step.R
import org.json.JSONArray
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

/**
 * Fills Remote Config's defaults cache from res/xml/remote_config_defaults.xml the way
 * AppInitializer does (key/value entries into one ConfigContainer), less the keys in [absent] and
 * with the values in [replaced].
 */
fun loadRemoteConfigDefaults(
    context: Context,
    absent: Set<String> = emptySet(),
    replaced: Map<String, String> = emptyMap(),
): FirebaseRemoteConfig {
    val defaults = HashMap<String, String>()
    val xml = context.resources.getXml(R.xml.remote_config_defaults)
    // tag is cleared at every END_TAG, so whitespace text between elements is never taken as a key
    // or value.
    var tag: String? = null
    var key: String? = null
    var value: String? = null
    while (xml.eventType != XmlPullParser.END_DOCUMENT) {
        when (xml.eventType) {
            XmlPullParser.START_TAG -> tag = xml.name
            XmlPullParser.END_TAG -> {
                if (xml.name == "entry" && key != null && value != null) defaults[key] = value
                // Cleared after each entry, so an entry missing its key or value cannot inherit
                // the previous entry's.
                if (xml.name == "entry") { key = null; value = null }
                tag = null
            }
            XmlPullParser.TEXT -> when (tag) { "key" -> key = xml.text; "value" -> value = xml.text }
        }
        xml.next()
    }
    absent.forEach { defaults.remove(it) }
    // putAll runs after the removals, so a key in both absent and replaced ends up present with
    // the replaced value.
    defaults.putAll(replaced)
    val remoteConfig = FirebaseRemoteConfig.getInstance()
    remoteConfig.defaultsCache.put(
        ConfigContainer(JSONObject(defaults as Map<*, *>), ConfigContainer.DEFAULT_FETCH_TIME, JSONArray(), JSONObject(), 0L, JSONArray())
    )
    return remoteConfig
}
