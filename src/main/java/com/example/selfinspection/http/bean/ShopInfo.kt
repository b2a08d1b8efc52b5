/*
 * Pairs an organization id and name with a selection flag that starts false.
 */
package com.example.selfinspection.http.bean

data class ShopInfo(
    var orgId: String = "",
    var orgName: String = "",
    var isSelected : Boolean = false
)
