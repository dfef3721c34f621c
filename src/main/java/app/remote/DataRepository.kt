/*
 * Reads typed settings from Firebase Remote Config: each getter takes the string stored under one
 * key and decodes it with JsonConfig.parser through a nullable serializer. A decoding failure is
 * printed and turned into null. The three game getters then fall back to their type's Default,
 * while the withdraw, step-exchange and daily-task getters pass the null on to the caller. The
 * shorter-named functions and the dailyTask property only delegate, so every access reads and
 * decodes the current value again. A separate MMKV store keeps the time of the last config fetch.
 */
package app.remote

import app.json.JsonConfig
import com.lorbetix.step.data.pojo.remoteconfig.DailyTask
import com.lorbetix.step.data.pojo.remoteconfig.Game1
import com.lorbetix.step.data.pojo.remoteconfig.Game2
import com.lorbetix.step.data.pojo.remoteconfig.Game3
import com.lorbetix.step.data.pojo.remoteconfig.OUserWithDraw
import com.lorbetix.step.data.pojo.remoteconfig.PUserWithDraw
import com.lorbetix.step.data.pojo.remoteconfig.StepExchange
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tencent.mmkv.MMKV
import kotlinx.datetime.Instant
import kotlinx.serialization.builtins.nullable

class DataRepository {

    val remoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Within this class, only saveLastUpdateUTCTime writes to this store.
     */
    private val mmkv = MMKV.mmkvWithID("FirebaseRemoteConfigHelper")

    fun getGame1(): Game1 {
        val json = remoteConfig.getValue("game1").asString()
        val game1 = try {
            // The nullable serializer lets a JSON null decode to null instead of throwing. Both
            // that case and a parse failure end at Game1.Default.
            JsonConfig.parser.decodeFromString(Game1.serializer().nullable, json)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return game1 ?: Game1.Default
    }

    fun getGame3(): Game3 {
        val json = remoteConfig.getValue("game3").asString()
        val game3 = try {
            JsonConfig.parser.decodeFromString(Game3.serializer().nullable, json)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return game3 ?: Game3.Default
    }

    /**
     * Unlike the game getters, this returns null when decoding fails or the JSON is null, so
     * callers must handle an absent withdraw config.
     */
    fun getPUserWithDraw(): PUserWithDraw? {
        val json = remoteConfig.getValue("withdraw_p_user").asString()
        val pUserWithDraw = try {
            JsonConfig.parser.decodeFromString(PUserWithDraw.serializer().nullable, json)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return pUserWithDraw
    }

    fun getOUserWithDraw(): OUserWithDraw? {
        val json = remoteConfig.getValue("withdraw_o_user").asString()
        val oUserWithDraw = try {
            JsonConfig.parser.decodeFromString(OUserWithDraw.serializer().nullable, json)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return oUserWithDraw
    }

    fun getStepExchange(): StepExchange? {
        val json = remoteConfig.getValue("steps_exchange").asString()
        val stepExchange = try {
            JsonConfig.parser.decodeFromString(StepExchange.serializer().nullable, json)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return stepExchange
    }

    fun getDailyTask(): DailyTask? {
        val json = remoteConfig.getValue("daily_tasks").asString()
        val game2 = try {
            JsonConfig.parser.decodeFromString(DailyTask.serializer().nullable, json)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return game2
    }

    fun getGame2(): Game2 {
        val json = remoteConfig.getValue("game2").asString()
        val game2 = try {
            JsonConfig.parser.decodeFromString(Game2.serializer().nullable, json)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return game2 ?: Game2.Default
    }

    /** The store of config bookkeeping (the time of the last fetch). */
    val preferenceStore: MMKV get() = mmkv

    /** The Remote Config instance, read by key. */
    val settings: FirebaseRemoteConfig get() = remoteConfig

    val dailyTask: DailyTask? @JvmName("dailyTaskValue") get() = getDailyTask()

    fun dailyTask(): DailyTask? = getDailyTask()

    /**
     * Reads and decodes again on every call, exactly as getDailyTask does. Nothing is cached here.
     */
    fun cachedDailyTask(): DailyTask? = getDailyTask()

    fun game1(): Game1 = getGame1()

    fun game2Config(): Game2 = getGame2()

    fun game3(): Game3 = getGame3()

    fun getOrganicWithdrawConfig(): OUserWithDraw? = getOUserWithDraw()

    fun getPaidWithdrawConfig(): PUserWithDraw? = getPUserWithDraw()

    /** Records [instant] as the time of the last config fetch, in epoch seconds. */
    fun saveLastUpdateUTCTime(instant: Instant) {
        // Stored as a Long under this key, so any reader must use the same key and decode a Long.
        mmkv.encode("FirebaseRemoteConfigHelper_lastResetInstantSecondsKey", instant.epochSeconds)
    }
}
