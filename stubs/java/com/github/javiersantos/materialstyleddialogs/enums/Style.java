/*
 * Stand-in for the MaterialStyledDialogs library (com.github.javiersantos.materialstyleddialogs), which no
 * registry here serves. The header styles the app asks for.
 */
package com.github.javiersantos.materialstyleddialogs.enums;

public enum Style {
    /** A coloured header with the dialog's icon in its middle. */
    HEADER_WITH_ICON
}
