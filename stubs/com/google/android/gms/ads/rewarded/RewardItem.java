// Stand-in for Google Mobile Ads' RewardItem: an amount and a type (the real SDK is not available here).
package com.google.android.gms.ads.rewarded;

/** The reward granted by a rewarded ad. */
public final class RewardItem {
    private final int amount;
    private final String type;

    public RewardItem(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
