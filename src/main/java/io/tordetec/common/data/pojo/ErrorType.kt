/*
 * Defines the error categories; UNKNOWN is currently the only constant.
 */
package io.tordetec.common.data.pojo

enum class ErrorType {
    UNKNOWN
}
