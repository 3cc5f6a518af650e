package com.jaltetec.didgah.common.configuration.model;

import exchange.Exchangeable;

import com.jaltetec.didgah.common.configuration.Software;

/**
 * Carries a software entry's guid and title; exchange ignores its arguments and returns a Software
 * built from this model.
 */
public class SoftwareModel implements Exchangeable {

    public String guid;
    public String title;

    @Override
    public Software exchange(final Object... objects) {
        return new Software(this);
    }
}
