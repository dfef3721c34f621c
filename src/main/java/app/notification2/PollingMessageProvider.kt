/*
 * Reads the polling-message strategy and the message list from remote config. Organic or
 * non-organic keys are chosen from the user's attribution flag. The JSON strings are decoded with
 * the shared JsonHolder parser. Any failure while fetching or decoding falls back to a default
 * value, so neither method throws from these steps.
 */
package app.notification2

import com.lorbetix.step.data.pojo.remoteconfig.PollingMessage
import com.lorbetix.step.data.pojo.remoteconfig.PollingMessageConfig
import jsonformat.JsonHolder
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

object PollingMessageProvider : PollingNotifier() {
    val tag: String = "MCPMN"
    val limit: Int = 800

    /**
     * Returns the strategy config; a missing, null or malformed value yields
     * PollingMessageConfig(120, 60).
     */
    fun getPollingConfig(): PollingMessageConfig {
        val remoteConfigRepository = remoteConfigLazy.value
        val isOrganic = userOperateKvLazy.value.tenjinAttr.isOrganic
        val key = if (isOrganic) {
            "mono_messages_strategy_for_o"
        } else {
            "mono_messages_strategy_for_p"
        }
        var config: PollingMessageConfig? = null
        // The outer try covers the remote-config lookup and the inner one the JSON decode. Each
        // prints the stack trace and leaves config null.
        try {
            val raw = remoteConfigRepository.remoteConfig.getValue(key).asString()
            config = try {
                // The nullable serializer turns a JSON null into null instead of throwing, and
                // that null then also maps to the default below.
                JsonHolder.json.decodeFromString(PollingMessageConfig.serializer().nullable, raw)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return config ?: PollingMessageConfig(120, 60)
    }

    /**
     * Returns the message list, or an empty list when the value cannot be read, is null, or is not
     * a valid JSON array of messages.
     */
    fun getPollingMessages(): List<PollingMessage> {
        val remoteConfigRepository = remoteConfigLazy.value
        val isOrganic = userOperateKvLazy.value.tenjinAttr.isOrganic
        val key = if (isOrganic) {
            "mono_messages_for_o"
        } else {
            "mono_messages_for_p"
        }
        var messages: List<PollingMessage>? = null
        try {
            val raw = remoteConfigRepository.remoteConfig.getValue(key).asString()
            messages = try {
                JsonHolder.json.decodeFromString(
                    ListSerializer(PollingMessage.serializer()).nullable,
                    raw
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return messages ?: emptyList()
    }
}
