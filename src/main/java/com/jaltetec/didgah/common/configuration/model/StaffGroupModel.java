package com.jaltetec.didgah.common.configuration.model;

import exchange.Exchangeable;

import com.jaltetec.didgah.common.configuration.StaffGroup;

/**
 * Carries a staff group's encID and Title; exchange ignores its arguments and returns a StaffGroup
 * built from this model.
 */
public class StaffGroupModel implements Exchangeable {
    public String encID;
    public String Title;

    @Override
    public StaffGroup exchange(final Object... objects) {
        return new StaffGroup(this);
    }
}
