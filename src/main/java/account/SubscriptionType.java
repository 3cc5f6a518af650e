package account;

/** A module's subscription type; also named subscription.SubscriptionType and l3.SubscriptionType. */
public enum SubscriptionType {
    BASE,
    STANDARD
}
