package com.lorbetix.step.data.kvstore

import calendar.WeekUtils
import com.lorbetix.step.data.pojo.remoteconfig.RewardBubblesShowState
import com.lorbetix.step.data.pojo.wallet.GameRemaining
import com.lorbetix.step.data.pojo.wallet.RedeemPictures
import com.lorbetix.step.data.pojo.wallet.SignIn
import com.tencent.mmkv.MMKV
import datetime.Instant
import datetime.ZoneHelper
import datetime.systemZone
import java.time.DayOfWeek
import timeutils.TimeUtils

private const val TAG = "WalletBizKv"

class WalletBizKv {
    private val mmkv = MMKV.mmkvWithID(
        TAG,
        MMKV.SINGLE_PROCESS_MODE
    )

    private val key_coin_balance = "${TAG}_key_coin_balance"
    private val key_sign_in = "${TAG}_key_sign_in"
    private val key_last_sign_in_week_start_seconds = "${TAG}_key_last_sign_in_week_start_seconds"
    private val key_sign_in_times = "${TAG}_key_sign_in_times"
    private val key_stage_one_task_done_instant = "${TAG}_key_stage_one_task_done_instant"
    private val key_stage_two_task_done_instant = "${TAG}_key_stage_two_task_done_instant"
    private val key_is_new_user = "${TAG}_key_is_new_user"
    private val key_is_new_user_dialog_has_show = "${TAG}_key_is_new_user_dialog_has_show"
    private val key_game1_remaining = "${TAG}_key_game1_remaining"
    private val key_game2_remaining = "${TAG}_key_game2_remaining"
    private val key_game3_remaining = "${TAG}_key_game3_remaining"
    private val key_reward_bubbles_reset_instant = "${TAG}_key_reward_bubbles_reset_instant"
    private val key_reward_bubbles_show_state = "${TAG}_key_reward_bubbles_show_state"
    private val key_redeem_pictures = "${TAG}_key_redeem_pictures"

    fun getCoinBalance(): Int {
        return mmkv.decodeInt(key_coin_balance, 0)
    }

    fun setCoinBalance(newBalance: Int): Boolean {
        return mmkv.encode(key_coin_balance, newBalance)
    }

    var coinBalance: Int
        @JvmName("coinBalanceValue") get() = getCoinBalance()
        @JvmName("coinBalanceStore") set(value) { setCoinBalance(value) }

    fun doneStageOneTask(instant: Instant) {
        mmkv.encode(key_stage_one_task_done_instant, instant.epochSeconds)
    }

    fun getStageOneTaskInstant(): Instant {
        val seconds = mmkv.decodeLong(key_stage_one_task_done_instant)
        return Instant.fromEpochSeconds(seconds)
    }

    fun getStageTwoTaskInstant(): Instant {
        val seconds = mmkv.decodeLong(key_stage_two_task_done_instant)
        return Instant.fromEpochSeconds(seconds)
    }

    fun doneStageTwoTask(instant: Instant) {
        mmkv.encode(key_stage_two_task_done_instant, instant.epochSeconds)
    }

    fun doSignIn(dayOfWeek: DayOfWeek) {
        setSignInTimes(getSignInTimes() + 1)
        val signIn = getSignIn(dayOfWeek)
        when (dayOfWeek) {
            DayOfWeek.SUNDAY -> setSignIn(SignIn(sun = true))
            DayOfWeek.MONDAY -> setSignIn(signIn.copy(mon = true))
            DayOfWeek.TUESDAY -> setSignIn(signIn.copy(tue = true))
            DayOfWeek.WEDNESDAY -> setSignIn(signIn.copy(wed = true))
            DayOfWeek.THURSDAY -> setSignIn(signIn.copy(thu = true))
            DayOfWeek.FRIDAY -> setSignIn(signIn.copy(fri = true))
            DayOfWeek.SATURDAY -> setSignIn(signIn.copy(sat = true))
            else -> Unit
        }
    }

    //新用户
    fun getSignInTimes(): Int {
        return mmkv.decodeInt(key_sign_in_times, 0)
    }

    private fun setSignInTimes(i: Int): Boolean {
        return mmkv.encode(key_sign_in_times, i)
    }

    fun isNewUser(): Boolean {
        return mmkv.decodeBool(key_is_new_user, true)
    }

    fun setNewUserState(state: Boolean): Boolean {
        return mmkv.encode(key_is_new_user, state)
    }

    fun isNewUserDialogHasShow(): Boolean {
        return mmkv.decodeBool(key_is_new_user_dialog_has_show, false)
    }

    fun setNewUserDialogHasShow(state: Boolean): Boolean {
        return mmkv.encode(key_is_new_user_dialog_has_show, state)
    }

    /*
    * 签到信息相关的操作
    * 签到信息get操作需要在将签到时间信息与今天时间对齐一下尝试配置
    * 当签到不属于同一周是重置一下签到信息；
    */
    fun getSignIn(dayOfWeek: DayOfWeek): SignIn {
        return if (dayOfWeek == DayOfWeek.SUNDAY) {
            signInConfigure(TimeUtils.now())
            mmkv.decodeParcelable(key_sign_in, SignIn::class.java) ?: SignIn()
        } else {
            signInConfigure(TimeUtils.now())
            mmkv.decodeParcelable(key_sign_in, SignIn::class.java) ?: SignIn()
        }
    }

    fun setSignIn(signIn: SignIn): Boolean {
        return mmkv.encode(key_sign_in, signIn)
    }

    fun signInConfigure(currentInstant: Instant) {
        val zone = ZoneHelper.systemZone()
        val zonedDateTime = TimeUtils.atZone(currentInstant, zone)
        val startOfWeek = WeekUtils.startOfWeek(zonedDateTime, zone)
        //        最后一次签到日期同该周开始日期不等，将签到信息重置
        if (startOfWeek.epochSeconds != getLastSignInWeekStartInstant().epochSeconds) {
            mmkv.encode(key_last_sign_in_week_start_seconds, startOfWeek.epochSeconds)
            setSignIn(SignIn())
        }
    }

    fun getLastSignInWeekStartInstant(): Instant {
        val seconds = mmkv.decodeLong(key_last_sign_in_week_start_seconds)
        return Instant.fromEpochSeconds(seconds)
    }

    /*
    * 游戏场次信息的操作
    * 配置游戏信息时先将剩余场次时间信息与今天时间对齐一下尝试配置
    * 当剩余场次不属于同一天时将其配置为对应开始时间以生效最大可进入场次
    * 游戏场次的最大剩余场次由外层配置获得，不由缓存提供
    * 以获取机制矫正游戏场次信息的准确性
    * */
    fun getGame1Remaining(startOfTodayInstantSeconds: Long): GameRemaining {
        var gameRemaining: GameRemaining =
            mmkv.decodeParcelable(key_game1_remaining, GameRemaining::class.java) ?: GameRemaining()
        gameRemaining.toString()
        if (startOfTodayInstantSeconds > gameRemaining.dayStartInstantSeconds) {
            //场次跨天，重置时间、剩余场次
            gameRemaining = gameRemaining.copy(dayStartInstantSeconds = startOfTodayInstantSeconds, remainingTimes = 8)
            mmkv.encode(key_game1_remaining, gameRemaining)
        }
        return gameRemaining
    }

    fun spendOnceGame1() {
        val game1Remaining: GameRemaining =
            mmkv.decodeParcelable(key_game1_remaining, GameRemaining::class.java) ?: return
        if ((game1Remaining.remainingTimes > 0)) {
            mmkv.encode(
                key_game1_remaining,
                game1Remaining.copy(remainingTimes = game1Remaining.remainingTimes - 1)
            )
        }
    }

    fun getGame2Remaining(startOfTodayInstantSeconds: Long, totalTimes: Int): GameRemaining {
        var gameRemaining: GameRemaining =
            mmkv.decodeParcelable(key_game2_remaining, GameRemaining::class.java) ?: GameRemaining()
        if (startOfTodayInstantSeconds > gameRemaining.dayStartInstantSeconds) {
            //场次跨天，重置时间、剩余场次
            gameRemaining = gameRemaining.copy(dayStartInstantSeconds = startOfTodayInstantSeconds, remainingTimes = totalTimes)
            mmkv.encode(key_game2_remaining, gameRemaining)
        }
        return gameRemaining
    }
    fun spendOnceGame2Remaining() {
        val game1Remaining: GameRemaining =
            mmkv.decodeParcelable(key_game2_remaining, GameRemaining::class.java) ?: return
        if ((game1Remaining.remainingTimes > 0)) {
            mmkv.encode(
                key_game2_remaining,
                game1Remaining.copy(remainingTimes = game1Remaining.remainingTimes - 1)
            )
        }
    }

    fun getGame3Remaining(startOfTodayInstantSeconds: Long, totalTimes: Int): GameRemaining {
        var gameRemaining: GameRemaining =
            mmkv.decodeParcelable(key_game3_remaining, GameRemaining::class.java) ?: GameRemaining()
        if (startOfTodayInstantSeconds > gameRemaining.dayStartInstantSeconds) {
            //场次跨天，重置时间、剩余场次
            gameRemaining = gameRemaining.copy(dayStartInstantSeconds = startOfTodayInstantSeconds, remainingTimes = totalTimes)
            mmkv.encode(key_game3_remaining, gameRemaining)
        }
        return gameRemaining
    }

    fun spendOnceGame3Remaining() {
        val game3Remaining: GameRemaining =
            mmkv.decodeParcelable(key_game3_remaining, GameRemaining::class.java) ?: return
        if ((game3Remaining.remainingTimes > 0)) {
            mmkv.encode(
                key_game3_remaining,
                game3Remaining.copy(remainingTimes = game3Remaining.remainingTimes - 1)
            )
        }
    }

    fun getRewardBubbleShowState(): RewardBubblesShowState {
        val state = mmkv.decodeParcelable(key_reward_bubbles_show_state, RewardBubblesShowState::class.java)
        if (state != null) return state
        return RewardBubblesShowState(true,true,true,true)
    }

    fun resetRewardBubbleShowState(instant: Instant): RewardBubblesShowState {
        val state = RewardBubblesShowState(
            bubble1NeedShow = true,
            bubble2NeedShow = true,
            bubble3NeedShow = true,
            bubble4NeedShow = true
        )
        mmkv.encode(key_reward_bubbles_show_state, state)
        mmkv.encode(key_reward_bubbles_reset_instant, instant.epochSeconds)
        return state
    }

    fun getRewardBubblesResetInstant(): Instant {
        val seconds = mmkv.decodeLong(key_reward_bubbles_reset_instant)
        return Instant.fromEpochSeconds(seconds)
    }

    fun rewardBubbleGone(num: Int): RewardBubblesShowState {
        var rewardBubblesShowState = getRewardBubbleShowState()
        rewardBubblesShowState = when (num) {
            1 -> rewardBubblesShowState.copy(bubble1NeedShow = false)
            2 -> rewardBubblesShowState.copy(bubble2NeedShow = false)
            3 -> rewardBubblesShowState.copy(bubble3NeedShow = false)
            4 -> rewardBubblesShowState.copy(bubble4NeedShow = false)
            else -> rewardBubblesShowState
        }
        mmkv.encode(key_reward_bubbles_show_state, rewardBubblesShowState)
        return rewardBubblesShowState
    }

    fun unlockRedeemPicture(id: Int) {
        val redeemPictures = redeemPictures().list
        val index = redeemPictures.indexOfFirst { it.id == id }
        val mutableList = redeemPictures.toMutableList()
        val value = mutableList[index]
        mutableList[index] = value.copy(unlock = true)
        val newRedeemPictures = RedeemPictures(
            mutableList.sortedBy { it.id }
        )
        mmkv.encode(key_redeem_pictures, newRedeemPictures)
    }

    fun redeemPictures(): RedeemPictures {
        val redeemPictures = mmkv.decodeParcelable(key_redeem_pictures, RedeemPictures::class.java)
        return redeemPictures ?: RedeemPictures.Default
    }

    // The getters and setters above as the Kotlin properties the reward dialogs and the Steps tab use.
    var isNewUserDialogHasShow: Boolean
        @JvmName("newUserDialogShownValue") get() = isNewUserDialogHasShow()
        @JvmName("newUserDialogShownStore") set(value) { setNewUserDialogHasShow(value) }

    var newUserState: Boolean
        @JvmName("newUserStateValue") get() = isNewUser()
        @JvmName("newUserStateStore") set(value) { setNewUserState(value) }

    val stageOneTaskInstant: Instant @JvmName("stageOneTaskInstantValue") get() = getStageOneTaskInstant()

    val stageTwoTaskInstant: Instant @JvmName("stageTwoTaskInstantValue") get() = getStageTwoTaskInstant()
}
