/*
 * Declares an empty public class DataBindingInfo with no members or behavior.
 */
package com.tordera.brandapp;

public class DataBindingInfo {
}
