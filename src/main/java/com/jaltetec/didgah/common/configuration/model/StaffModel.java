package com.jaltetec.didgah.common.configuration.model;

import exchange.Exchangeable;

import com.jaltetec.didgah.common.configuration.Staff;

/**
 * Carries a staff entry's title, encId and default flag; exchange ignores its arguments and
 * returns a Staff built from this model.
 */
public class StaffModel implements Exchangeable {

    public String title;

    public boolean isDefaultStaff;

    public String encId;

    @Override
    public Staff exchange(final Object... objects) {
        return new Staff(this);
    }
}
