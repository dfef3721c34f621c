package navigation

/** The Steps tab's key: "steps", or "steps/[sub]" for a part of it. */
fun stepsKeyOf(sub: String?): String = if (sub == null) "steps" else "steps/$sub"
