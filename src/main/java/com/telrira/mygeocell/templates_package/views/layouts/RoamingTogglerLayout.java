/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.telrira.mygeocell.templates_package.views.layouts;

public class RoamingTogglerLayout {
}
