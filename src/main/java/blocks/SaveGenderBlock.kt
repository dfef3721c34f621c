package blocks

/** The release build's merged lambda of the save callbacks; every [kind] runs [callback] (12: the gender save). */
class SaveGenderBlock(private val kind: Int, private val callback: () -> Any?) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
