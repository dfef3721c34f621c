/*
 * Positions a bitmap inside a Compose placement scope using one of four offset rules picked by
 * kind. invoke casts its argument to a PlacementScope, runs place and returns Unit. The secondary
 * constructor fixes kind to 3, so it always takes the else branch.
 */
package app.ui.compose

class DrawLambda(private val bitmap: u2ce0.u99c_2, private val payload: Int, private val kind: Int) :
    Function1<Any?, Any?> {

    constructor(payload: Int, bitmap: u2ce0.u99c_2) : this(bitmap, payload, 3)

    fun place(scope: androidx.compose.ui.layout.Placeable.PlacementScope) {
        when (kind) {
            0 -> {
                // For payload 10, center is -5; left and top then move further by half the
                // difference between each stored field and the matching computed value.
                val center = -payload / 2
                val left = center - (bitmap.ㇻ - bitmap.ဎ()) / 2
                val top = center - (bitmap.Ҵ - bitmap.㱸()) / 2
                u2ce0.u36f7.ᰣ(scope, bitmap, left, top, null, 12)
            }

            1 -> {
                val f = payload / 2
                u2ce0.u36f7.㹒(bitmap, f, f, 0.0f)
            }

            2 -> {
                u2ce0.u36f7.㹒(bitmap, 0, -payload, 0.0f)
            }

            else -> {
                // Centres along the vertical axis: payload 100 with bitmap.Ҵ of 40 gives top 30.
                val top = (payload - bitmap.Ҵ) / 2
                u2ce0.u36f7.㪁(scope, bitmap, 0, top)
            }
        }
    }

    override fun invoke(arg: Any?): Any? {
        place(arg as androidx.compose.ui.layout.Placeable.PlacementScope)
        return Unit
    }
}
