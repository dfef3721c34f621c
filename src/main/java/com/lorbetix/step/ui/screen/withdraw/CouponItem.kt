/*
 * Draws a coupon prize as a 134 dp coupon image with the discount text laid over it. As a BoxScope
 * extension it centers itself inside the caller's Box, and its inner Column is centered over the
 * image as well.
 */
package com.lorbetix.step.ui.screen.withdraw

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorbetix.step.R

@Composable
fun BoxScope.CouponItem(coupon: RedeemedPrize.Coupon) {
    Box(modifier = Modifier.padding(top = 14.dp, bottom = 32.dp).align(Alignment.Center)) {

        Image(
            painter = painterResource(R.drawable.img_coupon),
            contentDescription = null,
            modifier = Modifier.width(134.dp)
        )

        // The 24 dp end padding and 4 dp bottom padding push the centered text slightly left of
        // and above the image's middle.
        Column(modifier = Modifier.align(Alignment.Center).padding(end = 24.dp, bottom = 4.dp)) {
            // Discount value followed by a smaller percent sign
            Text(
                text = buildAnnotatedString {
                    withStyle(MaterialTheme.typography.headlineMedium.copy(color = Color.White).toSpanStyle()) {
                        // The trailing space separates the value from the sign, so off = 20
                        // renders as "20 %", with the number in headlineMedium and the sign at 14
                        // sp.
                        append(coupon.off.toString() + " ")
                    }
                    withStyle(
                        MaterialTheme.typography.titleMedium.copy(color = Color.White, fontSize = 14.sp).toSpanStyle()
                    ) {
                        append("%")
                    }
                }
            )

            // A secondary caption under the discount, drawn in half-transparent black at 9 sp.
            Text(
                text = stringResource(R.string.your_entire_purchase),
                color = Color.Black.copy(alpha = 0.5f),
                fontSize = 9.sp
            )
        }
    }
}
