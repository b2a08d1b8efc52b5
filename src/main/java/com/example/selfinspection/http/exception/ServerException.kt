package com.example.selfinspection.http.exception

/**
 * 服务器返回错误
 *
 */
class ServerException(resultMsg: String) : Exception(resultMsg)
