package services

import android.content.Context
import app.remote.UserRepository

/** App-wide services that app/di2/ServiceDefinitions (id 0) builds. */
class AppServices(val context: Context, val userRepository: UserRepository)

/** The user service that app/di2/ServiceDefinitions (ids above 8) builds. */
class UserService(val userRepository: UserRepository)
