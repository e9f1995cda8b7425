/*
 * Holds a status, a message, a separate FF status string and two lists of people: FriendList
 * entries and FavoriteMembers entries. Everything is reached through plain getters and setters.
 * The copy constructor reads each value from another instance through its getters, so both lists
 * end up shared between the two objects rather than duplicated. The nested people types are inner
 * classes, so each of their instances is tied to an enclosing FriendAndFamilyReceive.
 */
package com.app.tbd.ui.Model.Receive;

import java.util.ArrayList;
import java.util.List;

public class FriendAndFamilyReceive {


    private String Status;

    private String Message;

    private String FFStatus;

    /**
     * Starts as an empty ArrayList, so getFriendList returns a non-null list on a fresh object
     * unless setFriendList is later given null.
     */
    private List<FriendList> FriendList = new ArrayList<>();

    /**
     * Also starts empty, and the getter hands back this field itself, so callers can add entries
     * to the returned list directly.
     */
    private List<FavoriteMembers> FavoriteMembers = new ArrayList<>();

    /**
     * The accessor pair is named FF_Status while the field is FFStatus, so code that goes through
     * accessors must use getFF_Status and setFF_Status.
     */
    public String getFF_Status() {
        return FFStatus;
    }

    public void setFF_Status(String FFStatus) {
        this.FFStatus = FFStatus;
    }


    public FriendAndFamilyReceive() {

    }

    /**
     * A null x throws NullPointerException at the first getter call. Afterwards, adding to or
     * removing from either list on one object shows on the other, since the same list objects are
     * assigned; replacing a list through a setter does not.
     */
    public FriendAndFamilyReceive(FriendAndFamilyReceive x) {
        this.Status = x.getStatus();
        this.Message = x.getMessage();
        this.FFStatus = x.getFF_Status();
        this.FriendList = x.getFriendList();
        this.FavoriteMembers = x.getFavoriteMembers();

    }


    public List<FavoriteMembers> getFavoriteMembers() {
        return FavoriteMembers;
    }

    public void setFavoriteMembers(List<FavoriteMembers> FavoriteMembers) {
        this.FavoriteMembers = FavoriteMembers;
    }

    public List<FriendList> getFriendList() {
        return FriendList;
    }

    public void setFriendList(List<FriendList> FriendList) {
        this.FriendList = FriendList;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    /**
     * Inner class, so creating one needs an enclosing instance, as in outer.new FriendList();
     * unlike FavoriteMembers it also carries PaxType and Gender.
     */
    public class FriendList {

        private String Title;
        private String FirstName;
        private String LastName;
        private String DOB;
        private String PaxType;
        private String Gender;
        private String Nationality;


        public String getPaxType() {
            return PaxType;
        }

        public void setPaxType(String PaxType) {
            this.PaxType = PaxType;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String FirstName) {
            this.FirstName = FirstName;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String LastName) {
            this.LastName = LastName;
        }

        public String getDOB() {
            return DOB;
        }

        public void setDOB(String DOB) {
            this.DOB = DOB;
        }

        public String getGender() {
            return Gender;
        }

        public void setGender(String Gender) {
            this.Gender = Gender;
        }

        public String getNationality() {
            return Nationality;
        }

        public void setNationality(String Nationality) {
            this.Nationality = Nationality;
        }

    }


    /**
     * Same title, name, birth date and nationality strings as FriendList, without PaxType or
     * Gender; also an inner class.
     */
    public class FavoriteMembers {

        private String Title;
        private String FirstName;
        private String LastName;
        private String DOB;


        private String Nationality;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String FirstName) {
            this.FirstName = FirstName;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String LastName) {
            this.LastName = LastName;
        }

        public String getDOB() {
            return DOB;
        }

        public void setDOB(String DOB) {
            this.DOB = DOB;
        }

        public String getNationality() {
            return Nationality;
        }

        public void setNationality(String Nationality) {
            this.Nationality = Nationality;
        }

    }
}
