package com.jaltetec.didgah.common.update.model;

/** The update server's answer: the releases newer than the version asked about, newest first. */
public class AppUpdateModel {
    public ReleaseNote[] versions;
}
