package com.jaltetec.didgah.common.configuration;

import android.content.Context;

import java.util.Arrays;

/**
 * Fetches a module's access codes as plain codes from the request's URL (relative to the
 * application server), stores them as converted commands and continues the chain.
 */
public final class UrlAccessCodeFetcher extends AccessCodeFetcher {
    public UrlAccessCodeFetcher(AccessCode accessCode, Context context, Context appContext, AccessCode.AccessCodeRequest request, int index,
                                AccessCode.AccessCodeRequest[] requests, int requestId, Configuration.ConfigurationCallback callback) {
        super(accessCode, context, request, index, requests, requestId, callback, request.url, Integer[].class);
    }

    @Override
    void store(Object response) {
        accessCode.add(accessCode.convertToCommands(response == null ? null : Arrays.asList((Integer[]) response)), request.module, true);
    }
}
