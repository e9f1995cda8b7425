/*
 * Implemented by types that expose a screen name through getScreenName.
 */
package com.app.tbd.ui.Model;

public interface ISR {

    String getScreenName();

}
