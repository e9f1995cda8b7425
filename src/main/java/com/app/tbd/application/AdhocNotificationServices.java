/*
 * Android service that only logs: once on creation and once for each MessageUpdateReceive event,
 * printing its message.
 */
package com.app.tbd.application;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.app.tbd.ui.Model.Receive.MessageUpdateReceive;
import com.app.tbd.utils.AbLogger;
import com.squareup.otto.Subscribe;

public class AdhocNotificationServices extends Service {

  @Override
  public void onCreate() {
    super.onCreate();
    AbLogger.e("HelloWorld", "Y");
  }

  @Override
  public void onDestroy() {

  }

  @Nullable @Override public IBinder onBind(Intent intent) {
    // Returning null means clients cannot bind, so the service can only be started.
    return null;
  }

  /**
   * Otto calls this only after the service has been registered on a Bus.
   */
  @Subscribe public void onMessageUpdateReceive(MessageUpdateReceive messageUpdateReceive) {
    AbLogger.e("MessageAdhoc", messageUpdateReceive.getMessage());
  }
}
