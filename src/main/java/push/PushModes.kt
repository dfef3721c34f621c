package push

/** A push of type lorbetix_fcm_console: sent from the Firebase console. */
object ConsoleMode

/** A push of type lorbetix_fcm_server: sent by the app's server. */
object ServerMode
