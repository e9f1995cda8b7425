/*
 * Holds a message, a code, a status and a list of partners, each with type and product lists;
 * every member is a public field.
 */
package com.app.tbd.ui.Model.Receive;

import java.util.List;

public class ListPartnerReceive {

    public String Message;
    public String code;
    public String Status;
    public List<Partners> Partners;

    // Links every product back to the partner that owns it
    public void init() {
        // Throws NullPointerException if Partners or any partner's products list is null; running
        // init again just reassigns the same owners.
        for (Partners p : Partners) {
            for (products b : p.products) {
                b.Partners = p;
            }
        }
    }

    public class Partners {
        public String id;
        public String name;
        public List<types> types;
        public List<products> products;
    }

    public class products {
        public String id;
        public String logo;
        public String name;

        /**
         * Null until init runs; once set, partner and product refer to each other, so a naive
         * recursive walk of both directions never ends.
         */
        public Partners Partners;
    }

    public class types {
        public String code;
        public String name;
    }

}
