// Stands in for the Unity Ads SDK's managers (closed SDK): constructors its Koin graph calls.
package com.unity3d.ads.core.data.manager

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import kotlinx.coroutines.CoroutineScope

/**
 * Declares no members in this stub, unlike the SDK's interface of this name.
 */
interface OmidManager

class AndroidOmidManager : OmidManager
class AndroidSDKPropertiesManager
class AndroidStorageManager
class TransactionEventManager(
    val scope: CoroutineScope,
    val sessionRepository: SessionRepository,
    val deviceInfoRepository: DeviceInfoRepository,
    val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    val transactionEventRepository: TransactionEventRepository,
    val iapTransactionStore: ByteStringDataSource,
)
