/*
 * Holds a status, a message, a code, an OutboundFromReceive.error and a Details object with
 * inbound and outbound conversions. Each conversion is a list of labels with a name, a value and
 * an isTitle string.
 */
package com.app.tbd.ui.Model.Receive;

import java.util.List;

public class PointConversionReceive {

    public String Status;

    public String Message;
    public PointConversionReceive.Details Details;

    public String code;
    public String message;
    public OutboundFromReceive.error error;

    public class Details{
        public String code;
        public String message;
        public Conversion inboundConversion;
        public Conversion outboundConversion;
    }

    public class Conversion{
        public List<labels> labels;
    }

    /**
     * Static, unlike the other nested types, so labels can be created without an enclosing
     * instance.
     */
    public static class labels{
        public String name;
        public String value;
        public String isTitle ;
    }
}
