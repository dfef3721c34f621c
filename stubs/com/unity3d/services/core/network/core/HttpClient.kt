// Stands in for the Unity Ads SDK's HTTP client (closed SDK): only the type; no network here.
package com.unity3d.services.core.network.core

interface HttpClient
