// Stands in for the Unity Ads SDK's configuration reader (closed SDK): the constructor its Koin graph calls.
package com.unity3d.services.core.configuration

class ConfigurationReader
