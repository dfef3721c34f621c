package navactions

import com.lorbetix.step.HomeNode
import com.roudikk.guia.core.Navigator
import u31bb.u3ab9

/** A block that makes this Home (with its tab) the only screen of the navigator it is given. */
val HomeNode.navBlock: (Any?) -> Unit
    get() = { navigator -> u3ab9.ភ(navigator as Navigator, this) }
