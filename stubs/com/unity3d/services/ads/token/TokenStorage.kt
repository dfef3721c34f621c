// Stands in for the Unity Ads SDK's token storage (closed SDK): the names its Koin graph builds.
package com.unity3d.services.ads.token

interface TokenStorage

class InMemoryTokenStorage : TokenStorage
