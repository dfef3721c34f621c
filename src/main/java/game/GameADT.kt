/*
 * Three mini games, each carrying a fixed string label that its callers use.
 */
package game

/** The three mini games; [kind] names the game in analytics events and ad placements. */
enum class GameADT(val kind: String) {
    Game1("game1"),
    Game2("game2"),
    Game3("game3"),
}
