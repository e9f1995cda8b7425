package com.app.tbd.ui.Model.Receive;

/**
 * Answer to the start-up overlay request (SplashScreenFragment): with Overlay_Status "Y" the
 * overlay's title and message go to the inbox. Built by Gson from the API's JSON; the field names
 * are its keys.
 */
public class OverlayReceive {

    private String Status;
    private String Message;
    private Overlay Overlay;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public Overlay getOverlay() {
        return Overlay;
    }

    public static class Overlay {

        private String Overlay_Status;
        private String Title;
        private String Message;

        public String getOverlay_Status() {
            return Overlay_Status;
        }

        public String getTitle() {
            return Title;
        }

        public String getMessage() {
            return Message;
        }
    }
}
