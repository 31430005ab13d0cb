/*
 * Robolectric checks of the launcher activity. The splash must hide once MonEtiquette.TIME
 * milliseconds of main-looper time pass. Every field of every nested R class must map back to its
 * own resource name and type. On a 360x640 dp xhdpi screen, layout must settle at the expected
 * root height.
 */
package com.solvarix.etiquette.cofreet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MonEtiquetteTest
{
	@Test
	public void startsFromLauncherAndHidesSplashAfterThreeSeconds() throws Exception
	{
		final MonEtiquette activity = Launcher.start();
		assertEquals(View.VISIBLE, activity.splash.getVisibility());
		// idleFor advances the paused main looper's clock, so posts delayed by up to TIME ms run
		// without a real wait.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MonEtiquette.TIME));
		assertEquals(View.GONE, activity.splash.getVisibility());
	}

	@Test
	public void everyConstantOfRNamesTheResourceThatAaptNumbered() throws Exception
	{
		final MonEtiquette activity = Launcher.start();
		int count = 0;
		for (final Class<?> type : R.class.getClasses())
		{
			for (final Field field : type.getFields())
			{
				// The fields are static, so the instance argument is null and getInt reads the
				// generated id.
				final int id = field.getInt(null);
				assertEquals(field.getName(), activity.getResources().getResourceEntryName(id));
				assertEquals(type.getSimpleName(), activity.getResources().getResourceTypeName(id));
				count++;
			}
		}
		// The total pins the resource count, so adding or removing any resource changes it.
		assertEquals(163, count);
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void rootOf1280PxIsCutTo1184AndLayoutSettles() throws Exception
	{
		final ActivityController<MonEtiquette> controller =
				Robolectric.buildActivity(MonEtiquette.class).create().start().postCreate(null).resume();
		final int[] passes = {0};
		controller.get().rootView.getViewTreeObserver().addOnGlobalLayoutListener(
				() -> assertTrue("layout never settles", ++passes[0] < 50));
		controller.visible();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1280, controller.get().rootView.getRootView().getHeight());
		// At xhdpi, 640 dp is 1280 px for the window root. The content root is 96 px (48 dp)
		// shorter, giving 1184.
		assertEquals(1184, controller.get().rootView.getHeight());
	}
}
