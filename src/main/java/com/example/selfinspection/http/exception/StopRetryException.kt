/*
 * Exception that carries an optional message, which may be null, and adds nothing else.
 */
package com.example.selfinspection.http.exception

class StopRetryException(message:String?):Exception(message)
