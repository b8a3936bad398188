package com.javapapers.android.ne;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Replacement for another package's notification helper, which no registry serves: it posts a
 * real notification through NotificationManager, with a channel where the API needs one.
 */
public class NotificationHelper {

	private static final String CHANNEL_ID = "notifications";

	private final Context context;

	public NotificationHelper(Context context) {
		this.context = context;
	}

	/** Posts a notification with this icon and the title string titleRes under the tag. */
	public void showNotification(int icon, int titleRes, String tag) {
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		String title = context.getString(titleRes);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title,
					NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		manager.notify(tag, 0, builder.setSmallIcon(icon).setContentTitle(title).build());
	}
}
