package account;

/** A module's subscription type: the base version or the standard one. */
public enum SubscriptionType {
    BASE,
    STANDARD
}
