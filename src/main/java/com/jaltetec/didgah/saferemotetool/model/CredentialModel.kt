/*
 * Holds the Windows username, Windows password and DidgahPassword, each of which may be null.
 */
package com.jaltetec.didgah.saferemotetool.model

data class CredentialModel(
        val WindowsUsername: String?,
        val WindowsPassword: String?,
        val DidgahPassword: String?
)
