/*
 * Copies a software entry's guid and title from its decoded model; a null model throws.
 */
package com.jaltetec.didgah.common.configuration;

import com.jaltetec.didgah.common.configuration.model.SoftwareModel;

/** A software of the configuration data. */
public class Software {
    public final String guid;
    public final String title;

    public Software(SoftwareModel model) {
        this.guid = model.guid;
        this.title = model.title;
    }
}
