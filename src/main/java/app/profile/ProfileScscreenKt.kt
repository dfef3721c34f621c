/*
 * Draws a scrollable profile settings screen and asks the user about battery optimization.
 * ProfileScreen runs the battery check and hands its callbacks down through ProfileScaffold and
 * ProfileLayout to ProfileContent, which formats each row. The view model reaches the screen as a
 * ProfileState read from asStateHolder; rows only display it and report taps through the
 * callbacks. Each dialog, link or permission screen opens through those callbacks or injected
 * helpers. The step goal icon is built as a vector once and kept in icProfileGoalCache for later
 * compositions.
 */
package app.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import app.ads.AdBanner
import app.ads.AdPlacement
import app.links.LinkLauncher
import app.notification.IgnoreBatteryDialog
import app.notification.IgnoreBatteryOptimizationRequester
import app.theme.CardBackgroundColor
import app.theme.PrimaryTextColor
import app.theme.ScreenBackgroundColor
import app.theme.SecondaryTextColor
import com.lorbetix.step.R
import com.lorbetix.step.data.adt.GenderSetting
import com.lorbetix.step.data.adt.MeasurementUnit
import com.lorbetix.step.data.adt.MotionSensorSensitivity
import org.koin.compose.koinInject

/**
 * Entry point for the screen. The caller owns every dialog: each open callback is only forwarded,
 * so this composable keeps no settings state of its own beyond whether the battery dialog is
 * showing.
 */
@Composable
fun ProfileScreen(
    openStepGoalChangeDialog: () -> Unit,
    openMotionSensorSensitivityAdjustmentDialog: () -> Unit,
    openWeightDialog: () -> Unit,
    openHeightDialog: () -> Unit,
    openGenderDialog: () -> Unit,
    openStepLengthDialog: () -> Unit,
    openMeasureUnitDialog: () -> Unit,
    openPermissionsManager: () -> Unit,
    profileViewModel: ProfileViewModel
) {
    val context = LocalContext.current
    // Survives recomposition through remember, but is recomputed by the effect below whenever a
    // new lifecycle event arrives.
    var showPermissionsDialog by remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts as null before the first event is collected; the null key still lets the check below
    // run once on entry.
    val lifecycleEvent = remember { mutableStateOf<Lifecycle.Event?>(null) }
    // Mirrors the latest lifecycle event so the check below runs again on each event
    LaunchedEffect(Unit) {
        lifecycleOwner.lifecycle.eventFlow.collect { lifecycleEvent.value = it }
    }
    val batteryRequester = koinInject<IgnoreBatteryOptimizationRequester>()
    // Keyed on the latest event, so the check repeats on every lifecycle change, for example after
    // the user returns from system settings. A dismissed dialog can therefore reappear on the next
    // event if optimizations are still not ignored.
    LaunchedEffect(lifecycleEvent.value) {
        showPermissionsDialog = !batteryRequester.isIgnoringBatteryOptimizations(context)
    }

    // Shown only while the flag holds; both buttons clear it, and the activator first calls
    // request with the current context.
    if (showPermissionsDialog) {
        IgnoreBatteryDialog(
            dismiss = {
                showPermissionsDialog = false
            },
            activator = {
                batteryRequester.request(context)
                showPermissionsDialog = false
            },
            false
        )
    }

    // These lambdas only forward to the caller's callbacks; step length is passed through directly
    // further down, with the same effect.
    val onStepGoalClick = { openStepGoalChangeDialog() }

    val onSensitivityClick = { openMotionSensorSensitivityAdjustmentDialog() }

    val onWeightClick = { openWeightDialog() }

    val onHeightClick = { openHeightDialog() }

    val onGenderClick = { openGenderDialog() }

    val onMeasureUnitClick = { openMeasureUnitDialog() }

    // The view model goes down as is, so loading and refreshing state happen in ProfileScaffold
    // rather than here.
    ProfileScaffold(
        profileViewModel = profileViewModel,
        onStepGoalClick = onStepGoalClick,
        onSensitivityClick = onSensitivityClick,
        onWeightClick = onWeightClick,
        onHeightClick = onHeightClick,
        onGenderClick = onGenderClick,
        onStepLengthClick = openStepLengthDialog,
        onMeasureUnitClick = onMeasureUnitClick,
        openPermissionsManager = openPermissionsManager
    )
}

/**
 * Title bar placed in the Scaffold topBar slot. A spacer sized by statusBarHeight sits above the
 * title text.
 */
@Composable
private fun ProfileTopBar(
    modifier: Modifier = Modifier
) {
    // Computed from the current context on each composition of the bar.
    val statusBarHeight = statusBarHeight(LocalContext.current)
    Column(modifier = modifier) {
        VerticalSpacer(statusBarHeight)
        Text(
            text = stringResource(R.string.profile_title),
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            color = PrimaryTextColor,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Connects the view model to the layout and supplies the two policy-link actions, which need the
 * context and the injected LinkLauncher.
 */
@Composable
private fun ProfileScaffold(
    profileViewModel: ProfileViewModel,
    onStepGoalClick: () -> Unit,
    onSensitivityClick: () -> Unit,
    onWeightClick: () -> Unit,
    onHeightClick: () -> Unit,
    onGenderClick: () -> Unit,
    onStepLengthClick: () -> Unit,
    onMeasureUnitClick: () -> Unit,
    openPermissionsManager: () -> Unit,
) {
    val context = LocalContext.current
    val linkLauncher = koinInject<LinkLauncher>()
    // The view model refresh is handed to OnResumeEffect, so profile values are reloaded by that
    // effect rather than read once.
    OnResumeEffect { profileViewModel.refresh() }
    // The layout receives stateHolder.value, so the rows show whatever ProfileState the holder
    // holds when this content composes.
    val stateHolder = profileViewModel.asStateHolder<ProfileState>()
    // The content padding supplied by Scaffold is applied to ProfileLayout so the list starts
    // below the top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { ProfileTopBar() },
        backgroundColor = ScreenBackgroundColor
    ) { paddings ->
        ProfileLayout(
            viewState = stateHolder.value,
            onStepGoalClick = onStepGoalClick,
            onSensitivityClick = onSensitivityClick,
            onWeightClick = onWeightClick,
            onHeightClick = onHeightClick,
            onGenderClick = onGenderClick,
            onStepLengthClick = onStepLengthClick,
            onMeasureUnitClick = onMeasureUnitClick,
            openTermsDialog = { linkLauncher.openTermsOfService(context) },
            openPrivacyDialog = { linkLauncher.openPrivacyPolicy(context) },
            openPermissionsManager = openPermissionsManager,
            modifier = Modifier.padding(paddings)
        )
    }
}

/**
 * Stacks the settings rows, an ad banner, a card with the terms and privacy links, and a version
 * line, all in one vertically scrolling column.
 */
@Composable
private fun ProfileLayout(
    viewState: ProfileState,
    onStepGoalClick: () -> Unit,
    onSensitivityClick: () -> Unit,
    onWeightClick: () -> Unit,
    onHeightClick: () -> Unit,
    onGenderClick: () -> Unit,
    onStepLengthClick: () -> Unit,
    onMeasureUnitClick: () -> Unit,
    openTermsDialog: () -> Unit,
    openPrivacyDialog: () -> Unit,
    openPermissionsManager: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scroll state is remembered here, so the scroll position persists across recompositions
    // of this layout.
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState())
    ) {
        ProfileContent(
            viewState = viewState,
            onStepGoalClick = onStepGoalClick,
            onSensitivityClick = onSensitivityClick,
            onWeightClick = onWeightClick,
            onHeightClick = onHeightClick,
            onGenderClick = onGenderClick,
            onStepLengthClick = onStepLengthClick,
            onMeasureUnitClick = onMeasureUnitClick,
            openPermissionsManager = openPermissionsManager
        )
        VerticalSpacer(8.dp)
        // Placement and tag are fixed for this screen; the banner sits between the settings rows
        // and the policy card.
        AdBanner(AdPlacement.HomeScreen, "profile")
        Spacer(Modifier.height(8.dp))
        // Both texts inside are clickable and call the link actions built in ProfileScaffold; the
        // card itself takes no clicks.
        Card(
            modifier = Modifier.padding(horizontal = 16.dp),
            shape = RoundedCornerShape(10),
            backgroundColor = CardBackgroundColor
        ) {
            Column(modifier = Modifier.padding(12.dp)) {
                Text(
                    text = stringResource(R.string.policy_text_term_of_service),
                    modifier = Modifier.clickable(onClick = openTermsDialog),
                    color = SecondaryTextColor.copy(alpha = 0.5f),
                    fontSize = 13.sp
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.policy_text_privacy_policy),
                    modifier = Modifier.clickable(onClick = openPrivacyDialog),
                    color = SecondaryTextColor.copy(alpha = 0.5f),
                    fontSize = 13.sp
                )
            }
        }
        VerticalSpacer(16.dp)
        // The localized label is joined to a literal version string; navigationBarsPadding keeps
        // this last line clear of the navigation bar.
        Text(
            text = "${stringResource(R.string.text_version)}: 1.1.2",
            modifier = Modifier.navigationBarsPadding(),
            color = SecondaryTextColor.copy(alpha = 0.5f),
            fontSize = 12.sp
        )
        VerticalSpacer(16.dp)
    }
}

/**
 * Turns ProfileState into the text of each settings row. Every nullable field falls back to an
 * empty value string, so rows still render with no data.
 */
@Composable
fun ProfileContent(
    viewState: ProfileState,
    onStepGoalClick: () -> Unit,
    onSensitivityClick: () -> Unit,
    onWeightClick: () -> Unit,
    onHeightClick: () -> Unit,
    onGenderClick: () -> Unit,
    onStepLengthClick: () -> Unit,
    onMeasureUnitClick: () -> Unit,
    openPermissionsManager: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            // Permissions row shows a title and icon only; its value is always the empty string.
            UserInfoItem(
                title = stringResource(R.string.text_manage_permissions),
                icon = painterResource(id = R.drawable.ic_profile_permissions_manager),
                value = "",
                onClick = openPermissionsManager,
                modifier = Modifier.padding(top = 4.dp)
            )
            VerticalSpacer(10.dp)
            // Weight and height texts depend on the unit. A null unit gives two empty strings.
            // Metric with weightKg 70 and heightCm 175 gives "70 kg" and "175 cm".
            val (weightText, heightText) = viewState.measurementUnit?.let {
                when (it) {
                    MeasurementUnit.Metric -> {
                        "${viewState.weightKg} kg" to "${viewState.heightCm} cm"
                    }
                    // Imperial height comes as a feet and inches pair; with heightFtIn equal to 5
                    // to 9 the text is "5 ft 9 in".
                    MeasurementUnit.Imperial -> {
                        val (feet, inches) = viewState.heightFtIn ?: (null to null)
                        "${viewState.weightLbs} lbs" to "$feet ft $inches in"
                    }
                }
            } ?: ("" to "")
            // Same unit switch as above for the unit label and step length; metric with
            // stepLengthCm 70 gives "kg / cm" and "70 cm".
            val (unitText, stepLengthText) = viewState.measurementUnit?.let {
                when (it) {
                    MeasurementUnit.Metric -> {
                        "kg / cm" to "${viewState.stepLengthCm} cm"
                    }
                    MeasurementUnit.Imperial -> {
                        // Imperial step length is formatted from its feet and inches pair like
                        // height, for example 2 to 4 gives "2 ft 4 in".
                        val (feet, inches) = viewState.stepLengthFtIn ?: (null to null)
                        "lbs / ft" to "$feet ft $inches in"
                    }
                }
            } ?: ("" to "")
            val stepGoalTitle = stringResource(R.string.text_step_goal)
            // The vector is built only when icProfileGoalCache is null and is then stored by also,
            // so later compositions reuse the same ImageVector. It uses a 70 by 70 viewport drawn
            // at 70 by 70 dp.
            val stepGoalIcon = icProfileGoalCache ?: ImageVector.Builder(
                name = "IcProfileGoal",
                defaultWidth = 70.dp,
                defaultHeight = 70.dp,
                viewportWidth = 70f,
                viewportHeight = 70f
            ).apply {
                // Filled background disc: four arcs of radius 34 around the centre (35, 35) run
                // from top to right to bottom to left and back to the top.
                path(
                    fill = SolidColor(Color(0xFFFFDAC8)),
                    stroke = SolidColor(Color(0)),
                    strokeLineWidth = 1f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    moveTo(35f, 1f)
                    lineTo(35f, 1f)
                    arcTo(34f, 34f, 0f, false, true, 69f, 35f)
                    lineTo(69f, 35f)
                    arcTo(34f, 34f, 0f, false, true, 35f, 69f)
                    lineTo(35f, 69f)
                    arcTo(34f, 34f, 0f, false, true, 1f, 35f)
                    lineTo(1f, 35f)
                    arcTo(34f, 34f, 0f, false, true, 35f, 1f)
                    close()
                }
                // The tick strokes below use a fill of Color(0), whose alpha is zero, so only
                // their 3-unit stroke shows, with round caps.
                path(
                    fill = SolidColor(Color(0)),
                    stroke = SolidColor(Color(0xFFF75927)),
                    strokeLineWidth = 3f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Top tick, 8.1 units long, running down from y 17.45 to 25.55 at x 35.5.
                    moveTo(35.5f, 17.45f)
                    lineTo(35.5f, 25.55f)
                }
                path(
                    fill = SolidColor(Color(0)),
                    stroke = SolidColor(Color(0xFFF75927)),
                    strokeLineWidth = 3f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Bottom tick, mirroring the top one from y 44.45 to 52.55.
                    moveTo(35.5f, 44.45f)
                    lineTo(35.5f, 52.55f)
                }
                path(
                    fill = SolidColor(Color(0)),
                    stroke = SolidColor(Color(0xFFF75927)),
                    strokeLineWidth = 3f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Right tick, running inward from x 52.5 to 45 at y 35.5.
                    moveTo(52.5f, 35.5f)
                    lineTo(45f, 35.5f)
                }
                // Centre dot, filled and stroked with the same colour.
                path(
                    fill = SolidColor(Color(0xFFF75927)),
                    stroke = SolidColor(Color(0xFFF75927)),
                    strokeLineWidth = 1f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // After stepping 2 units left to (33.5, 35.5), two arcs of radius 2 go 4 units
                    // right and back, closing a circle of radius 2 centred on (35.5, 35.5).
                    moveTo(35.5f, 35.5f)
                    lineToRelative(-2f, 0f)
                    arcToRelative(2f, 2f, 0f, true, true, 4f, 0f)
                    arcToRelative(2f, 2f, 0f, true, true, -4f, 0f)
                }
                path(
                    fill = SolidColor(Color(0)),
                    stroke = SolidColor(Color(0xFFF75927)),
                    strokeLineWidth = 3f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Left tick, running inward from x 25 to 17.5 at y 35.5.
                    moveTo(25f, 35.5f)
                    lineTo(17.5f, 35.5f)
                }
                // Outer ring drawn with a butt-capped 3-unit stroke and transparent fill.
                path(
                    fill = SolidColor(Color(0)),
                    stroke = SolidColor(Color(0xFF2D3142)),
                    strokeLineWidth = 3f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4f,
                    pathFillType = PathFillType.EvenOdd
                ) {
                    // Cubic segments trace a circle of radius 17.5 around (35, 35), starting and
                    // ending at the top point (35, 17.5).
                    moveTo(35f, 17.5f)
                    curveTo(39.8325f, 17.5f, 44.2075f, 19.4588f, 47.3744f, 22.6256f)
                    curveTo(50.5412f, 25.7925f, 52.5f, 30.1675f, 52.5f, 35f)
                    curveTo(52.5f, 36.611f, 52.2826f, 38.1712f, 51.8751f, 39.6527f)
                    curveTo(51.54f, 40.8711f, 51.0764f, 42.0362f, 50.4998f, 43.1327f)
                    curveTo(49.0103f, 45.9652f, 46.7672f, 48.3395f, 44.0372f, 49.9892f)
                    curveTo(41.3995f, 51.5833f, 38.3067f, 52.5f, 35f, 52.5f)
                    curveTo(31.4244f, 52.5f, 28.0991f, 51.4281f, 25.3286f, 49.5872f)
                    curveTo(22.4716f, 47.6889f, 20.2039f, 44.974f, 18.8594f, 41.7753f)
                    curveTo(18.506f, 40.9345f, 18.2164f, 40.0603f, 17.9968f, 39.1586f)
                    curveTo(17.672f, 37.8257f, 17.5f, 36.4329f, 17.5f, 35f)
                    curveTo(17.5f, 30.1675f, 19.4588f, 25.7925f, 22.6256f, 22.6256f)
                    curveTo(25.7925f, 19.4588f, 30.1675f, 17.5f, 35f, 17.5f)
                    close()
                }
            }.build().also { icProfileGoalCache = it }
            // The cached vector is wrapped by rememberVectorPainter; the goal value is the plain
            // toString of stepGoal.
            UserInfoItem(
                icon = rememberVectorPainter(stepGoalIcon),
                title = stepGoalTitle,
                value = viewState.stepGoal.toString(),
                onClick = onStepGoalClick
            )
            VerticalSpacer(10.dp)
            // Sensitivity level is mapped to a label; a null level shows an empty value.
            UserInfoItem(
                title = stringResource(R.string.text_sensitivity),
                icon = rememberVectorPainter(IcProfileSensitivity),
                value = viewState.sensitivity?.let {
                    when (it) {
                        MotionSensorSensitivity.Lv0 -> stringResource(R.string.text_low)
                        MotionSensorSensitivity.Lv1 -> stringResource(R.string.text_medium)
                        // Four sensor levels map onto three labels: Lv1 and Lv2 both show the
                        // medium label, so those two rows look the same.
                        MotionSensorSensitivity.Lv2 -> stringResource(R.string.text_medium)
                        MotionSensorSensitivity.Lv3 -> stringResource(R.string.text_high)
                    }
                } ?: "",
                onClick = onSensitivityClick
            )
            VerticalSpacer(10.dp)
            UserInfoItem(
                title = stringResource(R.string.text_weight),
                icon = rememberVectorPainter(IcProfileWeight),
                value = weightText,
                onClick = onWeightClick
            )
            VerticalSpacer(10.dp)
            UserInfoItem(
                title = stringResource(R.string.text_height),
                icon = rememberVectorPainter(IcProfileHeight),
                value = heightText,
                onClick = onHeightClick
            )
            VerticalSpacer(10.dp)
            UserInfoItem(
                title = stringResource(R.string.text_gender),
                icon = rememberVectorPainter(IcProfileGender),
                value = viewState.gender?.let {
                    when (it) {
                        GenderSetting.Male -> stringResource(R.string.text_male)
                        GenderSetting.Female -> stringResource(R.string.text_female)
                        GenderSetting.Others -> stringResource(R.string.text_others)
                    }
                } ?: "",
                onClick = onGenderClick
            )
            VerticalSpacer(10.dp)
            // Shows stepLengthText from the unit switch above, so it changes when the measurement
            // unit changes.
            UserInfoItem(
                title = stringResource(R.string.text_step_length),
                icon = rememberVectorPainter(IcProfileStepLength),
                value = stepLengthText,
                onClick = onStepLengthClick
            )
            VerticalSpacer(10.dp)
            // Last row shows the unit pair label, such as "kg / cm", and its bottom padding pairs
            // with the top padding on the permissions row.
            UserInfoItem(
                title = stringResource(R.string.text_metric_and_imperial_unit),
                icon = rememberVectorPainter(IcProfileMeasureUnit),
                value = unitText,
                onClick = onMeasureUnitClick,
                modifier = Modifier.padding(bottom = 4.dp)
            )
        }
    }
}
