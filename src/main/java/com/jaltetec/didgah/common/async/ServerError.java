package com.jaltetec.didgah.common.async;

/**
 * An error the application server reports: the software it refers to and its reference code.
 */
public final class ServerError {
    public final String referenceSoftwareGuid;
    public final int referenceCode;
    public final String message;

    public ServerError(String referenceSoftwareGuid, int referenceCode, String message) {
        this.referenceSoftwareGuid = referenceSoftwareGuid;
        this.referenceCode = referenceCode;
        this.message = message;
    }
}
