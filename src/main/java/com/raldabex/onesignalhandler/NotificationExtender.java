/*
 * OneSignal extender service that decides per notification whether to show it. It looks up the
 * value under the payload's final additional-data key and checks whether a package with that name
 * is installed. If not, including when there is no additional data, it displays the notification
 * itself with the launcher icon as its small icon. It returns the installed result to the SDK.
 */
package com.raldabex.onesignalhandler;

import android.support.v4.app.NotificationCompat;

import com.raldabex.englisharabictranslator.Constants;
import com.raldabex.englisharabictranslator.R;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

import java.util.Iterator;

import org.json.JSONObject;

public class NotificationExtender extends NotificationExtenderService {

  @Override
  protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
    boolean isAppInstalled = false;
    JSONObject data = receivedResult.payload.additionalData;

    if(data != null){
      // the value of the last key names the package to check
      Iterator<String> keys = data.keys();
      String key;
      // Walks the iterator to its end so that key holds the last one it yields.
      do {
        key = keys.next();
      } while(keys.hasNext());
      String value = data.optString(key);
      if(value!=null)
        isAppInstalled = Constants.isPackageInstalled(this, value);
    }
    if(!isAppInstalled){
      OverrideSettings overrideSettings = new OverrideSettings();
      // Only the small icon is overridden; the rest of the builder is left as the SDK prepared it.
      overrideSettings.extender = new NotificationCompat.Extender() {
        @Override
        public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
          return builder.setSmallIcon(R.mipmap.ic_launcher);
        }
      };
      displayNotification(overrideSettings);
    }
    return isAppInstalled;
  }
}
