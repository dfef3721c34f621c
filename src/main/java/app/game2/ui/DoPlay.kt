/*
 * Result value carrying the selection indexes chosen for a play.
 */
package app.game2.ui

data class DoPlay(val selectionIndexes: List<Int>) : Game2Result
