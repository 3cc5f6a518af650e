package measurement;

/** The kinds of consent the analytics helper keeps, in the order they are serialized. */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
