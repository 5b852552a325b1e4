/*
 * Stand-in for the image picker library's ReturnMode (the library is not served here).
 */
package com.esafirm.imagepicker.features;

public enum ReturnMode {
    NONE
}
