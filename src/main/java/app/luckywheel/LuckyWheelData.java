/*
 * Describes one lucky wheel slot as a coin amount paired with its drawable id, and compares by
 * value on both fields. ITEMS lists the wheel's six slots in order.
 */
package app.luckywheel;

import com.lorbetix.step.R;

import java.util.List;

import app.proxy.CoroutineHelper;

import text.StringHelper;

/**
 * 幸运轮子item
 * An item for the lucky wheel
 */
public final class LuckyWheelData {

    /**
     * Order matters and amounts repeat: slots 0 and 5 both hold 1000 and slots 2 and 4 both hold
     * 3000, and each of these pairs compares equal.
     */
    public static final List ITEMS = CoroutineHelper.listOf(new LuckyWheelData[]{
            new LuckyWheelData(1000, R.drawable.img_lkw_coin_1),
            new LuckyWheelData(2000, R.drawable.img_lkw_coin_2),
            new LuckyWheelData(3000, R.drawable.img_lkw_coin_3),
            new LuckyWheelData(4000, R.drawable.img_lkw_coin_4),
            new LuckyWheelData(3000, R.drawable.img_lkw_coin_3),
            new LuckyWheelData(1000, R.drawable.img_lkw_coin_1),
    });
    // 金币数量
    public final int coins;
    // 对应的资源文件id
    public final int coinsResId;

    public LuckyWheelData(int coins, int coinsResId) {
        this.coins = coins;
        this.coinsResId = coinsResId;
    }

    @Override
    public final String toString() {
        return StringHelper.appendAndBuild(new StringBuilder("LuckyWheelData(coins=").append(this.coins).append(", coinsResId="), this.coinsResId, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LuckyWheelData)) {
            return false;
        } else {
            LuckyWheelData luckyWheelData = (LuckyWheelData) other;
            if (this.coins != luckyWheelData.coins) {
                return false;
            } else {
                return this.coinsResId == luckyWheelData.coinsResId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines both fields, so coins 1000 with id 7 give 1000 * 31 + 7 = 31007. Objects that
        // are equal always get equal hashes.
        int hash = this.coins;
        return hash * 31 + this.coinsResId;
    }
}
