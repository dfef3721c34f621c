// Stands in for the Unity Ads SDK's configuration readers (closed SDK): constructors its Koin graph calls.
package com.unity3d.ads.core.configuration

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.configuration.ConfigurationReader
import com.unity3d.services.core.misc.JsonStorage

class AlternativeFlowReader(val configurationReader: ConfigurationReader, val sessionRepository: SessionRepository)
class GameServerIdReader(val publicStorage: JsonStorage)
