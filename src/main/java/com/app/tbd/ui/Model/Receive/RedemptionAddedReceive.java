package com.app.tbd.ui.Model.Receive;

/**
 * Bus event telling RedemptionNamelistFragment that an entry was added, so it reloads the friends
 * and family list. It carries nothing.
 */
public class RedemptionAddedReceive {
}
