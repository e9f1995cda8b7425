/*
 * Holds a status, a message and a list of NationalityList entries, each pairing a nationality code
 * with a name.
 */
package com.app.tbd.ui.Model.Receive;

import java.util.List;

public class NamelistNationalityReceive {


    private String Status;
    private String Message;
    private List<NationalityList> NationalityList;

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

    public List<NationalityList> getNationalityList() {
        return NationalityList;
    }

    public void setNationalityList(List<NationalityList> NationalityList) {
        this.NationalityList = NationalityList;
    }

    /**
     * The only constructor, so every instance copies another. The list object is shared with x, so
     * edits to its contents show on both, and a null x throws NullPointerException.
     */
    public NamelistNationalityReceive(NamelistNationalityReceive x) {
        this.Status = x.getStatus();
        this.Message = x.getMessage();
        this.NationalityList = x.getNationalityList();
    }


    /**
     * Inner class, so each entry is created against an enclosing instance, as in outer.new
     * NationalityList().
     */
    public class NationalityList {

        private String NationalityCode;
        private String NationalityName;

        public String getNationalityCode() {
            return NationalityCode;
        }

        public void setNationalityCode(String NationalityCode) {
            this.NationalityCode = NationalityCode;
        }

        public String getNationalityName() {
            return NationalityName;
        }

        public void setNationalityName(String NationalityName) {
            this.NationalityName = NationalityName;
        }
    }
}
