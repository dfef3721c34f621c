package app.ui.mapping

/**
 * Transform first value of a list
 */
object FirstItemMapper : (List<Any?>) -> ItemValue {

   /**
    * Only the first element is read, and it must be an Int; an empty list or another type throws.
    */
   override operator fun invoke(arg: List<Any?>) =
      ItemValue(arg[0] as Int)
}
