package holders

/** The shared default holder DefaultValueFactory(6) hands out. */
object DefaultHolder

/** A fresh, empty list of holders (DefaultValueFactory(7)). */
class HolderList : ArrayList<Any?>()
