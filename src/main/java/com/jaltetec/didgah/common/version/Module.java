package com.jaltetec.didgah.common.version;

/** The server-side modules a mobile app works with. */
public enum Module {
    JALTETEC_SUPPORT
}
