/*
 * Keeps an AdShowState in a read-only property and defines nothing else.
 */
package app.ui.mapping

class ScrollStateHolder(
    val state: AdShowState
) {

}
