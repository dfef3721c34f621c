// Placeholder for the app's own com.lorbetix.step.MainActivity (src/main/java, still on left-out.txt), so the
// notifications' PendingIntents can name it. DELETE THIS FILE when MainActivity.kt comes off left-out.txt.
package com.lorbetix.step

import androidx.activity.ComponentActivity

class MainActivity : ComponentActivity()
