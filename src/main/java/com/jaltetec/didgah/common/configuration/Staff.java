/*
 * Copies a staff member's encId, title and default-staff flag from its decoded model; a null model
 * throws.
 */
package com.jaltetec.didgah.common.configuration;

import com.jaltetec.didgah.common.configuration.model.StaffModel;

/** A staff member of the configuration data. */
public class Staff {
    public final String encId;
    public final String title;
    public final boolean isDefaultStaff;

    public Staff(StaffModel model) {
        this.encId = model.encId;
        this.title = model.title;
        this.isDefaultStaff = model.isDefaultStaff;
    }
}
