package com.solvarix.etiquette.cofreet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the activity that the manifest names as launcher, as the host does on a phone. */
public final class Launcher
{
	private Launcher()
	{
	}

	public static MonEtiquette start() throws ClassNotFoundException
	{
		final Application app = RuntimeEnvironment.getApplication();
		final Intent main = new Intent(Intent.ACTION_MAIN)
				.addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		final ResolveInfo launcher =
				app.getPackageManager().queryIntentActivities(main, 0).get(0);
		main.setClassName(app, launcher.activityInfo.name);
		final Class<? extends Activity> type =
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		final MonEtiquette activity =
				(MonEtiquette) Robolectric.buildActivity(type, main).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Waits until the news task has handed its list to the activity. */
	public static void waitForNews(final MonEtiquette activity) throws InterruptedException
	{
		for (int i = 0; i < 200 && activity.listNews == null; i++)
		{
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
