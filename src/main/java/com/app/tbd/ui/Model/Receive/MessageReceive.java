package com.app.tbd.ui.Model.Receive;

import java.util.List;

/**
 * Answer to the user's inbox messages after login; each one is saved to the inbox. Built by Gson
 * from the API's JSON; the field names are its keys.
 */
public class MessageReceive {

    private String Status;
    private String Message;
    private List<AllMessage> AllMessage;

    public String getStatus() {
        return Status;
    }

    public String getMessage() {
        return Message;
    }

    public List<AllMessage> getAllMessage() {
        return AllMessage;
    }

    /**
     * One inbox message.
     */
    public static class AllMessage {

        private String MessageID;
        private String Title;
        private String Message;
        private String Body;
        private String Status;
        private String DeliveredDate;

        public String getMessageID() {
            return MessageID;
        }

        public String getTitle() {
            return Title;
        }

        public String getMessage() {
            return Message;
        }

        public String getBody() {
            return Body;
        }

        public String getStatus() {
            return Status;
        }

        public String getDeliveredDate() {
            return DeliveredDate;
        }
    }
}
