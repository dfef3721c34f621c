/*
 * Adapts an untyped four-argument call into composable content, with variant choosing the path.
 * Variant 0 reads the arguments as an item scope, an index, a composer and change flags, may skip,
 * and otherwise calls content with the scope. Any other variant reads a scope, a back stack entry,
 * a composer and flags, and renders through renderAnimatedContent, which wraps content and the
 * entry in an EntryContent for ScopeProvider.provideScoped.
 */
package lazylist

import transition.AnimatedScope as AdShowState
import app.nav.ScopeProvider
import navhost.EntryContent
import navigation.BackStackEntry
import runtime.Composer
import runtime.ComposerImpl
import kotlin.jvm.internal.Lambda

class AnimatedContentLambda : Lambda<Any?>, Function4<Any?, Any?, Any?, Any?, Any?> {
    val content: Function3<Any?, Any?, Any?, Any?>?
    val variant: Int
    constructor(content: Function3<Any?, Any?, Any?, Any?>?, variant: Int) : super(4) {
        this.content = content
        this.variant = variant
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (variant) {
            0-> {
                val itemScope = p1 as LazyItemScope
                (p2 as Number).toInt()
                val composer = p3 as Composer
                var changed = (p4 as Number).toInt()
                // When the bits under 0xE are zero, 4 is added if the composer reports itemScope
                // changed and 2 if not; e.g. flags 128 with an unchanged scope become 130.
                if ((changed and 0xE) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(itemScope)) 4 else 2
                }
                // In that example, 130 and 0x28B is 130, so the group is skipped while the
                // composer is skipping; flags 132 give 128 and the content runs.
                if ((changed and 0x28B) == 130) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Only the bits under 0xE are forwarded to content.
                content!!.invoke(itemScope, composer, changed and 0xE)
                return Unit
            }
            1-> {
                val composer = p3 as Composer
                (p4 as Number).toInt()
                renderAnimatedContent(p1 as AdShowState, p2 as BackStackEntry, composer)
                return Unit
            }
            else-> {
                val composer = p3 as Composer
                (p4 as Number).toInt()
                renderAnimatedContent(p1 as AdShowState, p2 as BackStackEntry?, composer)
                return Unit
            }
        }
    }

    fun renderAnimatedContent(id: AdShowState, entry: BackStackEntry?, value: Composer) {
        when (variant) {
            1-> {
                val block = EntryContent(content, entry, 1)
                val function = app.jvm.ua0a.ⴷ(value, -2090002001, block)
                ScopeProvider.provideScoped(id, function, value, 56)
            }
            else-> {
                // A null entry composes nothing here, while variant 1 casts its entry as non-null
                // and always builds the EntryContent.
                if (entry != null) {
                    val block = EntryContent(content, entry, 2)
                    val function = app.jvm.ua0a.ⴷ(value, 287906933, block)
                    ScopeProvider.provideScoped(id, function, value, 56)
                }
            }
        }
    }
}
