/*
 * Provides two Unity Ads shared-data use cases as container definitions, chosen by kind: 0
 * constructs GetAndroidSharedDataTimestamps with no dependencies, and any other value builds
 * GetAndroidUniversalRequestForPayLoad over a GetUniversalRequestSharedData resolved by class from
 * the scope.
 */
package app.di2

import app.scope.ModuleScope
import com.unity3d.ads.core.domain.GetAndroidSharedDataTimestamps
import com.unity3d.ads.core.domain.GetAndroidUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData
import functions.TwoArgFunction as BinaryAction
import app.scope.get
import parameter.DefinitionParameters

class SharedDataDefinitions(private val kind: Int) : BinaryAction<ModuleScope, DefinitionParameters, Any?> {
    override fun invoke(scope: ModuleScope, params: DefinitionParameters): Any? =
        when (kind) {
            0 -> GetAndroidSharedDataTimestamps()
            else -> GetAndroidUniversalRequestForPayLoad(scope.get(null, GetUniversalRequestSharedData::class, null))
        }

    /**
     * Ready instances for kinds 0 and 1, and any kind other than 0 behaves like PAYLOAD.
     */
    companion object {
        val TIMESTAMPS = SharedDataDefinitions(0)
        val PAYLOAD = SharedDataDefinitions(1)
    }
}
