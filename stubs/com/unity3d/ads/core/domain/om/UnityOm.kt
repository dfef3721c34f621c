// Stands in for the Unity Ads SDK's Open Measurement use cases (closed SDK): only the types its Koin graph looks up.
package com.unity3d.ads.core.domain.om

interface AndroidOmStartSession
interface GetOmData
interface IsOMActivated
interface OmFinishSession
interface OmImpressionOccurred
