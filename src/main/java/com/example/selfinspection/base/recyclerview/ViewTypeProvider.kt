/*
 * Contract for objects that expose a read-only integer view type.
 */
package com.example.selfinspection.base.recyclerview

interface ViewTypeProvider {

    val viewType: Int
}
