// Stands in for the Unity Ads SDK's metrics sender (closed SDK): only the type; nothing is sent.
package com.unity3d.services.core.request.metrics

interface SDKMetricsSender
