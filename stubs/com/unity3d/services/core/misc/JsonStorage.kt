// Stands in for the Unity Ads SDK's JSON key store (closed SDK): the type its Koin graph builds.
package com.unity3d.services.core.misc

class JsonStorage
