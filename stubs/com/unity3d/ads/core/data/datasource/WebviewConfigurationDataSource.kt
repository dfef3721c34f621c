// Stand-in for the Unity Ads SDK's webview configuration store (closed SDK): only the name app/di/FactoryDefinitions resolves.
package com.unity3d.ads.core.data.datasource

interface WebviewConfigurationDataSource
