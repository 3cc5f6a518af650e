/*
 * The command-mode link of the access-code chain: it GETs a module's mobile commands from the
 * configuration path, exchanges each decoded model into a MobileCommand and adds the list under
 * the request's module with converted set to false.
 */
package com.jaltetec.didgah.common.configuration;

import android.content.Context;

import com.jaltetec.didgah.common.configuration.model.MobileCommandModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches a module's mobile commands from the configuration endpoint, stores them and continues
 * the chain.
 */
public final class CommandAccessCodeFetcher extends AccessCodeFetcher {
    public CommandAccessCodeFetcher(AccessCode accessCode, Context context, Context appContext, AccessCode.AccessCodeRequest request, int index,
                                    AccessCode.AccessCodeRequest[] requests, int requestId, Configuration.ConfigurationCallback callback) {
        // The module's enum name becomes the query value, giving
        // /Configuration/Configuration/mobileCommands?module=<name>.
        super(accessCode, context, request, index, requests, requestId, callback,
                Configuration.PATH + "mobileCommands?module=" + request.module.name(), MobileCommandModel[].class);
    }

    @Override
    void store(Object response) {
        // A null response leaves commands null, so add receives null; an empty array gives an
        // empty list.
        List<MobileCommand> commands = null;
        if (response != null) {
            commands = new ArrayList<>();
            for (MobileCommandModel model : (MobileCommandModel[]) response) {
                commands.add(model.exchange());
            }
        }
        accessCode.add(commands, request.module, false);
    }
}
