package app.ads.max

import android.content.Context
import repository.UserRepository

/**
 * Holder for the Dialog placement.
 */
class DialogAdHolder(context: Context, splashHelper: UserRepository) : MaxAdHolder(context, AdPlacement.Dialog, splashHelper)
