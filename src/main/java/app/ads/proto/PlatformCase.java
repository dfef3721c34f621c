/*
 * Follows the protobuf oneof case pattern, with one value per platform branch and a NOT_SET value
 * for when no branch is filled.
 */
package app.ads.proto;

public enum PlatformCase {
    ANDROID, IOS, PLATFORMSPECIFIC_NOT_SET
}
