/*
 * Holds a status, a message and a list of TitleList entries, each pairing a title code with a
 * name.
 */
package com.app.tbd.ui.Model.Receive;

import java.util.List;

public class NamelistTitleReceive {


    private String Status;
    private String Message;
    private List<TitleList> TitleList;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<TitleList> getTitleList() {
        return TitleList;
    }

    public void setTitleList(List<TitleList> TitleList) {
        this.TitleList = TitleList;
    }

    /**
     * The only constructor; it shares x's list object instead of copying it and throws
     * NullPointerException when x is null.
     */
    public NamelistTitleReceive(NamelistTitleReceive x) {
        this.Status = x.getStatus();
        this.Message = x.getMessage();
        this.TitleList = x.getTitleList();
    }


    /**
     * Inner class, so each entry is created against an enclosing instance, as in outer.new
     * TitleList().
     */
    public class TitleList {

        private String TitleCode;
        private String TitleName;

        public String getTitleCode() {
            return TitleCode;
        }

        public void setTitleCode(String TitleCode) {
            this.TitleCode = TitleCode;
        }

        public String getTitleName() {
            return TitleName;
        }

        public void setTitleName(String TitleName) {
            this.TitleName = TitleName;
        }

    }
}
