/*
 * Public string fields that callers set directly; there are no accessors and no constructor logic.
 */
package com.app.tbd.ui.Model.Request;

public class ConvertPointFromRequest {

    public String customerNumber;
    public String langCode;
}
