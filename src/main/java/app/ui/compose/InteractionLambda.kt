/*
 * Runs one of two callbacks chosen by kind, with fields cast differently in each branch, so
 * callers must pass types that match the kind. Kind 1 marks the argument, stores target and
 * payload on it under keys, and adds wrapped secondary and tertiary callbacks when they are
 * present. It then writes extra. Any other kind records the argument as an event on a controller
 * held in target. When flag is set, it refreshes selection or cursor state and copies a snapshot
 * into a shared store under that store's lock.
 */
package app.ui.compose

class InteractionLambda(
    private val target: Any?,
    private val flag: Boolean,
    private val payload: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val extra: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            1 -> {
                val panel = arg as u1078.u1114

                u1078.u1b9d.Ѭ.㬌(panel, true)

                val config = panel as u1078.u164a
                config.㪁(u1078.u1b9d.ᓢ, target as Function1<*, *>)

                // flag only decides which of the two properties receives payload; both branches
                // cast it the same way.
                if (flag) {
                    val value = payload as u1078.u697
                    u1078.u1b9d.ᇧ.㬌(panel, value)
                } else {
                    val value = payload as u1078.u697
                    u1078.u1b9d.䁑.㬌(panel, value)
                }

                (secondary as Function2<*, *, *>?)?.let {
                    config.㪁(u1078.u3049.ᕹ, u1078.u113c(null, it))
                }
                (tertiary as Function1<*, *>?)?.let {
                    config.㪁(u1078.u3049.Ẃ, u1078.u113c(null, it))
                }

                u1078.u1b9d.ᴈ.㬌(panel, extra as u1078.u5dd)
            }
            else -> {
                val evt = arg as u2ce0.ue46
                val ctrl = target as u1e0c.u4fa
                // The event is stored on the controller and on whatever ᕹ() returns before flag is
                // checked, so it is recorded even when flag is false.
                ctrl.㱫 = evt
                val rendered = ctrl.ᕹ()
                rendered?.ཙ = evt

                if (flag) {
                    // In Selection mode, ctrl.Ѭ decides which of two calls runs on sel. The same
                    // helper is then called with true and with false to fill two separate values.
                    // Cursor mode fills only one value.
                    if (ctrl.㬌() == u1e0c.u14c1.Selection) {
                        val frozen = ctrl.Ѭ.value
                        val sel = secondary as udb5.u1b0a
                        if (frozen) sel.䁑()
                        else sel.Ѭ()
                        ctrl.ἅ.value = u31bb.u3ab9.㮠(sel, true)
                        ctrl.ᄾ.value = u31bb.u3ab9.㮠(sel, false)
                        ctrl.䁑.value = u5e5.u2c45.ཙ((tertiary as u16c3.u2c45).ཙ)
                    } else if (ctrl.㬌() == u1e0c.u14c1.Cursor) {
                        val sel = secondary as udb5.u1b0a
                        ctrl.䁑.value = u31bb.u3ab9.㮠(sel, true)
                    }

                    // This call runs for every mode once flag is set, after any mode-specific
                    // updates above.
                    u31bb.u3ab9.ඝ(ctrl, tertiary as u16c3.u2c45, extra as u16c3.u38ee_2)

                    ctrl.ᕹ()?.let { surface ->
                        val owner = ctrl
                        val status = tertiary as u16c3.u2c45
                        val preview = extra as u16c3.u38ee_2
                        val svcSess = owner.Ẃ
                        // Every nested check must pass before the store is written: a session
                        // exists, owner.ཙ() is true, both surface states are non-null and
                        // srcState.Ẃ() holds. Any failure skips the write with no signal.
                        if (svcSess != null && owner.ཙ()) {
                            val srcState = surface.ཙ
                            if (srcState != null && srcState.Ẃ()) {
                                val dstState = surface.㹒
                                if (dstState != null) {
                                    val sess = surface.㬌
                                    val coreA = u1dbb.u389c(srcState, 17)
                                    val scopeA = udb5.u20b2.㬌(srcState)
                                    val scopeB = srcState.د(dstState, false)
                                    // only the session that is still current gets the update
                                    if (svcSess.㬌.ཙ.get() == svcSess) {
                                        val store = (svcSess.ཙ as u16c3.u1b11).Ѭ
                                        // All six fields are written under store.㹒, so a reader
                                        // holding the same lock sees them as one set. store.㬌()
                                        // runs inside the lock, and only when either store flag is
                                        // set.
                                        synchronized(store.㹒) {
                                            store.ᰣ = status
                                            store.Ѭ = preview
                                            store.ᆒ = sess
                                            store.ἅ = coreA
                                            store.ᄾ = scopeA
                                            store.䁑 = scopeB
                                            if (store.Ẃ || store.ᕹ) store.㬌()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
        return Unit
    }
}
