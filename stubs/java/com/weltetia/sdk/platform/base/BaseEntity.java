// Stand-in for the platform floor framework's BaseEntity: the common type of the data a floor shows.
package com.weltetia.sdk.platform.base;

public class BaseEntity {
}
