package com.jaltetec.didgah.common.onboarding;

import java.io.Serializable;

import account.SubscriptionType;

/**
 * Describes one on-boarding entry. It is Serializable so a list of them can travel in a Bundle,
 * and sortOrder is what the comparator orders on.
 */
public final class OnBoardingItem implements Serializable {
    public int id;
    public int sortOrder;
    public String title;
    public String description;
    public int iconResId;
    public boolean hasLinks;

    public SubscriptionType action;
}
