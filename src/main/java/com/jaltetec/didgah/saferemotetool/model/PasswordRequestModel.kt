/*
 * Carries a ServerId and a PasswordType, both integers with no range checks.
 */
package com.jaltetec.didgah.saferemotetool.model

data class PasswordRequestModel(
        val ServerId: Int,
        val PasswordType: Int
)
