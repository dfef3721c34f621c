/*
 * Follows the protobuf oneof case pattern: a string branch, an int branch, or VALUE_NOT_SET when
 * neither is filled.
 */
package app.ads.proto;

public enum ValueCase {
    STRING_VALUE, INT_VALUE, VALUE_NOT_SET
}
