// Stands in for the Unity Ads SDK's store (billing) monitor (closed SDK): the constructors its Koin graph calls.
package com.unity3d.services.store

import com.unity3d.services.store.core.StoreExceptionHandler

class StoreMonitor(val storeExceptionHandler: StoreExceptionHandler)
class StoreWebViewEventSender
