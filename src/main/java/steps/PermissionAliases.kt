package steps

import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted

/** Accompanist's permission state (RewardEligibilityCheck reads its status). */
typealias PermissionHolder = PermissionState

/** PermissionState.status, as the getter call the file makes. */
fun PermissionHolder.status(): PermissionStatus = status

/** PermissionStatus.isGranted. */
fun isStatusGranted(status: PermissionStatus): Boolean = status.isGranted
