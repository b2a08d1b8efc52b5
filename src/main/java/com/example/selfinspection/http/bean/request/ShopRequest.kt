/*
 * Mutable holder for the orgId and orgName values, both starting as empty strings.
 */
package com.example.selfinspection.http.bean.request

class ShopRequest {
    var orgId = ""
    var orgName = ""
}
