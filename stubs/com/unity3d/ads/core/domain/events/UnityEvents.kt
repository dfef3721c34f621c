// Stands in for the Unity Ads SDK's event use cases (closed SDK): only the types its Koin graph looks up.
package com.unity3d.ads.core.domain.events

interface GetDiagnosticEventRequest
interface GetOperativeEventApi
