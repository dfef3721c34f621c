// Stands in for the Unity Ads SDK's gateway client (closed SDK): only the type its Koin graph looks up; no ad server is reached.
package com.unity3d.ads.gatewayclient

interface GatewayClient
