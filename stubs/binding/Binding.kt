// Stand-in for androidx.viewbinding.ViewBinding (view binding is not served here): a generated binding's root view.
package binding

import android.view.View

/** ViewBinding: the root view of an inflated layout. */
interface Binding {
    val root: View
}
