// Stands in for the Unity Ads SDK's volume-change observer (closed SDK): the names its Koin graph builds.
package com.unity3d.services.core.device

interface VolumeChange

class VolumeChangeContentObserver : VolumeChange
