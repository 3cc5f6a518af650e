/*
 * Copies a priority's id, title and color from its decoded model; a null model throws.
 */
package com.jaltetec.didgah.common.configuration;

import com.jaltetec.didgah.common.configuration.model.PriorityModel;

/** A priority of the configuration data. */
public class Priority {
    public final int id;
    public final String title;
    public final String color;

    public Priority(PriorityModel model) {
        this.id = model.Id;
        this.title = model.title;
        this.color = model.color;
    }
}
