package com.app.tbd.ui.Model.Receive;

/**
 * Answer to the initial load after login (login screens, TierFragment); the same shape as
 * InitialLoadReceive. Built by Gson from the API's JSON; the field names are its keys.
 */
public class InitialLoadReceiveLogin {

    private InitialLoadReceive.Obj Obj;

    public InitialLoadReceive.Obj getObj() {
        return Obj;
    }
}
