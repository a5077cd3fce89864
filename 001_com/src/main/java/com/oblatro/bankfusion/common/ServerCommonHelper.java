/*
 * Declares an empty public class with no members of its own.
 */
package com.oblatro.bankfusion.common;

public class ServerCommonHelper  {
}
