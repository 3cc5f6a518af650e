/*
 * Caches the mobile command list of each module and fills in missing lists by walking an array of
 * requests in order. The static entry point starts at index 0, creating an instance if none is
 * given. A request triggers a fetch when its module has no entry, or has a converted entry and the
 * request asks for commands; it then starts a command or URL fetcher carrying the index, the array
 * and the callback. Otherwise the walk recurses to the next request, and after the last one the
 * callback receives this instance.
 */
package com.jaltetec.didgah.common.configuration;

import android.content.Context;

import com.jaltetec.didgah.common.version.Module;
import account.SubscriptionType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccessCode implements Serializable {

    public Map<Module, MobileCommands> commands;

    public List<MobileCommand> convertToCommands(List<Integer> codes) {
        // A null list gives null. Each code becomes a STANDARD command whose second argument is
        // null.
        if (codes == null) return null;

        List<MobileCommand> commands = new ArrayList<>();

        for (int code : codes)
            commands.add(new MobileCommand(code, null, SubscriptionType.STANDARD));

        return commands;
    }

    public MobileCommands getAccessCodes(Module module) {
        return commands != null ? commands.get(module) : null;
    }

    public static void getAccessCodes(final int requestId, final Context context, final Configuration.ConfigurationCallback callback, final AccessCodeRequest[] requests, AccessCode accessCode) {
        if (accessCode == null)
            accessCode = new AccessCode();

        accessCode.getAccessCodes(requestId, context, callback, requests, 0);
    }

    public void getAccessCodes(final int requestId, final Context context, final Configuration.ConfigurationCallback callback, final AccessCodeRequest[] requests, int index) {
        // requests must not be empty: an empty array throws ArrayIndexOutOfBoundsException at
        // index 0.
        final AccessCodeRequest request = requests[index];
        MobileCommands mobileCommands = getAccessCodes(request.module);

        // For example, a module whose cached entry is converted is fetched again when useCommand
        // is true, but the same entry is reused when useCommand is false.
        if (mobileCommands == null || (mobileCommands.converted && request.useCommand)) {

            if (request.useCommand) {
                new CommandAccessCodeFetcher(this, context, context, request, index, requests, requestId, callback).execute();
            } else {
                new UrlAccessCodeFetcher(this, context, context, request, index, requests, requestId, callback).execute();
            }

        } else {

            // Each cached request adds one recursive call, so a long run of cached requests grows
            // the stack.
            if (index < requests.length - 1) {
                getAccessCodes(requestId, context, callback, requests, index + 1);
            } else {
                callback.onAccessCodesFetched(requestId, this);
            }

        }
    }

    public void add(List<MobileCommand> commands, Module module, boolean isCommanded) {
        if (this.commands == null)
            this.commands = new HashMap<>();

        // A null list is stored as an empty one, so the module still counts as cached and is
        // skipped by later walks. Adding a module again replaces its earlier entry.
        if (commands != null)
            this.commands.put(module, new MobileCommands(commands, isCommanded));
        else
            this.commands.put(module, new MobileCommands(new ArrayList<>(), isCommanded));
    }

    public static class AccessCodeRequest {
        public Module module;
        public String url;
        public boolean useCommand;

        public AccessCodeRequest(Module module, String url) {
            this.module = module;
            this.url = url;
        }

        public AccessCodeRequest(Module module, String url, boolean useCommand) {
            this.module = module;
            this.url = url;
            this.useCommand = useCommand;
        }
    }
}
