/*
 * Holds a status, a message and a list of RelationshipList entries, each pairing a relationship
 * code with a name.
 */
package com.app.tbd.ui.Model.Receive;

import java.util.List;

public class NamelistRelationshipReceive {


    private String Status;
    private String Message;
    private List<RelationshipList> RelationshipList;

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

    public List<RelationshipList> getRelationshipList() {
        return RelationshipList;
    }

    public void setRelationshipList(List<RelationshipList> RelationshipList) {
        this.RelationshipList = RelationshipList;
    }

    /**
     * No no-argument constructor exists beside this one, so new instances must copy an existing
     * one. The list is the same object as x's, so changes to its contents show on both, and a null
     * x throws NullPointerException.
     */
    public NamelistRelationshipReceive(NamelistRelationshipReceive x) {
        this.Status = x.getStatus();
        this.Message = x.getMessage();
        this.RelationshipList = x.getRelationshipList();
    }


    /**
     * Inner class, so each entry needs an enclosing NamelistRelationshipReceive, as in outer.new
     * RelationshipList().
     */
    public class RelationshipList {

        private String RelationshipCode;
        private String RelationshipName;

        public String getRelationshipCode() {
            return RelationshipCode;
        }

        public void setRelationshipCode(String RelationshipCode) {
            this.RelationshipCode = RelationshipCode;
        }

        public String getRelationshipName() {
            return RelationshipName;
        }

        public void setRelationshipName(String RelationshipName) {
            this.RelationshipName = RelationshipName;
        }

    }
}
