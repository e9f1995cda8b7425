/*
 * Three traveller categories; ordinals follow declaration order, with Adult as zero.
 */
package com.app.tbd.ui.Model;

public enum TravellerType {
    Adult,
    Child,
    Infant
}
