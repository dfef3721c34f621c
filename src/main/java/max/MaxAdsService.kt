package max

import app.remote.UserRepository

/** The MAX ads service that app/di2/ServiceDefinitions (id 6) builds over the ad-showing state. */
class MaxAdsService(val userRepository: UserRepository)
