package com.jaltetec.didgah.common.configuration.model;

import exchange.Exchangeable;

import com.jaltetec.didgah.common.configuration.Priority;

/**
 * Carries a priority's id, title and color; exchange ignores its arguments and returns a Priority
 * built from this model.
 */
public class PriorityModel implements Exchangeable {

    public int Id;

    public String title;

    public String color;

    @Override
    public Priority exchange(final Object... objects) {
        return new Priority(this);
    }
}
