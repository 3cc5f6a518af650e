package com.jaltetec.didgah.common.configuration;

import com.jaltetec.didgah.common.configuration.model.MobileCommandModel;

import java.io.Serializable;

import account.SubscriptionType;

/** An access code: the command's code, its key and the subscription type that grants it. */
public class MobileCommand implements Serializable {
    public final int code;
    public final String key;
    public final SubscriptionType subscriptionType;

    public MobileCommand(int code, String key, SubscriptionType subscriptionType) {
        this.code = code;
        this.key = key;
        this.subscriptionType = subscriptionType;
    }

    /** The model's subscription type is the enum's ordinal; an unknown one is BASE. */
    public MobileCommand(MobileCommandModel model) {
        this(model.Id, model.Key, model.SubscriptionType > 0 && model.SubscriptionType < SubscriptionType.values().length
                ? SubscriptionType.values()[model.SubscriptionType] : SubscriptionType.BASE);
    }
}
