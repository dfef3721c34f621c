// Stands in for the Unity Ads SDK's ad models (closed SDK): only the types its Koin graph looks up.
package com.unity3d.ads.core.data.model

interface AdData
interface AdDataRefreshToken
interface AdObject
interface ImpressionConfig
