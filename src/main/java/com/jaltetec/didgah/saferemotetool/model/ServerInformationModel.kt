/*
 * Holds a server's Id, title, address and customer name, and turns them into a
 * ServerInformationItem through exchange.
 */
package com.jaltetec.didgah.saferemotetool.model

import exchange.Exchangeable
import serverinfo.ServerInformationItem

data class ServerInformationModel(val Id: Int,
                                  val Title: String,
                                  val Address: String,
                                  val CustomerName: String) : Exchangeable {

    /**
     * Ignores extraData, builds a new item on each call and stores Id as position, so Id 7 gives
     * position 7.
     */
    override fun exchange(vararg extraData: Any?): ServerInformationItem =
            ServerInformationItem().apply {
                position = Id
                title = Title
                address = Address
                customerName = CustomerName
            }
}
