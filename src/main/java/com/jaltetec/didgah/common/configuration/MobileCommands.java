package com.jaltetec.didgah.common.configuration;

import java.io.Serializable;
import java.util.List;

/**
 * A module's access codes. converted: they were fetched as plain codes and converted into
 * commands, so a command-mode request fetches them again.
 */
public class MobileCommands implements Serializable {
    public final List<MobileCommand> commands;
    public final boolean converted;

    public MobileCommands(List<MobileCommand> commands, boolean converted) {
        this.commands = commands;
        this.converted = converted;
    }
}
