// Stands in for the Unity Ads SDK's privacy-rules use case (closed SDK): the type its consent data sources take.
package com.unity3d.ads.core.domain.privacy

interface FlattenerRulesUseCase
