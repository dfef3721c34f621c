package ads

/** The ad placement whose MREC a reward card shows under its card (app.ads.AdPlacement). */
typealias RewardAd = app.ads.AdPlacement
