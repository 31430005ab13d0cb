/*
 * Runs the start-up path once and reports what it shows. After the splash delay and the news wait,
 * it prints the heading text, the label text of each filtered symbol, and the current tip if one
 * exists. It then renders the window's decor view into an ARGB bitmap and writes that bitmap out
 * as a PNG.
 */
package com.solvarix.etiquette.cofreet;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvarix.etiquette.cofreet.utils.CofreetData;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: `mvn -B test -Dtest=RunMonEtiquette` starts the launcher activity under Robolectric,
 * prints what the screen shows and saves a picture of it to target/mon-etiquette.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunMonEtiquette
{
	@Test
	public void run() throws Exception
	{
		final MonEtiquette activity = Launcher.start();
		// The splash delay runs out in looper time before the news wait, so the picture shows the
		// screen as it looks after the splash.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MonEtiquette.TIME));
		Launcher.waitForNews(activity);

		System.out.println(((TextView) activity.findViewById(R.id.monEtiquette)).getText());
		for (final RelativeLayout chosen : new RelativeLayout[] { activity.lavageFiltered,
				activity.blanchiFiltered, activity.sechageFiltered, activity.repassFiltered,
				activity.proFiltered })
		{
			// LabelData maps a view id to a string; only the part before the first "::" is
			// printed, or the whole string when no separator exists.
			System.out.println("  " + CofreetData.LabelData.get(chosen.getId()).split("::")[0]);
		}
		// viewDisplayed stays null when no tip arrived, in which case the tip line is skipped.
		if (activity.viewDisplayed != null)
		{
			System.out.println("Astuce : " + text(activity.viewDisplayed, R.id.newsTitle) + " | "
					+ text(activity.viewDisplayed, R.id.newsBody) + " | "
					+ text(activity.viewDisplayed, R.id.newsLink));
		}

		final View screen = activity.getWindow().getDecorView();
		// The bitmap takes its size from the decor view's laid-out width and height. NATIVE
		// graphics mode makes draw produce real pixels.
		final Bitmap picture =
				Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		try (OutputStream out = new FileOutputStream("target/mon-etiquette.png"))
		{
			// PNG is lossless, so the quality value of 100 does not change the output.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved to target/mon-etiquette.png");
	}

	private static CharSequence text(final View news, final int id)
	{
		return ((TextView) news.findViewById(id)).getText();
	}
}
